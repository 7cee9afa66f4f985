package app.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * If block throws, the exception propagates and the scope is not cancelled.
 */
suspend fun CollectionLauncher(
    block: suspend (Any?) -> Unit,
    input: Any?,
    scope: CoroutineScope,
) {
    block.invoke(input)

    // Ends the surrounding scope once the block has finished.
    scope.cancel(CompletionSignal())
}
