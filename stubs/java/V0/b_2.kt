// Stand-in names: Compose's Alignment constants under the minified names (V0.b_2.Q…e0), with the
// one-axis alignments as the types the screens declare them as (V0.h vertical, V0.g_2 horizontal).
package V0

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val Q: Alignment = Alignment.TopStart
    @JvmField val R: Alignment = Alignment.TopCenter
    @JvmField val S: Alignment = Alignment.TopEnd
    @JvmField val T: Alignment = Alignment.CenterStart
    @JvmField val U: Alignment = Alignment.Center
    @JvmField val V: Alignment = Alignment.CenterEnd
    @JvmField val W: Alignment = Alignment.BottomStart
    @JvmField val X: Alignment = Alignment.BottomCenter
    @JvmField val Y: Alignment = Alignment.BottomEnd
    @JvmField val Z: h = h(Alignment.Top)
    @JvmField val a0: h = h(Alignment.CenterVertically)
    @JvmField val b0: h = h(Alignment.Bottom)
    @JvmField val c0: g_2 = g_2(Alignment.Start)
    @JvmField val d0: g_2 = g_2(Alignment.CenterHorizontally)
    @JvmField val e0: g_2 = g_2(Alignment.End)
}

data class h(val alignment: Alignment.Vertical) : Alignment.Vertical by alignment

data class g_2(val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment
