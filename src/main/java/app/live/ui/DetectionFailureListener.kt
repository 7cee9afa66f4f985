package app.live.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.OnFailureListener

/** ActionHandler's failed language identification: its message goes to the status line. */
class DetectionFailureListener(val status: Any) : OnFailureListener {
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(e: Exception) {
        (status as MutableState<String>).value = e.message ?: "Couldn't identify the language."
    }
}
