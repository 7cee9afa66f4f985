// Stand-ins read by app.capture.ActionDispatcher (an R8 lambda group: its kind 3 feeds the glasses mic to
// the recording, its kind 6 labels a Facebook target; its other kinds are RootEncoder preview and Compose
// text-selection, drawing and coroutine internals that no app caller constructs): only the members read.
// Compose's vector image builder and path nodes (kind 7's drop-down arrow), handed on to the served ones.
package app.graphics.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias MoveTo = PathNode.MoveTo
typealias RelativeLineTo = PathNode.RelativeLineTo

object PathCommands {
    @JvmField val close: PathNode = PathNode.Close
}

/** ImageVector.Builder in its decompiled form (sizes in dp, tint as a packed colour, the defaults mask). */
class VectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int
) {
    private val builder = ImageVector.Builder(
        name, width.dp, height.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tint.toULong()), autoMirror = autoMirror
    )

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addPath(builder: VectorBuilder, path: List<*>, fill: Brush) {
            builder.builder.addPath(path as List<PathNode>, fill = fill)
        }
    }
}
