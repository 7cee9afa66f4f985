// Stand-in name: Compose's Int.sp under the minified name (A4.J7_2.b): the packed TextUnit.
package A4

import androidx.compose.ui.unit.sp

object J7_2 {
    @JvmStatic
    fun b(value: Int): Long = value.sp.packedValue

    @JvmStatic fun a(value: Double): Long = value.sp.packedValue

    /** A TextUnit of the packed unit type [type] (TypedHolder's readDimension). */
    @JvmStatic fun c(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)
}
