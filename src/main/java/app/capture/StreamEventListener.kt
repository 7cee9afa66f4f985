package app.capture

import android.media.MediaCodec
import android.media.MediaFormat
import app.encoder.VideoFrameListener
import app.events.StreamCallback
import app.stream.StreamSession
import app.stream.events.StreamEvent
import java.nio.ByteBuffer

class StreamEventListener(
    val stream: StreamSession,
) : StreamCallback, VideoFrameListener {

    /**
     * Every event goes straight to the handler returned by stream.events().
     */
    override fun onEvent(event: StreamEvent) = stream.events().onEvent(event)

    /**
     * Parameter sets, frames and format changes are ignored. Only onEvent does any work.
     */
    override fun onSpsPps(sps: ByteBuffer, pps: ByteBuffer?, vps: ByteBuffer?) {}

    override fun onVideoFrame(videoBuffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        // Encoded frames are not handled by this listener.
    }

    override fun onVideoFormat(mediaFormat: MediaFormat) {
        // Format changes are not handled by this listener.
    }
}
