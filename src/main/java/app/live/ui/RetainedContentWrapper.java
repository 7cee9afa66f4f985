/*
 * Replays a stored AppTheme.TintedIcon call as a two-argument callback. It forwards the icon, the
 * long tint value, size and defaultBits together with the F0.I_2 object given at invocation.
 */
package app.live.ui;

import kotlin.jvm.functions.Function2;

public final class RetainedContentWrapper implements Function2 {
    public final h1.f_2 icon;
    public final long tint;
    public final int size;
    public final int changed;
    public final int defaultBits;

    public RetainedContentWrapper(h1.f_2 imageVector, long j, int i, int i2, int i3) {
        this.icon = imageVector;
        this.tint = j;
        this.size = i;
        this.changed = i2;
        this.defaultBits = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer = (F0.I_2) obj;
        ((Integer) obj2).intValue();
        // changed gets bit 0 set before going through F0.i_2.C, so 2 becomes 3.
        int iUpdateChangedFlags = F0.i_2.C(this.changed | 1);
        AppTheme.TintedIcon(this.icon, this.tint, this.size, composer, iUpdateChangedFlags, this.defaultBits);
        return F7.o.a;
    }
}
