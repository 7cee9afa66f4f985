/*
 * Replays one of two AppTheme calls as a two-argument callback, holding every argument so the call
 * can be issued again later with a fresh F0.I_2 object. caseIndex 0 selects LabeledButton and any
 * other value selects LabeledSection, and content must have the matching function type.
 */
package app.live.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSectionWrapper implements Function2 {
    public final int caseIndex;
    public final String title;
    public final boolean isEnabled;
    public final kotlin.Function content;
    public final int changed;
    public final int defaultBits;

    /**
     * Arguments arrive in a different order from the fields: the last int becomes caseIndex, and
     * the first two ints become changed and defaultBits.
     */
    public ComposableSectionWrapper(String str, boolean z, kotlin.Function composableContent, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.title = str;
        this.isEnabled = z;
        this.content = composableContent;
        this.changed = i;
        this.defaultBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // content is cast to Function0 here and to Function2 in the other branch, so
                // content of the wrong type throws ClassCastException.
                Function0 function0 = (Function0) this.content;
                F0.I_2 composer = (F0.I_2) obj;
                ((Integer) obj2).intValue();
                // The stored changed value gets bit 0 set before it goes through F0.i_2.C; for
                // example, 4 becomes 5, while 5 stays 5.
                int iUpdateChangedFlags = F0.i_2.C(this.changed | 1);
                AppTheme.LabeledButton(this.title, this.isEnabled, function0, composer, iUpdateChangedFlags, this.defaultBits);
                break;
            default:
                Function2 function2 = (Function2) this.content;
                F0.I_2 composer2 = (F0.I_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = F0.i_2.C(this.changed | 1);
                AppTheme.LabeledSection(this.title, this.isEnabled, function2, composer2, iUpdateChangedFlags2, this.defaultBits);
                break;
        }
        return F7.o.a;
    }
}
