/*
 * Runs on-device text recognition and image labeling on one bitmap, then returns a downscaled copy
 * of the photo together with the recognized text and the label names. Both vision tasks read the
 * same InputImage, one after the other.
 */
package app.live.ui

import android.graphics.Bitmap
import android.os.SystemClock
import app.text.limit
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabeler
import com.google.mlkit.vision.text.TextRecognizer

internal suspend fun extractImageText(
    photo: Bitmap,
    objectDetector: ImageLabeler,
    textRecognizer: TextRecognizer
): PhotoVisionResult {
    val startedAt = SystemClock.elapsedRealtime()
    val image = InputImage.fromBitmap(photo, 0)
    val localText = awaitVisionTask(textRecognizer.process(image)).text
    // Keeps the text of the six most confident labels, highest confidence first.
    val labels = awaitVisionTask(objectDetector.process(image))
        .sortedByDescending { it.confidence }
        .take(6)
        .mapTo(ArrayList()) { it.text }
    // Downscale so that the longer side is at most 500 px
    val divisor = maxOf(photo.width, photo.height) / 500f
    // Photos already within 500 px keep scale 1. For example, 2000x1000 gives divisor 4 and a
    // 500x250 target.
    val scale = if (divisor < 1f) 1f else divisor
    val targetWidth = (photo.width / scale).toInt().let { value ->
        if (value < 1) 1 else value
    }
    val targetHeight = (photo.height / scale).toInt().let { value ->
        if (value < 1) 1 else value
    }
    // When no resize is needed, the call can hand back the input itself, so an immutable ARGB_8888
    // copy is taken instead.
    val smallPhoto = Bitmap.createScaledBitmap(photo, targetWidth, targetHeight, true).let { scaled ->
        if (scaled === photo) photo.copy(Bitmap.Config.ARGB_8888, false) else scaled
    }
    return PhotoVisionResult(smallPhoto, limit(12_000, localText), labels)
}
