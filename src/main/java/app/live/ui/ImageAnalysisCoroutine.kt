/*
 * Analyzes an image on the phone and writes the outcome into Compose state. bitmapLabelCoroutine
 * produces the result, which is published before the status message is chosen from whether it
 * holds any non-blank text. Cancellation is rethrown and any other exception becomes a failure
 * message. busyState is cleared on every exit path.
 */
package app.live.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class ImageAnalysisCoroutine(
    private val appContext: Context,
    private val imageUri: Uri,
    private val resultState: MutableState<PhotoVisionResult?>,
    private val statusState: MutableState<String>,
    private val busyState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = bitmapLabelCoroutine(appContext, imageUri)
            resultState.value = result

            // A null result, or text that is null, empty or only whitespace, compares as not equal
            // to true, so the no-text message is shown.
            val hasText = resultState.value
                ?.text
                ?.isNotBlank() == true
            val prefix = if (hasText) {
                "Text and image labels analyzed on this phone."
            } else {
                "Photo analyzed on this phone. No Latin-script text detected."
            }
            statusState.value = prefix
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally and is not reported as an
            // unreadable image.
            throw e
        } catch (e: Exception) {
            statusState.value = "Could not read that image. Choose a supported photo and try again."
        } finally {
            // Runs after success, failure and cancellation, so the busy flag never stays set.
            busyState.value = false
        }
    }
}
