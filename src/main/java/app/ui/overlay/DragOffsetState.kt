/*
 * Tracks the scroll position of a text field along one orientation. updateOffsets records the
 * scroll range, shifts scrollOffset to bring a moved rectangle into view, and clamps the offset to
 * that range. ComposeBlockLambda reads previousOffset to decide whether scrolling is enabled, and
 * the companion's listSaver saves and restores the state.
 */
package app.ui.overlay

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextRange
import app.ui.text.TextLambda

class DragOffsetState(
    anchor: Orientation,
    density : Float
) {
    val orientation : MutableState<Orientation> = mutableStateOf(anchor, structuralEqualityPolicy())
    var lastSelection : TextRange = TextRange.Zero
    /**
     * Holds end minus start from the last updateOffsets call, which is the largest value
     * scrollOffset may take.
     */
    val previousOffset : MutableFloatState = mutableFloatStateOf(0.0f)
    val scrollOffset : MutableFloatState = mutableFloatStateOf(density)
    val lastIndex : MutableIntState = mutableIntStateOf(0)
    var constraints : Rect = Rect.Zero

    companion object {
        @JvmField
        val Saver = listSaver(save = TextLambda(29), restore = ScrollerLambda(5))
    }

    fun updateOffsets(orientation: Orientation, constraints: Rect, start: Int, end: Int) {
        val maxOffset = (end - start).toFloat()
        previousOffset.floatValue = maxOffset
        val current = this.constraints
        // Only a change in the rectangle's left or top moves the scroll; a rectangle that differs
        // only in width or height is neither applied nor stored.
        if (constraints.left != current.left || constraints.top != current.top) {
            val vertical = orientation == Orientation.Vertical
            val startEdge = if (vertical) constraints.top else constraints.left
            val endEdge = if (vertical) constraints.bottom else constraints.right
            val currentOffset = scrollOffset.floatValue
            val viewport = start.toFloat()
            val visibleEnd = currentOffset + viewport
            // Scroll just enough to bring the new rectangle into the visible range.
            val adjusted = when {
                // && binds tighter than ||. With currentOffset 10 and start 50 the visible range
                // is 10 to 60. A rect from 55 to 70 ends past 60, giving 10 and an offset of 20. A
                // rect from 5 to 15 starts before 10 and fits, giving -5 and an offset of 5.
                endEdge > visibleEnd || startEdge < currentOffset && endEdge - startEdge > viewport -> endEdge - visibleEnd
                startEdge < currentOffset && endEdge - startEdge <= viewport -> startEdge - currentOffset
                else -> 0.0f
            }
            scrollOffset.floatValue = scrollOffset.floatValue + adjusted
            this.constraints = constraints
        }
        // end must not be less than start. For start 100 and end 300, an offset of 250 is clamped
        // to 200, while a negative maxOffset makes coerceIn throw.
        scrollOffset.floatValue = scrollOffset.floatValue.coerceIn(0.0f, maxOffset)
        lastIndex.intValue = start
    }
}
