package app.live.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** J31 and J33 through the first-commit code, over the ML Kit stand-ins (stubs/). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisionJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun photo(name: String, draw: (Canvas) -> Unit): Uri {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        val file = File(context.cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun labelsBelowSevenTenthsConfidenceAreDropped() = runBlocking {
        // 80% red and 20% blue: the stand-in labeler scores "Red" 0.8 and "Blue" 0.2.
        val uri = photo("red-blue.png") { canvas ->
            canvas.drawColor(Color.RED)
            canvas.drawRect(160f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
        }
        val result = bitmapLabelCoroutine(context, uri)
        assertEquals(listOf("Red"), result.labels.toList())
    }

    @Test
    fun anImageWithNoTextShowsTheEmptyMessage() = runBlocking {
        val uri = photo("blank.png") { it.drawColor(Color.WHITE) }
        val result = mutableStateOf<String?>(null)
        val status = mutableStateOf("Looking…")
        val busy = mutableStateOf(true)
        readImage(context, uri, result, status, busy)
        assertEquals("Photo analyzed on this phone. No Latin-script text detected.", status.value)
        assertEquals("White", result.value)
        assertFalse(busy.value)
    }

    @Test
    fun typedTextGoesThroughTheTranslatorStandIn() = runBlocking {
        val result = mutableStateOf("")
        val status = mutableStateOf("Preparing language models…")
        val busy = mutableStateOf(true)
        translate("auto", "Hola, ¿cómo estás? Hoy hace muy buen tiempo en la ciudad.", "en", result, status, busy)
        assertEquals("[es→en] Hola, ¿cómo estás? Hoy hace muy buen tiempo en la ciudad.", result.value)
        assertEquals("Translated on this phone.", status.value)
        assertFalse(busy.value)
    }

    @Test
    fun theLiveCodeScannerReadsAQrCodeFromACameraFrame() {
        val size = 120
        val matrix = QRCodeWriter().encode("valronor-livecode:demo", BarcodeFormat.QR_CODE, size, size)
        val luminance = ByteBuffer.wrap(ByteArray(size * size) { if (matrix[it % size, it / size]) 0 else -1 })
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = size
            override fun getHeight() = size
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf<Plane>(object : Plane() {
                override fun getRowStride() = size
                override fun getPixelStride() = 1
                override fun getBuffer() = luminance
            })
            override fun close() {}
        }
        var code: String? = null
        LiveCodeReader { code = it }.analyze(object : ImageProxy {
            override fun getImage() = image
            override fun getImageInfo() = ImageInfo { 0 }
            override fun getWidth() = size
            override fun getHeight() = size
            override fun getFormat() = image.format
            override fun close() {}
        })
        assertEquals("valronor-livecode:demo", code)
    }
}
