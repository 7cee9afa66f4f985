package app.live.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.testing.WorkManagerTestInitHelper
import com.valronor.app.MainActivity
import host.AndroidKeyStoreStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import start.Phone
import start.Screen
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.awt.Font
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import androidx.core.net.toFile

/** The vision jobs through the first-commit code, from the app's start where it opens them, over the ML Kit and CameraX stand-ins (stubs/). */
@RunWith(RobolectricTestRunner::class)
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    fun aSpokenResultFillsTheTextField() {
        val activity = assistant()
        screen.press("Speak")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good morning"))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, heard)
        Screen.idle()
        assertTrue(screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "good morning" })
    }

    @Test
    fun liveTextShowsTheTextOfTheCameraFrames() {
        backCamera()
        val activity = assistant()
        screen.press("Live text")
        val analysis = ProcessCameraProvider.getInstance(context).get().boundUseCases.filterIsInstance<ImageAnalysis>().single()
        analysis.deliver(Phone.frame(page("hello.png", "HELLO WORLD").toFile()))
        screen.await("HELLO WORLD")
    }

    /** A white page, 640 by 160, with [text] on it in black (drawn by the JVM: Robolectric's own canvas draws no text here). */
    private fun page(name: String, text: String): Uri {
        val image = BufferedImage(640, 160, BufferedImage.TYPE_BYTE_GRAY)
        image.createGraphics().apply { color = java.awt.Color.WHITE; fillRect(0, 0, 640, 160); color = java.awt.Color.BLACK; font = Font(Font.SANS_SERIF, Font.PLAIN, 80); drawString(text, 30, 110) }
        return Uri.fromFile(File(context.cacheDir, name).also { ImageIO.write(image, "png", it) })
    }

    /** The phone's back camera (Robolectric's camera), the camera permission granted. */
    private fun backCamera() {
        Phone.backCamera(context)
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
    }

    private var app: ActivityController<MainActivity>? = null

    private lateinit var screen: Screen

    private fun assistant(): MainActivity {
        AndroidKeyStoreStandIn.install()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { app = it }.get()
        screen = Screen(activity)
        Screen.idle()
        screen.press("Assistant")
        return activity
    }

    /** Closes the app, then lets the frame it last asked for come: the next test's frames come unpaused again. */
    @After
    fun close() {
        app?.pause()?.stop()?.destroy() ?: return
        Screen.idle()
        ShadowChoreographer.setPaused(false)
        Screen.idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo decoder (ImageDecoder) needs Robolectric's native graphics
    fun aChosenImagesLabelsAndTextShowAndGoOnToTranslation() {
        val activity = assistant()
        screen.press("Choose image")
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(page("hello.png", "HELLO WORLD")))
        screen.await("White\nHELLO WORLD")
        screen.press("Use text")
        screen.press("Translate")
        screen.await("HOLA Mundo")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImageWithNoTextShowsTheScreensEmptyMessage() {
        val activity = assistant()
        screen.press("Choose image")
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(page("blank.png", "")))
        screen.await("Photo analyzed on this phone. No Latin-script text detected.")
    }

    @Test
    fun typedTextIsTranslatedBetweenTheChosenLanguages() {
        ShadowChoreographer.setPaused(true) // an open menu (a popup) or sheet asks for a frame each frame: frames come only as the clock moves
        val activity = assistant()
        screen.type("Text to translate", "Bonjour mes amis")
        screen.press("English")
        screen.press("French")
        repeat(5) { Screen.idle() } // the menu closes as its animation ends
        screen.press("Translate")
        screen.await("Buenos días mis amigos")
        screen.press("Spanish")
        screen.press("German") // no translation model for French → German
        repeat(5) { Screen.idle() }
        screen.press("Translate")
        screen.await("Translation unavailable. Check the selected languages and connection for the model download.")
    }

    @Test
    fun theLiveCodeScannerOpensFromTheAiSettingsReadsACodeAndReturns() {
        ShadowChoreographer.setPaused(true) // an open menu (a popup) or sheet asks for a frame each frame: frames come only as the clock moves
        backCamera()
        val activity = assistant()
        screen.press("Ask")
        screen.press("Scan LiveCode QR")
        val matrix = QRCodeWriter().encode("valronor-livecode:demo", BarcodeFormat.QR_CODE, 120, 120)
        val analysis = ProcessCameraProvider.getInstance(context).get().boundUseCases.filterIsInstance<ImageAnalysis>().single()
        analysis.deliver(Phone.frame(120, 120, ByteArray(120 * 120) { if (matrix[it % 120, it / 120]) 0 else -1 }))
        screen.await("valronor-livecode:demo")
        screen.press("Done")
        assertFalse("Done" in screen.texts())
        assertTrue("Scan LiveCode QR" in screen.texts())
    }
}
