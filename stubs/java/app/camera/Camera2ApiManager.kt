package app.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// Stand-in (RootEncoder replacement): RootEncoder's Camera2ApiManager as a video source.
// It opens the back (or, after switchCamera, front) camera with camera2 into an ImageReader and
// hands each YUV image on at the frame rate. Under Robolectric the shadow camera opens but draws
// no pixels, so a tick without an image hands on a black frame of the encode size.
class Camera2ApiManager(private val context: Context) : EncoderGate {
    private var facing = CameraCharacteristics.LENS_FACING_BACK
    private var device: CameraDevice? = null
    private var reader: ImageReader? = null
    private var thread: HandlerThread? = null
    @Volatile private var running = false
    /** Set by the selfie PiP (RootEncoder's CameraCallbacks): told when the camera fails or goes away. */
    @JvmField var k: CameraCallbacks? = null

    fun switchCamera() {
        facing = if (facing == CameraCharacteristics.LENS_FACING_BACK) CameraCharacteristics.LENS_FACING_FRONT else CameraCharacteristics.LENS_FACING_BACK
    }

    private fun manager() = context.getSystemService(CameraManager::class.java)!!

    fun cameraId(lensFacing: Int): String? = manager().cameraIdList.firstOrNull {
        manager().getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == lensFacing
    }

    /** Output sizes of the camera facing this way (1 back, 2 front as RootEncoder numbers them). */
    fun e(which: Int): List<Size> {
        val id = cameraId(if (which == 2) CameraCharacteristics.LENS_FACING_FRONT else CameraCharacteristics.LENS_FACING_BACK) ?: return emptyList()
        val map = manager().getCameraCharacteristics(id).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        return map?.getOutputSizes(ImageFormat.YUV_420_888)?.toList() ?: emptyList()
    }

    override fun start(context: Context, width: Int, height: Int, fps: Int, sink: (ByteArray, Long) -> Unit): Boolean {
        val id = cameraId(facing) ?: return false
        val t = HandlerThread("camera2").apply { start() }
        thread = t
        val handler = Handler(t.looper)
        val r = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, 2)
        reader = r
        val opened = CountDownLatch(1)
        try {
            manager().openCamera(id, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) { device = camera; opened.countDown() }
                override fun onDisconnected(camera: CameraDevice) { camera.close(); k?.reportError("Camera $id disconnected") }
                override fun onError(camera: CameraDevice, error: Int) { camera.close(); opened.countDown(); k?.reportError("Open camera $id failed") }
            }, handler)
        } catch (e: SecurityException) { return false }
        if (!opened.await(3, TimeUnit.SECONDS) || device == null) return false
        @Suppress("DEPRECATION")
        device!!.createCaptureSession(listOf(r.surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                runCatching {
                    val request = device!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD).apply { addTarget(r.surface) }.build()
                    session.setRepeatingRequest(request, null, handler)
                }
            }
            override fun onConfigureFailed(session: CameraCaptureSession) {}
        }, handler)
        running = true
        handOn("camera2-frames", width, height, fps, { running }, sink) {
            runCatching { r.acquireLatestImage() }.getOrNull()?.use { img ->
                val out = java.io.ByteArrayOutputStream()
                img.planes.forEach { p -> val b = p.buffer; val a = ByteArray(b.remaining()); b.get(a); out.write(a) }
                out.toByteArray()
            }
        }
        return true
    }

    override fun stop() = closeCamera()

    fun closeCamera() {
        running = false
        runCatching { device?.close() }
        device = null
        runCatching { reader?.close() }
        thread?.quitSafely()
    }
}
