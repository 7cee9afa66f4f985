// Stand-in names (RootEncoder, not served): the per-protocol video targets of RootEncoder's MultiStream,
// as app.capture.VideoFrameForwarder (its video encoder's listener) fans frames and codec
// configurations out to them. This replacement's StreamSession encodes and sends to its RTMP
// connections itself, so its lists are empty and nothing registers the forwarder.
package app.stream

import app.media.SampleInfo
import app.media.TrackType
import app.shared.VideoHeader
import java.nio.ByteBuffer

class FpsMonitor { @JvmField var lastResetMs = 0L }

interface VideoTarget { fun sendVideo(buffer: ByteBuffer) }

interface RtmpVideoClient {
    val settings: Settings
    var videoHeader: VideoHeader?
    fun sendVideo(buffer: ByteBuffer, info: SampleInfo, type: TrackType)

    interface Settings { val codec: Enum<*> }
}

interface RtmpTarget { val stream: RtmpVideoClient }
