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
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.speech.RecognizerIntent
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.testing.WorkManagerTestInitHelper
import com.valronor.app.MainActivity
import host.AndroidKeyStoreStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowChoreographer
import start.StartScreen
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
import androidx.compose.runtime.snapshots.Snapshot
import java.time.Duration

/** J31-J34 through the first-commit code, from the app's start where it opens them, over the ML Kit and CameraX stand-ins (stubs/). */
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
        press(activity, "Speak")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good morning"))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, heard)
        idle()
        assertTrue(screen.nodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "good morning" })
    }

    @Test
    fun liveTextShowsTheTextOfTheCameraFrames() {
        backCamera()
        val activity = assistant()
        press(activity, "Live text")
        val raster = ImageIO.read(page("hello.png", "HELLO WORLD").toFile()).raster
        val luma = ByteArray(640 * 160) { raster.getSample(it % 640, it / 640, 0).toByte() }
        val analysis = ProcessCameraProvider.getInstance(context).get().boundUseCases.filterIsInstance<ImageAnalysis>().single()
        analysis.deliver(frame(640, 160, luma))
        await(activity, "HELLO WORLD")
    }

    /** A white page, 640 by 160, with [text] on it in black (drawn by the JVM: Robolectric's own canvas draws no text here). */
    private fun page(name: String, text: String): Uri {
        val image = BufferedImage(640, 160, BufferedImage.TYPE_BYTE_GRAY)
        image.createGraphics().apply { color = java.awt.Color.WHITE; fillRect(0, 0, 640, 160); color = java.awt.Color.BLACK; font = Font(Font.SANS_SERIF, Font.PLAIN, 80); drawString(text, 30, 110) }
        return Uri.fromFile(File(context.cacheDir, name).also { ImageIO.write(image, "png", it) })
    }

    private val screen = StartScreen()

    /** The phone's back camera (Robolectric's camera), the camera permission granted. */
    private fun backCamera() {
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", back)
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
    }

    private var app: ActivityController<MainActivity>? = null

    private fun assistant(): MainActivity {
        AndroidKeyStoreStandIn.install()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { app = it }.get()
        idle()
        press(activity, "Assistant")
        return activity
    }

    /** Closes the app, then lets the frame it last asked for come: the next test's frames come unpaused again. */
    @After
    fun close() {
        app?.pause()?.stop()?.destroy() ?: return
        idle()
        ShadowChoreographer.setPaused(false)
        idle()
    }

    // Compose's global snapshot observer runs on the first test's main looper only: hand the state on, and let a frame pass.
    private fun idle() = Snapshot.sendApplyNotifications().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun texts(activity: MainActivity) = screen.nodes(activity).flatMap { screen.texts(it) }

    private fun press(activity: MainActivity, label: String) {
        // The first control showing [label] (a heading of the same text is passed over).
        val control = screen.nodes(activity).filter { label in screen.texts(it) }
            .firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?: error("no \"$label\" in ${texts(activity)}")
        control.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun await(activity: MainActivity, text: String) {
        repeat(300) { if (text in texts(activity)) return; Thread.sleep(50); idle() }
        fail("\"$text\" not on the screen: ${texts(activity)}")
    }

    /** A camera frame (YUV_420_888, its luma plane only) as CameraX hands it to an analyzer. */
    private fun frame(width: Int, height: Int, luma: ByteArray): ImageProxy {
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = width
            override fun getHeight() = height
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf<Plane>(object : Plane() {
                override fun getRowStride() = width
                override fun getPixelStride() = 1
                override fun getBuffer() = ByteBuffer.wrap(luma)
            })
            override fun close() {}
        }
        return object : ImageProxy {
            override fun getImage() = image
            override fun getImageInfo() = ImageInfo { 0 }
            override fun getWidth() = width
            override fun getHeight() = height
            override fun getFormat() = image.format
            override fun close() {}
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo decoder (ImageDecoder) needs Robolectric's native graphics
    fun aChosenImagesLabelsAndTextShowAndGoOnToTranslation() {
        val activity = assistant()
        press(activity, "Choose image")
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(page("hello.png", "HELLO WORLD")))
        await(activity, "White\nHELLO WORLD")
        press(activity, "Use text")
        press(activity, "Translate")
        await(activity, "[en→es] HELLO WORLD")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImageWithNoTextShowsTheScreensEmptyMessage() {
        val activity = assistant()
        press(activity, "Choose image")
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(page("blank.png", "")))
        await(activity, "Photo analyzed on this phone. No Latin-script text detected.")
    }

    @Test
    fun typedTextIsTranslatedBetweenTheChosenLanguages() {
        ShadowChoreographer.setPaused(true) // an open menu (a popup) or sheet asks for a frame each frame: frames come only as the clock moves
        val activity = assistant()
        screen.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Bonjour"))
        idle()
        press(activity, "English")
        press(activity, "French")
        repeat(5) { idle() } // the menu closes as its animation ends
        press(activity, "Spanish")
        press(activity, "German")
        press(activity, "Translate")
        await(activity, "[fr→de] Bonjour")
    }

    @Test
    fun theLiveCodeScannerOpensFromTheAiSettingsReadsACodeAndReturns() {
        ShadowChoreographer.setPaused(true) // an open menu (a popup) or sheet asks for a frame each frame: frames come only as the clock moves
        backCamera()
        val activity = assistant()
        press(activity, "Ask")
        press(activity, "Scan LiveCode QR")
        val matrix = QRCodeWriter().encode("valronor-livecode:demo", BarcodeFormat.QR_CODE, 120, 120)
        val analysis = ProcessCameraProvider.getInstance(context).get().boundUseCases.filterIsInstance<ImageAnalysis>().single()
        analysis.deliver(frame(120, 120, ByteArray(120 * 120) { if (matrix[it % 120, it / 120]) 0 else -1 }))
        await(activity, "valronor-livecode:demo")
        press(activity, "Done")
        assertFalse("Done" in texts(activity))
        assertTrue("Scan LiveCode QR" in texts(activity))
    }
}
