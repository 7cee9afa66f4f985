package com.meta.wearable.dat.mockdevice.internal.motion

import android.os.Handler
import android.os.HandlerThread
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuDataEvent
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSample as ProtoMotionSample
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.roundToLong
import logging.AppLogger

/**
 * A [MotionSource] that replays a recording. The loaded proto-shaped [ProtoMotionSample]s are emitted
 * at the requested rate, using each sample's own [ProtoMotionSample.getTimestampNs] verbatim - the
 * clock is never re-synthesized. When looping is enabled the recording restarts from the first sample
 * after the last one; otherwise replay stops at the end.
 *
 * The recording is swapped in via [setRecording] before a stream is started.
 */
class ReplayMotionSource : MotionSource {

    /**
     * The emit and the generation bump share this lock, so once stop() leaves its synchronized
     * block no run() is mid-emit and any later run() sees the new generation.
     */
    private val emitLock = Any()
    // Bumped on every stop and start so an in-flight replay can tell when it has been superseded
    // and stop emitting.
    private val generation = AtomicInteger(0)

    /**
     * Read once per start(), so setRecording during a stream only affects the next start().
     */
    @Volatile private var recording: List<ProtoMotionSample> = emptyList()
    @Volatile private var loop: Boolean = false
    @Volatile private var thread: HandlerThread? = null

    override fun isAvailable(): Boolean =
        true

    /** Swaps in the proto-shaped recording to replay and whether to loop it. */
    fun setRecording(samples: List<ProtoMotionSample>, loop: Boolean) {
        recording = samples
        this.loop = loop
    }

    override fun start(rate: ImuSamplingRate, onSample: (ImuDataEvent) -> Unit): Boolean {
        // Only one replay thread exists at a time; stop() also silences any earlier runnable.
        stop()
        val gen = generation.incrementAndGet()
        val samples = recording
        val loopRecording = loop
        // Fixed delay per rate, with a floor of 1 ms: 24 Hz gives 1000 / 24 = 41.67, rounded to 42
        // ms; 60 Hz gives 17 ms; an unmapped rate falls back to 10 Hz, which is 100 ms. Sample
        // timestamps are never adjusted to match.
        val intervalMs = max(1L, (1000.0 / rate.toHz()).roundToLong())

        val thread = HandlerThread("MockMotionReplayThread").apply { start() }
        this.thread = thread
        val handler = Handler(thread.looper)

        handler.post(
            object : Runnable {
                // Touched only on the replay thread.
                private var index = 0

                override fun run() {
                    synchronized(emitLock) {
                        // Emit only while this stream is still the active one; once stop() /
                        // a re-start bumps the generation, this replay goes quiet.
                        if (gen != generation.get() || index >= samples.size) return
                        try {
                            onSample(
                                ImuDataEvent.newBuilder().addSamples(samples[index]).build()
                            )
                        } catch (t: Throwable) {
                            // An exception on this HandlerThread escapes the loop's message
                            // dispatch and kills the thread, wedging every subsequent stream.
                            // Isolate it and tear this replay down so a new stream can start.
                            AppLogger.error(
                                TAG,
                                "Replay onSample threw; stopping replay to avoid wedging the source",
                                t,
                            )
                            // Runs on the replay thread while holding emitLock; the lock is
                            // reentrant, and stop() skips the join for its own thread.
                            this@ReplayMotionSource.stop()
                            return
                        }
                        index++
                        if (index >= samples.size) {
                            // Without looping the chain simply ends and the thread stays alive
                            // until stop(). With looping, timestamps jump back to the first
                            // sample's value.
                            if (!loopRecording) return
                            index = 0
                        }
                        handler.postDelayed(this, intervalMs)
                    }
                }
            }
        )
        // Always true, even for an empty recording, which emits nothing.
        return true
    }

    override fun stop() {
        // Captured before nulling so this call still quits and joins the old thread.
        val current = thread
        synchronized(emitLock) {
            // Bump the generation first so the replay thread stops emitting before it is quit,
            // then quit the looper, then join the thread for bounded shutdown. This prevents the
            // replay from continuing to emit events after this call returns.
            generation.incrementAndGet()
        }
        // Null out thread reference first so a subsequent start() cannot observe the dying
        // thread and interact with it during the join window.
        thread = null
        // Quitting drops any pending postDelayed message.
        current?.quit()
        // Avoid deadlock when stop() is called from the replay thread itself (e.g., when
        // an earlier sample callback throws and the exception handler calls stop()). Join
        // the thread (with timeout) to ensure it has actually died before returning.
        if (current != null && current != Thread.currentThread()) {
            try {
                @Suppress("ThreadBlockingJoin") // never joined from the replay thread itself
                current.join(1_000)
                if (current.isAlive) {
                    AppLogger.warning(TAG, "Replay thread did not terminate within 1000ms; continuing shutdown")
                }
            } catch (e: InterruptedException) {
                // Restores the interrupt flag for the caller.
                Thread.currentThread().interrupt()
            }
        }
    }

    private fun ImuSamplingRate.toHz(): Int =
        when (this) {
            ImuSamplingRate.IMU_SAMPLING_RATE_5HZ -> 5
            ImuSamplingRate.IMU_SAMPLING_RATE_15HZ -> 15
            ImuSamplingRate.IMU_SAMPLING_RATE_24HZ -> 24
            ImuSamplingRate.IMU_SAMPLING_RATE_30HZ -> 30
            ImuSamplingRate.IMU_SAMPLING_RATE_60HZ -> 60
            else -> 10
        }

    private companion object {
        private const val TAG = "ReplayMotionSource"
    }
}
