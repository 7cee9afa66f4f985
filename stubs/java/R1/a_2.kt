// Stand-in names: Compose's Constraints (R1.a_2: boxed from its packed value, as MultiDelegate's lazy prefetch
// request holds it; c hasBoundedHeight, g maxHeight) and Dp (R1.f_2, its value Q) under the minified names
// CameraPanelContent uses.
package R1

import androidx.compose.ui.unit.Constraints

class a_2(val value: Long) {
    companion object {
        @JvmStatic fun c(constraints: Constraints): Boolean = constraints.hasBoundedHeight

        @JvmStatic fun g(constraints: Constraints): Int = constraints.maxHeight
    }
}

data class f_2(@JvmField val Q: Float) : Comparable<f_2> {
    override fun compareTo(other: f_2): Int = Q.compareTo(other.Q)

    override fun toString(): String = "$Q.dp"
}
