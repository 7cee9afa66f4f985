// Stand-in names: Compose's Color (r_2, boxed, with the named colours the screens use as packed
// longs) and SolidColor (N_2) under the minified names; x_2.d packs an ARGB long as a Color.
package c1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class r_2(@JvmField val value: Long) {
    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val f: Long = Color.Gray.value.toLong()
        @JvmField val k: Long = Color.Transparent.value.toLong()

        /** Color.copy(alpha). */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

class N_2(color: Long) {
    @JvmField val brush = SolidColor(Color(color.toULong()))
}

object x_2 {
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()
}
