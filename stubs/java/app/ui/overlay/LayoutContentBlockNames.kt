// Stand-in names read by app.ui.overlay.LayoutContentBlock (foundation's legacy text field layout block;
// no app caller builds it): its measure policy LayoutContentBlockState, and SelectionHandles, foundation's
// internal SelectionToolbarAndHandles and TextFieldCursorHandle composables. Library bodies throw.
package app.ui.overlay

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import app.ui.selection.SelectionManager

class LayoutContentBlockState(
    val state: EditorState,
    val onChange: (TextFieldValue) -> Unit,
    val value: TextFieldValue,
    val offsetMapping: OffsetMapping,
    val density: Density,
    val minLines: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        throw UnsupportedOperationException("foundation's text field measure policy")
}

object SelectionHandles {
    fun toolbarAndHandles(manager: SelectionManager, show: Boolean, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("foundation's SelectionToolbarAndHandles")

    fun cursorHandle(manager: SelectionManager, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("foundation's TextFieldCursorHandle")
}
