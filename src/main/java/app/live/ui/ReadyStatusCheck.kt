/*
 * Shows the current status text in a snackbar, skipping blank text and the idle value.
 */
package app.live.ui

import androidx.compose.material3.SnackbarHostState as P2_2
import androidx.compose.runtime.State as c0_2
import kotlinx.coroutines.CoroutineScope

class ReadyStatusCheck(
    private val preview: P2_2,
    private val statusState: c0_2<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Show any non-blank status other than the idle "Ready" text.
        if (!statusState.value.isBlank() && statusState.value != "Ready") {
            val statusToSend = statusState.value
            // showSnackbar suspends until the snackbar is dismissed, so invoke returns only
            // afterwards.
            preview.showSnackbar(statusToSend)
        }
    }
}
