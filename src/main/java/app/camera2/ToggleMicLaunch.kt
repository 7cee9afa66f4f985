package app.camera2

import kotlinx.coroutines.CoroutineScope

/** The coroutine ReferenceInvoker kind 9 launches: prewarms or releases the glasses audio. */
class ToggleMicContinuation(val enabled: Boolean, val viewModel: CameraViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.toggleMic(enabled)
}
