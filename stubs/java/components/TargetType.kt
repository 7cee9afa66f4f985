// Stand-ins read by app.runner.TaskRunnable's library kinds (R8-merged library internals that no app
// caller constructs; its one app kind, 26, is the glasses-mic recording thread): only the members read.
package components

import android.content.Context
import androidx.core.provider.FontsContractCompat
import encoding.VideoEncoder

/** A downloadable emoji font's loader (kind 27): emoji2's font request metadata loader. */
interface TargetType {
    val lock: Any
    val callback: Callback?
    val context: Context
    fun fetchFont(): FontsContractCompat.FontInfo
    fun cleanUp()

    interface Callback {
        fun onLoaded(metadata: VideoEncoder)
        fun onFailed(error: Throwable)
    }
}
