/*
 * Unpacks eight untyped arguments and builds a change mask for six inputs, then either forwards
 * them in a new order to h.c or calls composer.V().
 */
package app.contextmenu;

import F0.I_2;

import F7.o;

import V0.q_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class MenuContentInvoker implements Function8 {

    public MenuContentInvoker() {
    }

    @Override
    public final Object invoke(
            Object p0,  // modifier
            Object p1,  // text
            Object p2,  // expandable
            Object p3,  // colors
            Object p4,  // menuContent
            Object p5,  // onDismiss
            Object p6,  // composer
            Object p7   // $changed
    ) {

        q_2 modifier = (q_2) p0;
        String text = (String) p1;
        boolean expandable = (boolean) p2;
        ContextMenuColors colors = (ContextMenuColors) p3;
        Function3 menuContent = (Function3) p4;
        Function0 onDismiss = (Function0) p5;
        I_2 composer = (I_2) p6;
        int changed = (int) p7;
        int dirty;
        // Each input owns two bits of changed, spaced three apart (6, 48, 384, ...); the composer
        // is queried only when that slot is zero.
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (composer.f(text) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty |= (composer.g(expandable) ? 256 : 128);
        }
        if ((changed & 3072) == 0) {
            dirty |= (composer.f(colors) ? 2048 : 1024);
        }
        if ((changed & 24576) == 0) {
            dirty |= (composer.h(menuContent) ? 16384 : 8192);
        }
        if ((changed & 196608) == 0) {
            dirty |= (composer.h(onDismiss) ? 131072 : 65536);
        }
        // 0x92493 is 599187, so the second argument is false only when bit 0 is clear and bits 1,
        // 4, 7, 10, 13, 16 and 19 are all set.
        if (composer.S(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The mask follows the new order: text, expandable and colors shift down three bits,
            // modifier moves to 0x1c00, and menuContent and onDismiss keep their bits.
            h.c(text, expandable, colors, modifier, menuContent, onDismiss, composer,
                    dirty >> 3 & 0x3fe | dirty << 9 & 0x1c00 | 0xe000 & dirty | dirty & 0x70000);
        } else {
            composer.V();
        }
        return o.a;
    }
}
