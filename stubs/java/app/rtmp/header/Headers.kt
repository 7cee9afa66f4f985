// Stand-in names (RootEncoder, not served): the video configurations an RTMP client sends ahead of the
// video, as app.capture.VideoFrameForwarder builds them: NalHeader (kind 0 H.264 sps+pps, 1 H.265
// sps+pps+vps), RawHeader (a codec's own configuration record, its kind the codec), DefaultHeader (none).
package app.rtmp.header

import app.shared.VideoHeader
import java.nio.ByteBuffer

class NalHeader(@JvmField val kind: Int) : VideoHeader {
    @JvmField var data: ByteBuffer? = null
}

class RawHeader(@JvmField val kind: Int) : VideoHeader {
    @JvmField var data: ByteBuffer? = null
}

class DefaultHeader : VideoHeader
