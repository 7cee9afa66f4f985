package app.broadcast.control

import android.content.Context
import android.graphics.ImageFormat
import android.media.Image
import android.media.ImageReader
import app.camera.EncoderGate
import app.camera.handOn
import app.capture2.HevcDecoder
import app.capture2.SurfaceConfigure
import app.tasks.HevcStopTask

// Written for the broadcast, missing from the first commit: the glasses as the
// broadcast's video source. Its decoder decodes the frames already in BroadcastService.bufferPool,
// then each HEVC access unit CameraStateCollector hands it, onto an ImageReader's surface; the
// pictures read from it go on to the video encoder at the encode size and frame rate.
class GlassesSource(private val snapshot: List<ByteArray>, val width: Int, val height: Int) : EncoderGate {
    @Volatile @JvmField var decoder: HevcDecoder? = null
    private var reader: ImageReader? = null
    @Volatile private var running = false

    override fun start(context: Context, width: Int, height: Int, fps: Int, sink: (ByteArray, Long) -> Unit): Boolean {
        val r = ImageReader.newInstance(this.width, this.height, ImageFormat.YUV_420_888, 2)
        reader = r
        val hevc = HevcDecoder()
        hevc.handler.post(SurfaceConfigure(hevc, this.width, this.height, r.surface))
        snapshot.forEach { hevc.queueFrame(0L, it) }
        decoder = hevc
        running = true
        handOn("glasses-frames", width, height, fps, { running }, sink) {
            runCatching { r.acquireLatestImage() }.getOrNull()?.use { scaled(it, width, height) }
        }
        return true
    }

    /** The picture filling the encode size, centred (the transform BroadcastService queues as RenderOp 1), as I420. */
    private fun scaled(image: Image, width: Int, height: Int): ByteArray {
        val scale = minOf(image.width.toFloat() / width, image.height.toFloat() / height)
        val left = (image.width - width * scale) / 2
        val top = (image.height - height * scale) / 2
        val out = ByteArray(width * height * 3 / 2)
        var i = 0
        image.planes.forEachIndexed { p, plane ->
            val step = if (p == 0) 1 else 2
            for (y in 0 until height / step) for (x in 0 until width / step) {
                out[i++] = plane.buffer.get((top + y * step * scale).toInt() / step * plane.rowStride + (left + x * step * scale).toInt() / step * plane.pixelStride)
            }
        }
        return out
    }

    override fun stop() {
        running = false
        decoder?.let { it.stopped = true; it.handler.post(HevcStopTask(27, it, null)) }
        decoder = null
        runCatching { reader?.close() }
    }
}
