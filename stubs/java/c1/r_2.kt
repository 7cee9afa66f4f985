// Stand-in names: Compose's Color (r_2, boxed, with the named colours the screens use as packed
// longs), SolidColor (N_2) and a linear gradient (B_2) under the minified names; x_2.d packs an
// ARGB long as a Color.
package c1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer

class r_2(@JvmField val value: Long) {
    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val f: Long = Color.Gray.value.toLong()
        @JvmField val k: Long = Color.Transparent.value.toLong()
        @JvmField val e: Long = Color.White.value.toLong()

        /** Color.copy(alpha). */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
        /** Color equality, the class's stability flag, Color.toString (app.contextmenu.ContextMenuColors). */
        @JvmStatic fun c(first: Long, second: Long): Boolean = first == second
        @JvmField val m: Int = 0
        @JvmStatic fun i(color: Long): String = Color(color.toULong()).toString()
    }
}

class N_2(color: Long) {
    @JvmField val a: Long = color
    @JvmField val brush = SolidColor(Color(color.toULong()))
}

object x_2 {
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmField val b: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
    /** Modifier.graphicsLayer(block), the block given the layer scope as c1.I_2 (alpha). */
    /** TransformOrigin(pivotX, pivotY) packed (SwitchLambda kind 0). */
    @JvmStatic fun h(pivotX: Float, pivotY: Float): Long = (pivotX.toRawBits().toLong() shl 32) or (pivotY.toRawBits().toLong() and 0xffffffffL)
    /** DrawScope.drawOutline(outline, color) (SwitchLambda kind 6; no app caller): throws. */
    @JvmStatic fun l(scope: e1.d_2, outline: Any?, color: Long): Unit = throw UnsupportedOperationException("drawOutline")
    @JvmStatic fun o(modifier: Any?, block: Function1<Any?, Any?>): V0.q_2 = V0.q_2(V0.q_2.real(modifier).graphicsLayer { val layer = this; block(object : I_2 { override fun c(alpha: Float) { layer.alpha = alpha } }) })
}

/** Brush.linearGradient(colors (boxed r_2), start, end) with the offsets packed as R8 keeps them. */
class B_2(colors: List<*>, start: Long, end: Long) {
    @JvmField
    val brush = androidx.compose.ui.graphics.Brush.linearGradient(
        colors.map { Color((it as r_2).value.toULong()) }, offset(start), offset(end),
    )

    private fun offset(packed: Long) = androidx.compose.ui.geometry.Offset(
        Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()),
    )
}
