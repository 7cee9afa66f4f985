package app.live.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * A button label of the live screens (a button's content, in its row): a plain text for the
 * labels the first commit does not hold, or one of its (composer, changed) labels.
 */
class LiveUiLabel(val text: String? = null, val label: Any? = null) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        if (label != null) P0.call(label, currentComposer, 0) else Text(text!!)
    }
}
