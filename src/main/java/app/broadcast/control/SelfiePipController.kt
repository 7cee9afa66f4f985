/*
 * Starts a front-camera picture-in-picture layer over the main broadcast. Before opening anything
 * it checks the chosen main source, the camera permission and, for the back camera, whether both
 * cameras can run together. start then opens the front camera near 640x480, sizes and rotates the
 * layer from the canvas shape and the sensor orientation, links the camera to the layer, and adds
 * the layer to the session's render list. Any exception in start calls stop, which runs once per
 * instance and reports through statusCallback that the main broadcast continues.
 */
package app.broadcast.control

import A6.b_2
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PointF
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import app.chat.preview.LiveCallback
import app.flow.collect.ResultHolder
import chat.CameraSource
import pool.BufferPool
import kotlin.math.abs

class SelfiePipController(
    private val context: Context,
    private val session: app.stream.StreamSession,
    private val statusCallback: LiveCallback,
) {
    var camera: D6.a_2? = null
    var pipLayer: b_2? = null
    @Volatile
    var stopped = false

    fun start(source: CameraSource, canvasWidth: Int, canvasHeight: Int) {
        // The selfie view itself needs the front camera, so a front-camera main source is refused.
        if (source == CameraSource.FRONT_CAMERA) {
            statusCallback("Choose Meta glasses or Back camera for selfie PiP.")
            return
        }
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            statusCallback("Allow phone camera access to use selfie PiP.")
            return
        }
        try {
            val manager = context.getSystemService(CameraManager::class.java)!!
            // error throws into the catch below, which ends in stop.
            val frontId = manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
            } ?: error("No front camera")
            if (source == CameraSource.BACK_CAMERA) {
                val backId = manager.cameraIdList.firstOrNull {
                    manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
                }
                // Accepted only if one set from concurrentCameraIds holds both ids; a phone with
                // no back camera fails here too.
                val supportsPair = backId != null && manager.concurrentCameraIds.any { it.contains(frontId) && it.contains(backId) }
                if (!supportsPair) {
                    statusCallback("This phone cannot run front and back cameras together. Use Meta glasses for selfie PiP.")
                    return
                }
            }
            val selfieCamera = D6.a_2(context).apply { j() }
            camera = selfieCamera
            selfieCamera.apply {
                // Pick the resolution closest to 640x480.
                val size = U.e(2)
                    .minByOrNull { abs(it.width - 640) + abs(it.height - 480) }
                    ?: error("Front camera resolution unavailable")
                Q = size.width
                R = size.height
                S = 15
                c(Q, R)
            }
            val layer = b_2(BufferPool(3, this, selfieCamera))
            pipLayer = layer
            layer.apply {
                w = 0f
                // A landscape canvas uses 24 and a portrait one 32, and the height scales that
                // width by the canvas aspect and 4/3. For example, 1920x1080 gives 24 by about
                // 56.9, and 1080x1920 gives 32 by 24.
                val width = if (canvasWidth > canvasHeight) 24f else 32f
                val height = width * canvasWidth.toFloat() / canvasHeight * 4f / 3f
                val transform = v
                // Scaled using the old size still held in b, so these two lines must run before b
                // is replaced.
                transform.c.x /= width / transform.b.x
                transform.c.y /= height / transform.b.y
                transform.b = PointF(width, height)
                transform.e = true
                val pipTransform = v
                pipTransform.c.x = 2.5f
                pipTransform.c.y = 2.5f
                pipTransform.e = true
                // Falls back to 270 when the sensor reports no orientation.
                val orientation = manager.getCameraCharacteristics(frontId).get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 270
                val angleTransform = v
                angleTransform.d = orientation
                angleTransform.e = true
            }
            selfieCamera.U.k = ResultHolder(3, this, layer)
            session.e.q.add(app.render.RenderOp(3, layer))
            statusCallback("Starting selfie PiP…")
        } catch (e: Exception) {
            stop()
        }
    }

    fun stop() {
        // Later calls return at once, so the status message is sent only once.
        if (stopped) return
        stopped = true
        pipLayer?.w = 0f
        runCatching { camera?.i() }
        camera = null
        statusCallback("Selfie camera unavailable. Main broadcast continues.")
    }
}
