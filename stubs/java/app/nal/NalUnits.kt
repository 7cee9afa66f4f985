// Stand-in name (RootEncoder, not served): its NAL-unit helpers as app.capture.VideoFrameForwarder calls
// them: a codec buffer's info as a sample (app.media.SampleInfo), a parameter set without its Annex-B
// start code, and a copy of a buffer's remaining bytes.
package app.nal

import android.media.MediaCodec
import app.media.SampleInfo
import java.nio.ByteBuffer

object NalUnits {
    @JvmStatic
    fun info(info: MediaCodec.BufferInfo): SampleInfo = SampleInfo(
        info.offset, info.size, info.presentationTimeUs, info.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME != 0, info.flags
    )

    @JvmStatic
    fun trim(buffer: ByteBuffer): ByteBuffer {
        val b = buffer.duplicate()
        val p = b.position()
        val start = when {
            b.remaining() >= 4 && b.get(p).toInt() == 0 && b.get(p + 1).toInt() == 0 && b.get(p + 2).toInt() == 0 && b.get(p + 3).toInt() == 1 -> 4
            b.remaining() >= 3 && b.get(p).toInt() == 0 && b.get(p + 1).toInt() == 0 && b.get(p + 2).toInt() == 1 -> 3
            else -> 0
        }
        b.position(p + start)
        return b.slice()
    }

    @JvmStatic
    fun copy(buffer: ByteBuffer): ByteBuffer {
        val copy = ByteBuffer.allocate(buffer.remaining())
        copy.put(buffer.duplicate()).flip()
        return copy
    }
}
