// Stand-in names: Compose's ImageVector (f_2), ImageVector.Builder (e_2, with R8's outline of
// addPath as e_2.a) and the default path fill type (G_2.a) under the minified names the decompiled
// screens build their material icons with.
package h1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class f_2(@JvmField val vector: ImageVector)

class e_2(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
    @JvmField
    val builder = ImageVector.Builder(
        name, width.dp, height.dp, viewportWidth, viewportHeight,
        tintColor = if (mask and 32 != 0) Color.Unspecified else Color(tint.toULong()),
        autoMirror = autoMirror,
    )

    fun b(): f_2 = f_2(builder.build())

    /** b() under the invented dialect's name (vector.VectorBuilder). */
    fun build(): f_2 = b()

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(icon: e_2, nodes: Any, fill: Any?) {
            icon.builder.addPath(nodes as List<PathNode>, fill = (fill as? c1.N_2)?.brush ?: fill as Brush?)
        }

        /** a() under the invented dialect's name (vector.VectorBuilder.addPath). */
        @JvmStatic
        fun addPath(icon: e_2, nodes: Any, fill: Any?) = a(icon, nodes, fill)
    }
}

object G_2 {
    @JvmField val a: Int = 0
}
