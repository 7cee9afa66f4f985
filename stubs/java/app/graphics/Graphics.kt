// Stand-ins read by app.dispatch3.ActionDispatcher's library kinds (R8-merged Compose text-selection,
// traversal and drawing, a TLS client hello and channel internals that no app caller constructs; its app
// kind 1 is the camera view model's preference listener): only the members read. Library bodies throw.
package app.graphics

import androidx.compose.ui.graphics.nativeCanvas

/** Compose's DrawScope. */
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

/** Compose's Canvas as the platform canvas. */
object CanvasConverter {
    fun toNativeCanvas(canvas: androidx.compose.ui.graphics.Canvas): android.graphics.Canvas = canvas.nativeCanvas
}

// app.capture.ActionDispatcher's kind 7 (no app caller): a solid fill of Compose's black.
typealias SolidFill = androidx.compose.ui.graphics.SolidColor

object Colors {
    val black = androidx.compose.ui.graphics.Color.Black
}
