// Stand-in names: the two gesture coroutines app/compose's PointerInputHandler launches in its
// pointer-input scope (kind 0 and the others), foundation's gesture internals under invented names
// with no body in any file; no app caller builds the handler, so each ends with an error if run.
package app.compose

import app.chat.preview.PreviewState
import kotlinx.coroutines.CoroutineScope

class CameraViewModel(val pointerEvent: Any?, val owner: PreviewState, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("gesture coroutine (kind 0)")
}

class PointerMoveHandler(val pointerEvent: Any?, val owner: PreviewState, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("gesture coroutine")
}
