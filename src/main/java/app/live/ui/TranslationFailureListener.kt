package app.live.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * TranslationHandler's failure path: a failed model download or translation shows its message in
 * the status line, unless the screen is gone or a newer request has started since [attempt].
 */
class TranslationFailureListener(
    val cancelled: AtomicBoolean,
    val attempt: Int,
    val requestCounter: MutableIntState,
    val statusLine: MutableState<String>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (!cancelled.get() && attempt == requestCounter.intValue) {
            statusLine.value = e.message ?: "Translation failed."
        }
    }
}
