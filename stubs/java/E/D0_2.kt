// Stand-in name: Compose's PathBuilder under the minified name the decompiled screens draw their
// material icons with (a = its nodes; the path commands by their R8 letters).
package E

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * The Int argument is ignored here; Compose's PathBuilder takes no constructor argument.
 */
class D0_2(@Suppress("UNUSED_PARAMETER") unused: Int) {
    private val path = PathBuilder()

    @JvmField val a: MutableList<PathNode> = ArrayList()

    private fun sync() {
        a.clear()
        a.addAll(path.nodes)
    }

    /**
     * Each command returns Unit, unlike Compose's PathBuilder, whose commands return the builder
     * for chaining; a is then refilled from the builder's nodes.
     */
    fun d() = path.close().let { sync() }
    fun f(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = path.curveTo(x1, y1, x2, y2, x3, y3).let { sync() }
    fun g(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = path.curveToRelative(x1, y1, x2, y2, x3, y3).let { sync() }
    fun j(x: Float) = path.horizontalLineTo(x).let { sync() }
    fun k(dx: Float) = path.horizontalLineToRelative(dx).let { sync() }
    fun l(x: Float, y: Float) = path.lineTo(x, y).let { sync() }
    fun m(dx: Float, dy: Float) = path.lineToRelative(dx, dy).let { sync() }
    fun n(x: Float, y: Float) = path.moveTo(x, y).let { sync() }
    fun o(x1: Float, y1: Float, x2: Float, y2: Float) = path.reflectiveCurveTo(x1, y1, x2, y2).let { sync() }
    fun p(x1: Float, y1: Float, x2: Float, y2: Float) = path.reflectiveCurveToRelative(x1, y1, x2, y2).let { sync() }
    fun s(y: Float) = path.verticalLineTo(y).let { sync() }
    fun t(dy: Float) = path.verticalLineToRelative(dy).let { sync() }

    // The same commands under the readable names of the invented dialect (graphics.PathBuilder).
    val nodes: List<PathNode> get() = a
    fun close() = d()
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = f(x1, y1, x2, y2, x3, y3)
    fun relativeCurveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = g(x1, y1, x2, y2, x3, y3)
    fun lineTo(x: Float, y: Float) = l(x, y)
    fun relativeLineTo(dx: Float, dy: Float) = m(dx, dy)
    fun moveTo(x: Float, y: Float) = n(x, y)
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = o(x1, y1, x2, y2)
    fun relativeReflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = p(x1, y1, x2, y2)
    fun verticalLineTo(y: Float) = s(y)
    fun relativeVerticalLineTo(dy: Float) = t(dy)
}
