// Stand-in name: R8-merged lazy-list item lambdas (D0.k0_2(kind, onClick)), written from their one
// caller, ScreenListContent's live directory: kind 3 the add item (a Go live button), kind 4 the
// empty directory (SectionContent 5, the stage); both run the list's add. No app caller builds another kind.
package D0

import F0.emit
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer

class k0_2(private val kind: Int, private val onClick: () -> Unit) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            3 -> emit(composer!!) { OutlinedButton(onClick) { Text("Go live") } }
            4 -> emit(composer!!) { P0.call(app.live.ui.SectionContent(5, onClick), currentComposer, 0) }
            else -> throw IllegalArgumentException("k0_2 kind $kind")
        }
        return Unit
    }
}
