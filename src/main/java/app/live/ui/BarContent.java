/*
 * Adapts AppTheme.Badge to a two-argument function by passing it the stored modifier, color and
 * changed value with the given composer.
 */
package app.live.ui;

import kotlin.jvm.functions.Function2;

public final class BarContent implements Function2 {
    public final V0.q_2 modifier;
    public final long color;
    public final int $$changed;

    public BarContent(V0.q_2 modifier, long color, int index, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        F0.I_2 composer2 = (F0.I_2) composer;
        ((Integer) obj).getClass();
        // The changed value is always F0.i_2.C(7) and is never derived from obj.
        int iComputeChanged = F0.i_2.C(7);
        AppTheme.Badge(this.modifier, this.color, composer2, iComputeChanged, this.$$changed);
        return F7.o.a;
    }
}
