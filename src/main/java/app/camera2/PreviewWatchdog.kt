/*
 * Polls the view model every 2 s, after a first 2 s wait, to keep the glasses preview running.
 * When a stream is wanted but none exists and nothing else is starting one, it restarts a paused
 * session and resumes the stream. When a stream exists but more than 8 s have passed since the
 * later of its two start references, it rebinds the preview. During a live broadcast it retries
 * each time; otherwise it retries once with the default config, then stops the preview with a
 * message. isCapturing marks a rebind in progress, so other polls skip overlapping work.
 */
package app.camera2

import android.os.SystemClock
import app.broadcast.control2.BroadcastControl
import app.preview.PreviewRebindAction
import com.meta.wearable.dat.core.session.DeviceSessionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class PreviewWatchdog(private val viewModel: CameraViewModel) {

  suspend operator fun invoke() {
    delay(2000L)
    while (true) {
      val shouldResumeStream =
          viewModel.isStreamRequested &&
              viewModel.stream == null &&
              !viewModel.uiState.value.isStartingStream &&
              !viewModel.uiState.value.showCameraPermissionRedirectConfirm

      if (shouldResumeStream) {
        // isCapturing also blocks this resume while a rebind is running.
        if (!viewModel.isCapturing) {
          if (viewModel.uiState.value.sessionState == DeviceSessionState.PAUSED) {
            viewModel.session?.start()
          }
          viewModel.resumeStream()
        }
      }

      if (viewModel.isStreamRequested || BroadcastControl.currentState().isLive) {
        if (viewModel.stream != null && !viewModel.isCapturing) {
          // The later of the two timestamps starts the 8 s window, so whichever was set last
          // counts.
          val startRef =
              maxOf(
                  viewModel.pendingDelayMillis, viewModel.startElapsedMillis)
          // No video for 8 s: rebind the preview
          if (SystemClock.elapsedRealtime() - startRef > 8000L) {
            viewModel.isCapturing = true
            try {
              val live = BroadcastControl.currentState().isLive
              val previewAttempt = viewModel.retryCount
              // retryCount is 0 on the first non-live timeout, which gives RETRY_MEDIUM. After it
              // rises to 1, the next timeout gives STOP_PREVIEW. Live retries never change it.
              val nextAction =
                  if (live) {
                    PreviewRebindAction.RETRY_LIVE
                  } else if (previewAttempt == 0) {
                    PreviewRebindAction.RETRY_MEDIUM
                  } else {
                    PreviewRebindAction.STOP_PREVIEW
                  }
              if (nextAction == PreviewRebindAction.STOP_PREVIEW) {
                // Clearing isStreamRequested keeps the resume branch at the top of the loop from
                // restarting the stream on later polls.
                viewModel.isStreamRequested = false
                viewModel.stopStream()
                viewModel.session?.stop()
                viewModel.cancelSessionJobs()
                viewModel.uiState.update {
                  it.copy(
                      sessionState = DeviceSessionState.IDLE, isStartingStream = false)
                }
                viewModel.messages.show(
                    "Camera access may be allowed, but the glasses did not send video after two " +
                        "attempts. Check Meta AI and the glasses, then tap Start preview again.")
              } else {
                if (nextAction == PreviewRebindAction.RETRY_MEDIUM) {
                  viewModel.retryCount++
                  viewModel.useDefaultConfig = true
                }
                viewModel.messages.show(
                    if (nextAction == PreviewRebindAction.RETRY_LIVE) {
                      "Glasses video paused. Reconnecting while your LIVE stays open."
                    } else {
                      "No glasses video arrived. Retrying preview once at medium quality…"
                    },
                )
                // An active recording goes through captureMedia before the stream is torn down.
                if (viewModel.uiState.value.isRecording) {
                  viewModel.captureMedia()
                }
                viewModel.stopStream()
                // A session that is not fully STARTED is stopped and reset to IDLE, so the resume
                // starts from a fresh session.
                if (!viewModel.uiState.value.isSessionStarted) {
                  viewModel.session?.stop()
                  viewModel.cancelSessionJobs()
                  viewModel.uiState.update { it.copy(sessionState = DeviceSessionState.IDLE) }
                }
                // Waits 1 s after stopping, then resumes only if a stream is still wanted or a
                // broadcast is live.
                delay(1000L)
                val shouldResume =
                    viewModel.isStreamRequested ||
                        BroadcastControl.currentState().isLive
                if (shouldResume) viewModel.resumeStream()
              }
            } finally {
              // Runs even when a call throws or the coroutine is cancelled, so the guard never
              // stays set.
              viewModel.isCapturing = false
            }
          }
        }
      }
      delay(2000L)
    }
  }
}
