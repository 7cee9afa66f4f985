// Stand-in names that app.compose's library fragments use (SwitchingFlowCollector, CollectionLauncher,
// ColoredTextLambda, ContainerLambda): the cancellation a newer value sends to the previous run,
// material3's provider of a content colour and text style, the alignment of a text field's minimized
// label, and a bound reference to a state's value (kotlin's PropertyReference0Impl, read without
// kotlin-reflect), written from their calls.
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
    /** Where the minimized label sits (Above and unknown positions: at the start). */
    @JvmStatic
    fun alignmentOf(position: androidx.compose.material3.TextFieldLabelPosition): androidx.compose.ui.Alignment.Horizontal =
        (position as? androidx.compose.material3.TextFieldLabelPosition.Attached)?.minimizedAlignment ?: androidx.compose.ui.Alignment.Start

    /** The [content] (composer, changed) with [color] as its content colour and [textStyle] as its text style. */
    @JvmStatic
    fun provideColorAndStyle(color: Long, textStyle: TextStyle, content: Any, composer: Any, changed: Int) = F0.emit(composer) {
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong())) {
            ProvideTextStyle(textStyle) { P0.call(content, currentComposer, 0) }
        }
    }
}

/** A bound reference to a state's value (ContainerLambda's label size). */
class ValuePropertyReference(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (boundReceiver as androidx.compose.runtime.State<*>).value
}
