/*
 * Adjusts the live video bitrate every two seconds while the service is live. Each round it
 * publishes the dropped-frame total and the current bitrate. It then checks whether any
 * destination's sender reports 70 or more. If one does, it cuts the bitrate using the smallest
 * positive pending-frame count; after five quiet rounds in a row it raises the bitrate a step
 * instead. encoderConfig carries the bitrate and the quiet-round count between rounds, and a
 * changed value is written to service.bitrate and pushed to the encoder.
 */
package app.broadcast.control

import android.os.Bundle
import android.util.Log
import com.google.android.gms.internal.mlkit_vision_internal_vkp.N1_2
import com.valronor.app.broadcast.BroadcastService
import app.broadcast.control2.BroadcastControl.wasStartedRecently
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class BitrateAdaptationJob(
    private val service: BroadcastService,
    private val encoderConfig: N1_2,
    private val session: app.stream.StreamSession,
) {
    suspend fun run(scope: CoroutineScope) {
        if (!scope.isActive || !service.live) return
        delay(2_000)
        while (true) {
            // Re-acquired every round with a ten-minute timeout, so the lock lapses by itself if
            // this loop stops.
            service.wakeLock?.acquire(10 * 60 * 1_000L)
            var dropped = 0L
            // A destination whose counter cannot be read adds 0 to the total.
            service.targets.indices.forEach { index -> dropped += runCatching { session.b(index).sender.droppedFrames.get() }.getOrDefault(0L) }
            BroadcastService.state.updateAndGet {
                it.copy(
                    cameraRecovering = service.glassesSource != null && !wasStartedRecently(),
                    droppedVideoFrames = dropped,
                    bitrate = service.bitrate,
                )
            }
            // True when any destination's send queue is at least 70% full.
            val healthy = service.targets.indices.any { index ->
                runCatching {
                    val adaptive = session.b(index).sender
                    require(70f in 0f..100f) { "the value must be in range 0 to 100" }
                    adaptive.c() >= 70f
                }.getOrDefault(false)
            }
            val queuedBytes = synchronized(service) {
                // Read under the service lock, which StreamConnection also holds while removing
                // connected targets; the result is 0 when no connected target has a positive
                // count.
                service.connectedTargets.mapNotNull(service.pendingFrames::get).filter { it > 0L }.minOrNull() ?: 0L
            }
            // Fields of encoderConfig: a = maximum, b = minimum, c = current bitrate, d = stable rounds.
            if (healthy) {
                encoderConfig.d = 0
                // Example: 628,000 queued gives (628,000 - 128,000) × 0.82 = 410,000; at or below
                // 128,000 queued, a current 2,000,000 gives 1,500,000. The minOf keeps this branch
                // from ever raising the bitrate.
                val queueTarget = if (queuedBytes > 128_000L) ((queuedBytes - 128_000L) * 0.82).toInt() else encoderConfig.c * 3 / 4
                encoderConfig.c = minOf(
                    encoderConfig.c,
                    queueTarget.coerceIn(encoderConfig.b, encoderConfig.a),
                )
            } else if (encoderConfig.c < encoderConfig.a) {
                encoderConfig.d++
                if (encoderConfig.d >= 5) {
                    // The step is an eighth of the maximum but at least 150,000, so a maximum of
                    // 4,000,000 adds 500,000, capped at the maximum.
                    encoderConfig.c = (encoderConfig.c + maxOf(encoderConfig.a / 8, 150_000)).coerceAtMost(encoderConfig.a)
                    encoderConfig.d = 0
                }
            }
            if (encoderConfig.c != service.bitrate) {
                service.bitrate = encoderConfig.c
                runCatching {
                    val encoder = session.c()
                    if (encoder.i) {
                        encoder.F = encoderConfig.c
                        val bundle = Bundle()
                        bundle.putInt("video-bitrate", encoderConfig.c)
                        try {
                            encoder.g.setParameters(bundle)
                        } catch (e: IllegalStateException) {
                            Log.e(encoder.a, "encoder need be running", e)
                        }
                    }
                }
                val status = if (healthy) "Cellular bandwidth changed · stabilizing video" else BroadcastService.state.get().status
                BroadcastService.state.updateAndGet {
                    it.copy(status = status)
                }
            }
            if (!scope.isActive || !service.live) return
            delay(2_000)
        }
    }
}
