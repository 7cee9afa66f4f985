package app.camera

import android.content.Context

// Stand-in (RootEncoder replacement, issue 6): the video source a StreamSession encodes
// (RootEncoder's VideoSource): it delivers raw YUV 4:2:0 frames of the encode size, or for the
// glasses already-encoded HEVC access units (encoded = true), with their time in microseconds.
interface EncoderGate {
    val encoded: Boolean get() = false
    fun start(context: Context, width: Int, height: Int, fps: Int, sink: (ByteArray, Long) -> Unit): Boolean
    fun stop()
}
