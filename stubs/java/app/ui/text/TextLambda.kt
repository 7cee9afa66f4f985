// Stand-in name: the save half of DragOffsetState's saver (kind 29 of an R8 lambda group): the
// scroll offset and whether the scroller is vertical.
package app.ui.text

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.saveable.SaverScope
import app.ui.overlay.DragOffsetState

class TextLambda(val kind: Int) : (SaverScope, DragOffsetState) -> List<Any> {
    override fun invoke(scope: SaverScope, state: DragOffsetState): List<Any> =
        listOf(state.scrollOffset.floatValue, state.orientation.value == Orientation.Vertical)
}
