/*
 * Holds the arguments for AssistantScreens.SettingSwitchRow and makes that call when invoked with
 * an F0.I_2 object and an Integer.
 */
package app.live.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSectionLambda implements Function2 {
    public final String title;
    public final boolean isEnabled;
    public final Function1 onAction;
    public final String description;
    public final V0.q_2 modifier;

    /**
     * The first String becomes title and the second becomes description, so swapping them changes
     * which text fills each slot.
     */
    public ContentSectionLambda(String str, String str2, boolean z, V0.q_2 modifier, Function1 function1, int i) {
        this.title = str;
        this.description = str2;
        this.isEnabled = z;
        this.modifier = modifier;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Here the flag value is the constant 391 rather than a stored changed field, and it goes
        // through F0.i_2.C on every call.
        int iUpdateChangedFlags = F0.i_2.C(391);
        AssistantScreens.SettingSwitchRow(this.title, this.description, this.isEnabled, this.modifier, this.onAction, (F0.I_2) obj, iUpdateChangedFlags);
        return F7.o.a;
    }
}
