/*
 * Fills a row with a 19-sized icon, a 7-wide spacer and a label, all picked by isPreviewing:
 * W4_2.a() with "Stop preview" while previewing, and A4.q0_2.a() with "Start preview" otherwise.
 * When the composer.S check fails, only composer.V() runs.
 */
package app.live.ui

import A4.J7_2
import A4.W4_2

import C0.m3_2
import androidx.compose.foundation.layout.RowScope

class PreviewButton(@JvmField val isPreviewing: Boolean) :
    Function3<RowScope, F0.I_2, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: F0.I_2,
        changed: Int
    ) {
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val icon = if (isPreviewing) W4_2.a() else A4.q0_2.a()
            val iconSize = 19f
            val modifier = V0.n_2.a
            C0.x0_2.b(icon, null, h0.w0_2.k(modifier, iconSize), 0L, composer, 432, 8)
            h0.b_2.h(composer, h0.w0_2.o(modifier, 7f))
            m3_2.b(
                if (isPreviewing) "Stop preview" else "Start preview",
                null, 0L, J7_2.b(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                262126
            )
        } else {
            composer.V()
        }
    }
}
