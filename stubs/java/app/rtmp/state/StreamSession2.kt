package app.rtmp.state

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import media.MediaFrame

// Stand-in (RTMP replacement) under the code's name for RootEncoder's RtmpSender: the
// send cache of one connection (frames wait here; a full cache drops the frame and counts it
// as dropped) and its failure handling. Only what the code names.
class StreamSession2 {
    @JvmField var verbose = true
    @JvmField val cache = Cache(300)
    @JvmField val droppedFrames = java.util.concurrent.atomic.AtomicLong()

    class Cache(@JvmField var capacity: Int) {
        @JvmField val queue = LinkedBlockingQueue<MediaFrame>()
    }

    fun offer(frame: MediaFrame) {
        if (cache.queue.size >= cache.capacity) {
            droppedFrames.incrementAndGet()
            return
        }
        cache.queue.offer(frame)
    }

    fun take(): MediaFrame? = cache.queue.poll(200, TimeUnit.MILLISECONDS)

    /** Drops what is queued after a failure, so a reconnect starts from fresh frames. */
    suspend fun handleFailure() { cache.queue.clear() }
    /** How full the send cache is, in percent (BitrateAdaptationJob's congestion check). */
    fun c(): Float = cache.queue.size * 100f / cache.capacity
}
