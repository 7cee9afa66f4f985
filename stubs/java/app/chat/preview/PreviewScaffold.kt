// Stand-in names: material3's Scaffold (PreviewScaffold.scaffold: modifier, topBar, bottomBar,
// snackbarHost, floatingActionButton, its position, containerColor, contentColor, contentWindowInsets,
// content; then the composer and changed) and LinearProgressIndicator (ProgressIndicator.indicator:
// modifier, color, trackColor, strokeCap, gapSize; the R8 form, with the defaults where 0) under the
// invented names of LoginScreenContentFunction; PreviewSource, the scaffold's state that the snackbar
// slot gets, only a type here (no file builds the scaffold).
package app.chat.preview

import F0.emit
import F0.slot
import V0.q_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

object PreviewScaffold {
    @JvmStatic
    fun scaffold(modifier: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fab: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, insets: WindowInsets, content: Any, composer: Any, changed: Int) =
        emit(composer) {
            Scaffold(q_2.real(modifier), slot(topBar) ?: {}, slot(bottomBar) ?: {}, slot(snackbarHost) ?: {},
                slot(fab) ?: {}, FabPosition.End, Color(containerColor.toULong()), Color(contentColor.toULong()), insets,
            ) { padding: PaddingValues -> P0.call(content, padding, currentComposer, 0) }
        }
}

object ProgressIndicator {
    @JvmStatic
    fun indicator(modifier: Any?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Any, changed: Int) =
        emit(composer) { LinearProgressIndicator(q_2.real(modifier)) }
}

interface PreviewSource
