/*
 * Captures a title, click callback, modifier, two booleans and two int masks. On each invoke it
 * forwards them, with the supplied composer, to AppScreens.showChip; the fields are final, so
 * every call forwards the same values.
 */
package app.live.ui;

import F0.I_2;

import F7.o;

import V0.q_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final q_2 style;
    public final boolean enabled;
    public final boolean visible;
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenContentWrapper(String str, Function0 function0, q_2 modifier, boolean z, boolean z2, int changedFlags, int i3) {
        this.title = str;
        this.onClick = function0;
        this.style = modifier;
        this.enabled = z;
        this.visible = z2;
        this.changedFlags = changedFlags;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer comes from obj. The Integer in obj2 is checked by the cast on the next
        // statement, but its value is not used.
        I_2 composer = (I_2) obj;
        ((Integer) obj2).getClass();
        String str = this.title;
        Function0 function0 = this.onClick;
        q_2 modifier = this.style;
        boolean z = this.enabled;
        boolean z2 = this.visible;
        // The stored mask gets its lowest bit set before going through F0.i_2.C. For example, a
        // stored 6 becomes 7, and a stored 7 stays 7.
        int changedFlags = F0.i_2.C(this.changedFlags | 1);
        // defaultFlags is forwarded exactly as stored.
        int i = this.defaultFlags;
        AppScreens.showChip(str, function0, modifier, z, z2, composer, changedFlags, i);
        return o.a;
    }

}
