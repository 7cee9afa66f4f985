/*
 * Fans encoded video out to every configured stream target and turns codec parameter sets into a
 * video header for each RTMP client. Each frame goes to every RTMP, RTSP, SRT and UDP target as
 * its own ByteBuffer duplicate, so targets share the bytes but each reads with independent
 * position and limit. When parameter sets arrive, only RTMP clients get a header, chosen by the
 * codec's ordinal. The other targets only log the event.
 */
package app.capture

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.SystemClock
import android.util.Log
import app.encoder.VideoFrameListener
import app.media.TrackType
import app.nal.NalUnits
import app.rtmp.header.DefaultHeader
import app.rtmp.header.NalHeader
import app.rtmp.header.RawHeader
import app.shared.Buffers
import app.shared.VideoHeader
import app.stream.StreamSession
import java.nio.ByteBuffer

class VideoFrameForwarder(
    val stream: StreamSession,
) : VideoFrameListener {

    override fun onVideoFrame(videoBuffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        val monitor = stream.fpsMonitor
        // Moves lastResetMs forward once at least 1000 ms have passed. With a last reset at 10000
        // and now at 11200, it becomes 11200.
        if (SystemClock.elapsedRealtime() - monitor.lastResetMs >= 1000L) {
            monitor.lastResetMs = SystemClock.elapsedRealtime()
        }
        // RTMP targets also receive the buffer info converted by NalUnits and the video track
        // type.
        stream.rtmpTargets.forEach { it.stream.sendVideo(videoBuffer.duplicate(), NalUnits.info(info), TrackType.VIDEO) }
        stream.rtspTargets.forEach { it.sendVideo(videoBuffer.duplicate()) }
        stream.srtTargets.forEach { it.sendVideo(videoBuffer.duplicate()) }
        stream.udpTargets.forEach { it.sendVideo(videoBuffer.duplicate()) }
    }

    override fun onVideoFormat(mediaFormat: MediaFormat) {
        // Format changes are not forwarded to the targets.
    }

    override fun onSpsPps(sps: ByteBuffer, pps: ByteBuffer?, vps: ByteBuffer?) {
        // Parameter sets are duplicated once, then again for each client, so one client's reading
        // cannot shift another's positions.
        val spsCopy = sps.duplicate()
        val ppsCopy = pps?.duplicate()
        val vpsCopy = vps?.duplicate()
        stream.rtmpTargets.forEach {
            val spsBuffer = spsCopy.duplicate()
            val ppsBuffer = ppsCopy?.duplicate()
            val vpsBuffer = vpsCopy?.duplicate()
            Log.i("RtmpClient", "send sps and pps")
            val client = it.stream
            // Build the codec specific header from the parameter sets
            val header: VideoHeader = when (client.settings.codec.ordinal) {
                0 -> {
                    // Ordinal 0 requires pps. A missing pps throws and stops header building for
                    // the remaining RTMP clients.
                    if (ppsBuffer == null) {
                        throw IllegalArgumentException("pps can't be null with h264")
                    }
                    val nalHeader = NalHeader(0)
                    // The header carries the trimmed sps followed by the trimmed pps as one
                    // concatenated buffer.
                    nalHeader.data = Buffers.concat(arrayOf(NalUnits.trim(spsBuffer), NalUnits.trim(ppsBuffer)))
                    nalHeader
                }
                1 -> {
                    if (vpsBuffer == null || ppsBuffer == null) {
                        throw IllegalArgumentException("pps or vps can't be null with h265")
                    }
                    val nalHeader = NalHeader(1)
                    // Ordinal 1 requires vps and pps, and concatenates trimmed sps, pps and vps in
                    // that order.
                    nalHeader.data = Buffers.concat(
                        arrayOf(NalUnits.trim(spsBuffer), NalUnits.trim(ppsBuffer), NalUnits.trim(vpsBuffer))
                    )
                    nalHeader
                }
                2 -> DefaultHeader()
                3 -> {
                    val rawHeader = RawHeader(1)
                    // Ordinal 3 keeps the sps duplicate itself, while ordinal 4 stores a copy made
                    // by NalUnits.
                    rawHeader.data = spsBuffer
                    rawHeader
                }
                4 -> {
                    val rawHeader = RawHeader(0)
                    rawHeader.data = NalUnits.copy(spsBuffer)
                    rawHeader
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Each client's header is replaced on every call, so the latest parameter sets win.
            client.videoHeader = header
        }
        stream.rtspTargets.forEach { Log.i("RtspClient", "send sps and pps") }
        stream.srtTargets.forEach { Log.i("SrtClient", "send sps and pps") }
        stream.udpTargets.forEach { Log.i("UdpClient", "send sps and pps") }
    }
}
