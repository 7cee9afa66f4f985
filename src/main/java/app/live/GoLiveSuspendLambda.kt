/*
 * Runs the go-live sequence as a suspend function. While holding goLiveMutex it validates the
 * enabled destinations, registers Instagram accounts that have no stored session with
 * ManualIngest, prepares each destination, unbinds CameraX use cases, picks a supported quality
 * and frame rate, and starts BroadcastService. After the lock is released it polls the service
 * until it reports live, then records whether there are platform targets and whether Live Producer
 * confirmation is still pending. Any failure other than cancellation releases the prepared
 * platform destinations and resets broadcast state, and sessionBusy is cleared in every case.
 */
package app.live

import androidx.camera.lifecycle.ProcessCameraProvider
import com.valronor.app.broadcast.BroadcastService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import model.Destination
import chat.Platform
import model.StreamConfig
import model.VideoSource
import streaming.ManualIngest
import capture.getFrameRates
import capture.getResolutionLabels

/**
 * Checks the enabled destinations, prepares them, starts [BroadcastService]
 * and waits for the broadcast to come up.
 */
class GoLiveSuspendLambda(private val appState: AppState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Platform destinations prepared so far; released again if going live fails.
        val liveTargets = ArrayList<Destination>()
        try {
            // The lock makes concurrent go-live attempts take turns through validation and service
            // start; the wait for live status comes after the block, so it is not held while
            // polling.
            appState.goLiveMutex.withLock {
                val enabled = appState.accountRepository.destinations.value.filter { it.enabled }
                require(enabled.isNotEmpty()) { "Connect and enable an account before going live." }
                // Only CUSTOM destinations may lack an accountId. Otherwise require throws
                // IllegalArgumentException, which the catch below turns into the status message.
                require(enabled.all { it.accountId != null || it.platform == Platform.CUSTOM }) {
                    "Reconnect legacy destinations through account login."
                }

                // Instagram accounts without a stored session stream through Live Producer.
                val producerDestinations = enabled.filter {
                    it.platform == Platform.INSTAGRAM &&
                        appState.prefs.getStringPref("INSTAGRAM.session." + it.accountId) == null
                }
                for (destination in producerDestinations) {
                    require(destination.isRtmpReady) {
                        "Prepare a fresh Instagram Live Producer URL and key in Accounts first."
                    }
                    // The registered name is the part before the middle dot, trimmed, so "Studio ·
                    // Instagram" registers as "Studio".
                    ManualIngest.register(
                        destination.name.substringBefore('\u00b7').trim(),
                        destination.serverUrl,
                        destination.streamKey
                    )
                }
                if (appState.captureSourceFlow.value == VideoSource.META_GLASSES) {
                    require(BroadcastService.isGlassesPreviewActive()) {
                        "Start the glasses camera preview before going live."
                    }
                }

                for (destination in enabled) {
                    appState.prepareDestination(destination, true)
                    // Only these four platforms enter liveTargets, so a CUSTOM destination is
                    // prepared but is not released by the failure path.
                    if (listOf(Platform.TIKTOK, Platform.FACEBOOK, Platform.YOUTUBE, Platform.INSTAGRAM)
                            .contains(destination.platform)
                    ) {
                        liveTargets.add(destination)
                    }
                }

                val orientationFlow = appState.captureOrientationFlow
                val frameRateFlow = appState.captureFpsFlow
                val sourceFlow = appState.captureSourceFlow
                // The repository is read again here rather than reusing enabled, so this list and
                // the service start use its value as of this point.
                val selected = appState.accountRepository.destinations.value.filter { it.enabled }
                require(selected.all { it.isRtmpReady }) {
                    "Your provider has not enabled LIVE broadcasting for every selected account."
                }
                val glasses = VideoSource.META_GLASSES
                if (sourceFlow.value == glasses) {
                    require(BroadcastService.isGlassesPreviewActive()) {
                        "Start the glasses camera preview before going live."
                    }
                }
                // CameraX is unbound for every source except glasses without picture-in-picture.
                if (sourceFlow.value != glasses || appState.pipEnabledFlow.value) {
                    ProcessCameraProvider.getInstance(appState.getApplication()).get().unbindAll()
                }

                // Fall back to defaults the source supports.
                val source = sourceFlow.value
                var quality = appState.captureQualityFlow.value
                var fps = frameRateFlow.value
                val orientation = orientationFlow.value
                // A quality or rate not offered by the current source falls back to "720p", and
                // fps falls back to 24 for glasses or 30 for any other source.
                if (!getResolutionLabels(source).contains(quality)) {
                    quality = "720p"
                }
                if (!getFrameRates(source).contains(fps)) {
                    fps = if (source == glasses) 24 else 30
                }
                // getResolution yields width, height and bitrate, destructured in that order.
                val (width, height, bitrate) = StreamConfig(source, quality, fps, orientation).getResolution()

                BroadcastService.start(
                    appState.getApplication(),
                    selected.map { it.copy(title = appState.broadcastTitleFlow.value) },
                    sourceFlow.value,
                    orientationFlow.value,
                    width,
                    height,
                    fps,
                    bitrate
                )
                appState.statusMessage.value = "Starting live broadcast\u2026"
            }

            // Give the service up to 50 polls of 100 ms to report that it is live.
            repeat(50) {
                // Once the service reports live, the remaining iterations skip the delay, so the
                // wait lasts at most about five seconds.
                if (!BroadcastService.currentState().isLive) {
                    delay(100L)
                }
            }
            require(BroadcastService.currentState().isLive) {
                "The broadcast could not start. Check camera/microphone permissions."
            }
            appState.hasPlatformTargets = liveTargets.isNotEmpty()
            // This rechecks the producer condition against the current repository value, after the
            // lock is released.
            appState.awaitingProducerConfirmation = appState.accountRepository.destinations.value.any {
                it.enabled && it.platform == Platform.INSTAGRAM &&
                    appState.prefs.getStringPref("INSTAGRAM.session." + it.accountId) == null
            }
            appState.publishLiveState()
            if (appState.awaitingProducerConfirmation) {
                appState.statusMessage.value = "Sending video. Confirm Go live in Instagram Live Producer."
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation intact and skips the cleanup, though finally
            // still runs.
            throw e
        } catch (e: Exception) {
            for (destination in liveTargets) {
                // runCatching lets the remaining releases run and keeps the original error as the
                // reported message.
                runCatching { appState.releaseDestination(destination) }
            }
            appState.resetBroadcast()
            appState.liveSession.value = null
            // The exception's message is used when present, such as a require text; a null message
            // falls back to this generic text.
            appState.statusMessage.value = e.message ?: "Could not prepare broadcast"
        } finally {
            // Runs after success, failure and cancellation alike.
            appState.sessionBusy.value = false
        }
    }
}
