/*
 * Runs when a secured stream is ready. It stores the stream, link, securer, rollover bytes, role
 * and result callback into the session through UpdateSessionCallback, and then interrupts the
 * securer. After that, it prepares the link's writer and schedules a first read task on the
 * writer's scheduler, whose callback is a ReadCallback for this link. The session update is done
 * before the securer is interrupted and reading is scheduled.
 */
package securelink

import com.facebook.wearable.airshield.securer.Stream
import com.facebook.wearable.airshield.securer.StreamSecurer
import link.Link
import logging.GattLog
import read.ReadCallback
import result.GattResult
import tasks.DelayedWrite

class StreamReadyCallback(
    private val owner: SecureLink,
    private val link: Link,
    private val securer: StreamSecurer,
    private val asMain: Boolean,
    private val onResult: (GattResult) -> Unit,
) : (Stream, ByteArray) -> Unit {
    override operator fun invoke(stream: Stream, rollover: ByteArray) {
        GattLog.log.i(owner.tag, "onStreamReady")
        owner.updateSession(
            UpdateSessionCallback(
                stream,
                link,
                securer,
                rollover,
                asMain,
                onResult,
            ),
        )
        securer.interrupt()
        val writer = owner.writer
        writer.prepare()
        val readCallback = ReadCallback(11, owner)
        writer.scheduler.run {
            canReadInPlace()
            val readTask = DelayedWrite(8)
            readTask.callback = readCallback
            readTask.writer = writer
            scheduleRead(readTask)
        }
    }
}
