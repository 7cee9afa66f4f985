// Stand-in name: the LaunchedEffect block of app.broadcast.control2.RememberUtils.rememberValue
// (foundation's collectIs…AsState over an InteractionSource, compiled as a suspend lambda). Which
// interactions it counts no file says, and no app caller reaches rememberValue: its body throws.
package interaction

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

class ScopeBlock(
    private val source: InteractionSource,
    private val state: MutableState<*>,
    completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        throw UnsupportedOperationException("collectIs…AsState's block: no file has it")
}
