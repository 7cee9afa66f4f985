// Stand-in names (RootEncoder, not served), as app.capture.VideoFrameForwarder uses them: the codec
// configuration an RTMP client sends ahead of the video (VideoHeader, whose forms are app.rtmp.header's),
// and Buffers.concat, the parameter sets joined into one buffer.
package app.shared

import java.nio.ByteBuffer

interface VideoHeader

object Buffers {
    @JvmStatic
    fun concat(parts: Array<ByteBuffer>): ByteBuffer {
        val all = ByteBuffer.allocate(parts.sumOf { it.remaining() })
        parts.forEach { all.put(it.duplicate()) }
        all.flip()
        return all
    }
}
