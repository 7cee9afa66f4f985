/*
 * Collects menu items as composable entries; addItem appends one, and renderContents replays every
 * entry in insertion order with the shared colors.
 */
package app.contextmenu;

import C0.f0_2;

import F0.I_2;
import F0.w0_2;

import P0.p_2;

import T0.q_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextMenuContentHost {

    public final q_2 contents = new q_2();

    public static void addItem(ContextMenuContentHost host, Function2 label, p_2 leadingContent, Function0 onClick, int defaults) {
        // bit 8 of the defaults mask means the leading content was left out
        p_2 resolvedContent = (defaults & 8) != 0 ? null : leadingContent;
        q_2 contents = host.contents;
        d_2 itemContent = new d_2(label, host, resolvedContent, onClick);
        contents.add(new p_2(-1789283891, itemContent, true));
    }

    public final void renderContents(ContextMenuColors colors, I_2 composer, int changed) {
        composer.b0(-798501095);
        // colors contributes 4 or 2 and the host 32 or 16; with 2 and 16 and no bit 1 from
        // changed, dirty & 0x13 is 18, making the second argument to S false.
        int dirty = (composer.f(colors) ? 4 : 2) | changed | (composer.f(this) ? 32 : 16);
        int index = 0;
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            q_2 contents = this.contents;
            int size = contents.size();
            for (; index < size; index++) {
                ((Function3) contents.get(index)).invoke(colors, composer, dirty & 0xe);
            }
        } else {
            composer.V();
        }
        w0_2 item = composer.t();
        if (item != null) {
            item.setD(new f0_2(changed, 3, this, colors));
        }
    }

}
