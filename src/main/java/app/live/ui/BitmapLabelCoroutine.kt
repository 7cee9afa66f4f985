/*
 * Decodes the image at a content URI on the IO dispatcher and turns it into an ARGB_8888 bitmap.
 * It then runs extractImageText with a text recognizer and an image labeler on the Default
 * dispatcher. The recognizer, the labeler and the bitmap are created for each call and released in
 * the finally block, whether extraction returns or throws.
 */
package app.live.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import kotlinx.coroutines.withContext
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.Dispatchers

internal suspend fun bitmapLabelCoroutine(
    context: Context,
    uri: Uri,
): PhotoVisionResult {
    // Decode the image, then force ARGB_8888.
    val decoded = withContext(Dispatchers.IO) {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri), DownscaleHeaderListener())
    }
    val bitmap = withContext(Dispatchers.Default) {
        // copy makes a new bitmap, so the decoded one is recycled right away; a bitmap already in
        // ARGB_8888 is used as is and recycled only in the finally block.
        if (decoded.config == Bitmap.Config.ARGB_8888) decoded else decoded.copy(Bitmap.Config.ARGB_8888, false).also { decoded.recycle() }
    }
    val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    // Image labeler with a 0.7 confidence threshold.
    val optionsBuilder = ImageLabelerOptions.Builder()
    optionsBuilder.setConfidenceThreshold(0.7f)
    val options = optionsBuilder.build()
    val labeler = ImageLabeling.getClient(options)
    return try {
        withContext(Dispatchers.Default) {
            extractImageText(bitmap, labeler, recognizer)
        }
    } finally {
        recognizer.close()
        labeler.close()
        bitmap.recycle()
    }
}
