// Stand-in name (RootEncoder replacement): the video encoder's output listener, as
// app/capture's StreamEventListener (and VideoFrameForwarder, out) implement it: the parameter sets,
// each encoded frame, the output format.
package app.encoder

import android.media.MediaCodec
import android.media.MediaFormat
import java.nio.ByteBuffer

interface VideoFrameListener {
    fun onSpsPps(sps: ByteBuffer, pps: ByteBuffer?, vps: ByteBuffer?)

    fun onVideoFrame(videoBuffer: ByteBuffer, info: MediaCodec.BufferInfo)

    fun onVideoFormat(mediaFormat: MediaFormat)
}
