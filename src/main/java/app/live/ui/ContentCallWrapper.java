/*
 * Wraps a stored AppTheme.PlatformBadge call as a two-argument callback; invoking it casts the
 * first argument to F0.I_2 and forwards the saved platform, size and defaultBits.
 */
package app.live.ui;

import chat.Platform;

import kotlin.jvm.functions.Function2;

public final class ContentCallWrapper implements Function2 {
    public final Platform platform;
    public final int size;
    public final int changed;
    public final int defaultBits;

    public ContentCallWrapper(Platform platform, int i, int i2, int i3) {
        this.platform = platform;
        this.size = i;
        this.changed = i2;
        this.defaultBits = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer = (F0.I_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the saved changed value before it goes through F0.i_2.C, so 0 becomes 1.
        int iUpdateChangedFlags = F0.i_2.C(this.changed | 1);
        AppTheme.PlatformBadge(this.platform, this.size, composer, iUpdateChangedFlags, this.defaultBits);
        return F7.o.a;
    }
}
