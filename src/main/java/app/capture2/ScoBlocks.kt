package app.capture2

import kotlinx.coroutines.CoroutineScope

/** Prewarms the glasses mic: routes communication audio to the glasses' SCO link. */
class StartScoBlock(private val manager: ScoManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.scoController?.isReady()
    }
}

/** Releases the glasses mic's SCO route. */
class StopScoBlock(private val manager: ScoManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.scoController?.stop()
    }
}

/** Prepares a recording on the IO dispatcher (ScoManager.startRecordingCoroutine). */
class StartRecordingCoroutine(private val manager: ScoManager, private val codecConfig: ByteArray?) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = manager.startRecordingCoroutine(codecConfig)
}

/** Follows the glasses mic's SCO route for as long as the view model lives. */
class ScoRouteJob(private val audio: AudioCapture, private val manager: ScoManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectCoroutine(audio, manager)
}
