/*
 * Replays a stored AppTheme.IconActionButton call as a two-argument callback. It keeps the label,
 * icon, click handler, modifier and enabled state, so the same button can be issued again with a
 * new F0.I_2 object.
 */
package app.live.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatefulContentWrapper implements Function2 {
    public final String label;
    public final h1.f_2 icon;
    public final Function0 onClick;
    public final V0.q_2 modifier;
    public final boolean isEnabled;
    public final int changed;
    public final int defaultBits;

    /**
     * Parameter order matches the field order, and the two trailing ints become changed and
     * defaultBits.
     */
    public StatefulContentWrapper(String str, h1.f_2 imageVector, Function0 function0, V0.q_2 modifier, boolean z, int i, int i2) {
        this.label = str;
        this.icon = imageVector;
        this.onClick = function0;
        this.modifier = modifier;
        this.isEnabled = z;
        this.changed = i;
        this.defaultBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer = (F0.I_2) obj;
        ((Integer) obj2).intValue();
        // changed is ORed with 1 and passed through F0.i_2.C; for example, 6 becomes 7.
        int iUpdateChangedFlags = F0.i_2.C(this.changed | 1);
        AppTheme.IconActionButton(this.label, this.icon, this.onClick, this.modifier, this.isEnabled, composer, iUpdateChangedFlags, this.defaultBits);
        return F7.o.a;
    }
}
