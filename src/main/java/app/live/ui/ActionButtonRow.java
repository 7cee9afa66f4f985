/*
 * Holds the arguments of one feature card so that a two-argument callback can render it later.
 * invoke casts its first argument to the composer and reads the second only as an Integer. It then
 * forwards the six stored fields to AssistantScreens.showFeatureCard with a fixed flags value.
 */
package app.live.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ActionButtonRow implements Function2 {
    public final String label;
    public final String subtitle;
    public final h1.f_2 icon;
    public final long tint;
    public final V0.q_2 modifier;
    public final Function0 onClick;

    /**
     * The trailing int argument is not stored; only the six named values are used by invoke.
     */
    public ActionButtonRow(String label, String subtitle, h1.f_2 icon, long tint, V0.q_2 modifier, Function0 onClick, int i) {
        this.label = label;
        this.subtitle = subtitle;
        this.icon = icon;
        this.tint = tint;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer = (F0.I_2) obj;
        ((Integer) obj2).getClass();
        // The Integer above is only dereferenced, so a null second argument throws before this
        // call.
        AssistantScreens.showFeatureCard(this.label, this.subtitle, this.icon, this.tint, this.modifier, this.onClick, composer, F0.i_2.C(199735));
        return F7.o.a;
    }
}
