package app.stats

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Coroutine body for StatsReporter. It starts a loop that reports bitrate and
// stats once a second while the reporter runs, then hands over to the
// reporter's own run().
internal suspend fun CoroutineScope.launchStats(reporter: StatsReporter) {
    launch {
        while (reporter.scope.isActive && reporter.running) {
            try {
                // Take and reset the byte counter in one atomic step.
                val bytes = reporter.pendingBytes.getAndSet(0)
                // Bytes per one-second tick times 8 gives bits per second, e.g. 125000 bytes ->
                // 1000000.
                reporter.sender.send(8 * bytes)

                val reportSink = reporter.reportSink
                var queueDepth = 0L
                reporter.frameBuffer.queue.forEach { queueDepth += it.info.size }
                reportSink.report(
                    queueDepth,
                    bytes,
                    reporter.totalBytes.get(),
                    reporter.sender.window,
                    reporter.currentFps(),
                )
            } catch (e: CancellationException) {
                // Rethrow so cancellation ends the loop rather than being logged as a failure by
                // the generic catch.
                throw e
            } catch (e: Exception) {
                Log.e(reporter.tag, "bitrate/stats reporting failed", e)
            }
            delay(1000)
        }
    }
    // launch returns at once, so run() proceeds alongside the reporting loop.
    reporter.run()
}
