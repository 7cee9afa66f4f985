package app.live.ui

import A4.Y7_2
import A4.h8_2
import A4.p6_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import kotlinx.coroutines.withContext
import y4.h5_2
import y4.j5_2
import y4.y7_2
import java.util.concurrent.Executor

/**
 * Decodes the image at uri and labels it off the calling thread; recognizer, labeler and bitmap
 * are always released afterwards.
 */
internal suspend fun bitmapLabelCoroutine(
    context: Context,
    uri: Uri,
): PhotoVisionResult {
    // Decode the image, then force ARGB_8888.
    val decoded =
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri), DownscaleHeaderListener())
    // Reuses the decoded bitmap when it is already ARGB_8888; otherwise only the original is
    // recycled and the copy is kept.
    val bitmap = if (decoded.config == Bitmap.Config.ARGB_8888) decoded else decoded.copy(Bitmap.Config.ARGB_8888, false).also { decoded.recycle() }
    val recognizer = p6_2.a(K5.a_2.c)
    // Image labeler with a 0.7 confidence threshold.
    val optionsBuilder = E5.a_2(0)
    optionsBuilder.d(0.7f)
    val options = E5.b_2(optionsBuilder)
    val component = synchronized(C5.c_2::class.java) {
        u5.h.c().a(C5.c_2::class.java) as C5.c_2
    }
    val provider = component.a.get(E5.b_2::class.java) as g5.a_2
    h4.s_2.e(provider)
    val factory = provider.get() as F5.a_2
    // Report the labeler creation event.
    val eventBuilder = r.W_2(13)
    eventBuilder.T = h5_2.TYPE_THICK
    val event = h8_2(eventBuilder, 1, 0.toByte())
    val logger: y7_2 = factory.c
    val eventType = j5_2.ON_DEVICE_IMAGE_LABEL_CREATE
    val tag = logger.b()
    u5.q_2.INSTANCE.execute(Y7_2(logger, event, eventType, tag, 8))
    val task = factory.a.s(options) as u5.f_2
    val executor = factory.b.a.get() as Executor
    val labeler = G5.a_2(task, executor)
    return try {
        withContext(g8.u0_2.Q) {
            ImageTextExtractor(bitmap, recognizer, labeler)
        }
    } finally {
        recognizer.close()
        labeler.close()
        bitmap.recycle()
    }
}
