// Stand-in name: the R8-merged lambda of the text field scroller (kind 3) that ComposeBlockLambda's kind 0
// (no app caller) builds: it moves [position]'s offset by a scroll delta within 0 and its largest offset,
// and answers the delta it took.
package app.ui.gesture

import app.ui.overlay.DragOffsetState

class ScrollDeltaLambda(val kind: Int, val position: DragOffsetState) : (Float) -> Float {
    override fun invoke(delta: Float): Float {
        val offset = position.scrollOffset.floatValue
        val moved = (offset + delta).coerceIn(0f, maxOf(0f, position.previousOffset.floatValue))
        position.scrollOffset.floatValue = moved
        return moved - offset
    }
}
