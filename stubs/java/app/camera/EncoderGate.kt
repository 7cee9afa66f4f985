package app.camera

import android.content.Context

// Stand-in (RootEncoder replacement): the video source a StreamSession encodes
// (RootEncoder's VideoSource): it delivers raw YUV 4:2:0 frames of the encode size with their time
// in microseconds.
interface EncoderGate {
    fun start(context: Context, width: Int, height: Int, fps: Int, sink: (ByteArray, Long) -> Unit): Boolean
    fun stop()
}

/** Hands on the source's latest picture at each tick of the frame rate, or a black frame of the encode size when it has none. */
fun handOn(name: String, width: Int, height: Int, fps: Int, running: () -> Boolean, sink: (ByteArray, Long) -> Unit, picture: () -> ByteArray?) {
    val black = ByteArray(width * height * 3 / 2).also { it.fill(16, 0, width * height); it.fill(-128, width * height, it.size) }
    val start = System.nanoTime()
    Thread({
        var n = 0L
        while (running()) {
            sink(picture() ?: black, (System.nanoTime() - start) / 1000)
            n++
            val next = start + n * 1_000_000_000L / maxOf(fps, 1)
            val wait = (next - System.nanoTime()) / 1_000_000
            if (wait > 0) Thread.sleep(wait)
        }
    }, name).apply { isDaemon = true; start() }
}
