// Stand-in names that app.compose's library fragments use (SwitchingFlowCollector, CollectionLauncher,
// ColoredTextLambda): the cancellation a newer value sends to the previous run, and material3's
// provider of a content colour and text style, written from their calls.
package app.compose

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.CancellationException

/** Cancels a run whose value a newer one replaced (or whose block finished). */
class CompletionSignal : CancellationException("The run was replaced or has finished")

object ComposeSupport {
    /** The [content] (composer, changed) with [color] as its content colour and [textStyle] as its text style. */
    @JvmStatic
    fun provideColorAndStyle(color: Long, textStyle: TextStyle, content: Any, composer: Any, changed: Int) = F0.emit(composer) {
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong())) {
            ProvideTextStyle(textStyle) { P0.call(content, currentComposer, 0) }
        }
    }
}
