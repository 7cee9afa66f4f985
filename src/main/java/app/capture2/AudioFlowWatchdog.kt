package app.capture2

import android.util.Log
import kotlinx.coroutines.delay

/** After one second, if audio has not started flowing, continues the recording as video only. */
class AudioFlowWatchdog(private val owner: ScoManager) {

    suspend fun watch() {
        delay(1000)
        // This acts only if the session is still active. The started flag is read under
        // outputLock.
        if (owner.scoActive.value && !synchronized(owner.frameBuffer.outputLock) { owner.frameBuffer.started }) {
            Log.w("VideoRecorder", "Audio not flowing after 1000ms; recording video only")
            owner.frameBuffer.releaseIfUnstarted()
            owner.scoStarted.value = false
        }
    }
}
