/*
 * Simulates a device's display capability. handle checks that the session is running, parses the
 * request bytes into a DisplayRequestPayload, and dispatches on which field is set to a handler
 * that updates shared state and returns a DwaApiResponse. Rendered content is published through a
 * StateFlow. Video streaming only counts received bytes and reports progress as acknowledgements
 * through the sendDisplayEvent callback, apart from the request/response path. Mutable fields are
 * read and written under one lock. Outbound click and playback events are sent only after activate
 * has run while the session is RUNNING; a STOPPED session, deactivate or resetState clears the
 * state.
 */
package com.meta.wearable.dat.mockdevice.internal.capability.display

import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEventPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayRequestPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoCodec
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAck
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAckStatus
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.mockdevice.internal.session.SessionState
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Mock-device handler for [Capability.CAPABILITY_DISPLAY].
 *
 * `START` is a pure capability handshake marker. Each `CONTENT(payload)` replaces the currently
 * rendered content. `STOP` reverts to idle.
 */
internal class DisplayCapabilityHandler(
  private val sessionStateObserver: SessionStateObserver,
  private val sendDisplayEvent: (ByteArray) -> Unit,
) : CapabilityHandler {
  private companion object {
    private const val TAG = "MockDisplayCapabilityHandler"
  }

  override val capability = Capability.CAPABILITY_DISPLAY
  /**
   * The minimum and maximum are both 2, so the declared range covers exactly one version.
   */
  override val minVersion = 2
  override val maxVersion = 2
  override val requiredPermissions = emptySet<String>()

  /**
   * Guards active, the video fields and sessionStateJob, and serializes writes to _renderedContent
   * so that a clear and a replacement cannot interleave.
   */
  private val lock = Any()
  /**
   * Set only by activate and cleared by every reset path. It gates outbound events in sendClick
   * and sendVideoPlaybackEvent, but handle does not consult it.
   */
  private var active = false
  /**
   * An IO-dispatched scope that hosts the session-state collector launched by activate.
   */
  private val scope =
      WearableCoroutineScopes.applicationScopeOf(
          WearableDispatchers.io()
      )
  /**
   * Holds at most one collector: activate cancels any previous job before storing a new one, and
   * resetState detaches and cancels it.
   */
  private var sessionStateJob: Job? = null

  /**
   * Null means nothing is rendered; otherwise this holds the bytes of the last non-empty content
   * request.
   */
  private val _renderedContent = MutableStateFlow<ByteArray?>(null)
  val renderedContent: StateFlow<ByteArray?> =
      _renderedContent.asStateFlow()

  // Video stream state (mock: only counts received bytes)
  private var videoStreamActive = false
  /**
   * Ensures that the STARTED playback event fires once per stream, on the first non-empty chunk.
   */
  private var videoPlaybackStarted = false
  /**
   * A running total since the stream started; chunks of 100 and then 250 bytes produce
   * acknowledgements reporting 100 and then 350.
   */
  private var videoBytesReceived = 0L

  /**
   * Wraps the serialized handler payload in an OK response that is tied to the request's message
   * id.
   */
  private fun capabilityResponse(
      requestMessageId: String,
      payload: DisplayResponsePayload,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(requestMessageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapabilityResponsePayload(payload.toByteString())
          .build()

  /**
   * Resets all capability state but leaves sessionStateJob running, so the collector keeps
   * watching. It is called whenever a check finds the session not running.
   */
  internal fun clearForStoppedSession() {
    synchronized(lock) {
      active = false
      videoStreamActive = false
      videoPlaybackStarted = false
      videoBytesReceived = 0
      _renderedContent.value = null
    }
  }

  /**
   * Pushes an acknowledgement through the event callback rather than the response. An empty
   * errorMessage is the default for READY acknowledgements.
   */
  private fun sendVideoStreamAck(
      status: VideoStreamAckStatus,
      bytesReceived: Long,
      errorMessage: String = "",
  ) {
    val payload =
        DisplayEventPayload.newBuilder()
            .setVideoStreamAck(
                VideoStreamAck.newBuilder()
                    .setStatus(status)
                    .setBytesReceived(bytesReceived)
                    .setErrorMessage(errorMessage)
                    .build()
            )
            .build()
    sendDisplayEvent(payload.toByteArray())
  }

  /**
   * Every error built here is marked non-recoverable.
   */
  private fun errorResponse(
      requestMessageId: String,
      code: ErrorCode,
      message: String,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(requestMessageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(code)
                  .setMessage(message)
                  .setRecoverable(false)
                  .build()
          )
          .build()

  /**
   * Handle DISPLAY_CLEAR. Discards any rendered content and returns a success response.
   */
  private fun handleDisplayClear(requestMessageId: String): DwaApiResponse {
    synchronized(lock) {
      _renderedContent.value = null
    }
    val responsePayload =
        DisplayResponsePayload.newBuilder()
            .setDisplayClear(DisplayClearResponse.getDefaultInstance())
            .build()
    return capabilityResponse(requestMessageId, responsePayload)
  }

  /**
   * Handle DISPLAY_CONTENT. Replaces the currently rendered content with the new payload. An empty
   * payload is rejected as an invalid request.
   */
  private fun handleDisplayContent(
      requestMessageId: String,
      payload: DisplayRequestPayload,
  ): DwaApiResponse {
    // Reached only when the content field is set, but its inner payload can still be an empty byte
    // string.
    val bytes = payload.displayContent.payload.toByteArray()
    // A rejected request leaves any previously rendered content in place.
    if (bytes.isEmpty()) {
      return errorResponse(
          requestMessageId,
          ErrorCode.ERROR_CODE_INVALID_REQUEST,
          "Display content is missing a payload",
      )
    }

    synchronized(lock) {
      _renderedContent.value = bytes
    }

    AppLogger.info(TAG, "Captured display content (${bytes.size} bytes)")

    val responsePayload =
        DisplayResponsePayload.newBuilder()
            .setDisplayContent(DisplayResponse.getDefaultInstance())
            .build()
    return capabilityResponse(requestMessageId, responsePayload)
  }

  /**
   * Handle DISPLAY_START. A pure handshake with no state change.
   */
  private fun handleDisplayStart(requestMessageId: String): DwaApiResponse {
    // Leaves active and the rendered content untouched and always reports started=true.
    val responsePayload =
        DisplayResponsePayload.newBuilder()
            .setDisplayStart(DisplayStartResponse.newBuilder().setStarted(true).build())
            .build()
    return capabilityResponse(requestMessageId, responsePayload)
  }

  /**
   * Handle DISPLAY_STOP. Reverts to idle — discards any rendered content.
   */
  private fun handleDisplayStop(requestMessageId: String): DwaApiResponse {
    synchronized(lock) {
      _renderedContent.value = null
    }
    val responsePayload =
        DisplayResponsePayload.newBuilder()
            .setDisplayStop(DisplayStopResponse.newBuilder().setStopped(true).build())
            .build()
    return capabilityResponse(requestMessageId, responsePayload)
  }

  // -- Video handlers ---------------------------------------------------------

  private fun handleVideoStreamStart(
      requestMessageId: String,
      payload: DisplayRequestPayload,
  ): DwaApiResponse {
    val start = payload.videoStreamStart
    // Only MP4 is accepted. A rejection sends an ERROR acknowledgement with 0 bytes as well as the
    // error response, and it does not disturb a stream that is already running.
    if (start.codec != VideoCodec.VIDEO_CODEC_MP4) {
      sendVideoStreamAck(VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_ERROR, 0, "Unsupported codec")
      return errorResponse(
          requestMessageId,
          ErrorCode.ERROR_CODE_INVALID_REQUEST,
          "Unsupported video codec",
      )
    }

    // The check and the set happen in one locked step, so two concurrent starts cannot both
    // succeed. A successful start zeroes the counters.
    val started =
        synchronized(lock) {
          if (videoStreamActive) {
            false
          } else {
            videoStreamActive = true
            videoPlaybackStarted = false
            videoBytesReceived = 0
            true
          }
        }
    // A second start while a stream is active is reported as an internal error, and the running
    // stream and its byte count are kept.
    if (!started) {
      sendVideoStreamAck(
          VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_ERROR,
          0,
          "Video is already playing",
      )
      return errorResponse(
          requestMessageId,
          ErrorCode.ERROR_CODE_INTERNAL_ERROR,
          "Video is already playing",
      )
    }

    // The READY acknowledgement with 0 bytes signals that data chunks may follow. The response
    // carries an empty payload.
    sendVideoStreamAck(VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_READY, 0)
    return DisplayResponsePayload.getDefaultInstance().let {
      capabilityResponse(requestMessageId, it)
    }
  }

  /**
   * Adds each chunk to the running byte count, acknowledges the new total, and emits STARTED on
   * the first non-empty chunk.
   */
  private fun handleVideoData(requestMessageId: String, payload: DisplayRequestPayload): DwaApiResponse {
    val chunk = payload.videoData
    val result =
        synchronized(lock) {
          // With no active stream the chunk is dropped and no acknowledgement is sent; the elvis
          // branch below still returns an OK response.
          if (!videoStreamActive) return@synchronized null
          videoBytesReceived += chunk.data.size()
          // For example, an empty first chunk leaves the flag false, and a following 10-byte chunk
          // sets it and triggers STARTED.
          val shouldStartPlayback = !videoPlaybackStarted && chunk.data.size() > 0
          if (shouldStartPlayback) {
            videoPlaybackStarted = true
          }
          // The values are captured under the lock so that the callbacks below run after it is
          // released.
          videoBytesReceived to shouldStartPlayback
        } ?: return DisplayResponsePayload.getDefaultInstance().let {
          capabilityResponse(requestMessageId, it)
        }

    val (bytesReceived, startedPlayback) = result

    sendVideoStreamAck(VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_READY, bytesReceived)
    if (startedPlayback) {
      // The event goes out only if the session is running and the capability is active, as checked
      // in sendVideoPlaybackEvent.
      sendVideoPlaybackEvent(VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STARTED)
    }

    return DisplayResponsePayload.getDefaultInstance().let { capabilityResponse(requestMessageId, it) }
  }

  private fun handleVideoStop(requestMessageId: String): DwaApiResponse {
    // Resets the counters even when no stream is active, so repeated stops return the same OK
    // response.
    synchronized(lock) {
      videoStreamActive = false
      videoPlaybackStarted = false
      videoBytesReceived = 0
    }
    // VIDEO_STOP sends no VIDEO_STREAM_ACK; a VIDEO_EVENT with type=STOPPED is sent through the
    // event stream instead.
    sendVideoPlaybackEvent(VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STOPPED)
    return DisplayResponsePayload.getDefaultInstance().let {
      capabilityResponse(requestMessageId, it)
    }
  }

  /**
   * Returns true only when the event was handed to the callback. A non-running session also clears
   * all state.
   */
  fun sendVideoPlaybackEvent(type: VideoPlaybackEventType): Boolean {
    if (!isSessionRunning()) {
      clearForStoppedSession()
      return false
    }
    if (!isActive()) return false

    val payload =
        DisplayEventPayload.newBuilder()
            .setVideoEvent(
                VideoPlaybackEvent.newBuilder().setType(type).build()
            )
            .build()
    sendDisplayEvent(payload.toByteArray())
    return true
  }

  /**
   * Reads a snapshot of the observer's current state, not a subscription.
   */
  private fun isSessionRunning(): Boolean = sessionStateObserver.sessionState.value == SessionState.RUNNING

  /**
   * Used when the payload has none of the recognized request fields set.
   */
  private fun unsupportedResponse(requestMessageId: String, message: String): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(requestMessageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                  .setMessage(message)
                  .setRecoverable(false)
                  .build()
          )
          .build()

  /**
   * If the session is not running, this clears state and returns without setting active or
   * starting a collector.
   */
  override fun activate() {
    if (!isSessionRunning()) {
      clearForStoppedSession()
      return
    }
    synchronized(lock) {
      active = true
      // Cancelling the previous job keeps repeated activate calls from stacking collectors.
      sessionStateJob?.cancel()
      sessionStateJob =
          scope.launch {
            // A StateFlow collector first receives the current value and then each change, and it
            // runs until the job is cancelled.
            sessionStateObserver.sessionState.collect { state ->
              if (state == SessionState.STOPPED) {
                // Clearing leaves the job alive, so later STOPPED states are handled as well.
                clearForStoppedSession()
              }
            }
          }
    }
  }

  override fun deactivate() {
    resetState()
  }

  /**
   * Every request is refused with CAPABILITY_UNAVAILABLE unless the session is RUNNING; the active
   * flag is not checked here.
   */
  override fun handle(request: DwaRequest, payloadBytes: ByteArray?): DwaApiResponse {
    val requestMessageId = request.header.messageId
    if (!isSessionRunning()) {
      clearForStoppedSession()
      return errorResponse(
          requestMessageId,
          ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
          "Session is not running",
      )
    }

    val payload =
        try {
          // Null bytes parse as an empty message with no field set, which falls through to the
          // unsupported response.
          DisplayRequestPayload.parseFrom(payloadBytes ?: ByteArray(0))
        } catch (exception: Exception) {
          AppLogger.error(TAG, "Failed to parse DisplayRequestPayload", exception)
          return errorResponse(
              requestMessageId,
              ErrorCode.ERROR_CODE_INVALID_REQUEST,
              "Invalid display request payload",
          )
        }

    // Fields are tested in this order, so if more than one were set, the earliest listed would
    // win.
    return when {
      payload.hasDisplayStart() -> handleDisplayStart(requestMessageId)
      payload.hasDisplayStop() -> handleDisplayStop(requestMessageId)
      payload.hasDisplayContent() -> handleDisplayContent(requestMessageId, payload)
      payload.hasDisplayClear() -> handleDisplayClear(requestMessageId)
      payload.hasVideoStreamStart() -> handleVideoStreamStart(requestMessageId, payload)
      payload.hasVideoData() -> handleVideoData(requestMessageId, payload)
      payload.hasVideoStop() -> handleVideoStop(requestMessageId)
      else -> unsupportedResponse(requestMessageId, "Unsupported display request type")
    }
  }

  override fun isActive(): Boolean =
    synchronized(lock) { active }

  /**
   * Availability follows only the session state and is independent of activation.
   */
  override fun isAvailable(): Boolean =
    isSessionRunning()

  /**
   * Same clearing as clearForStoppedSession, and also detaches the collector, which is cancelled
   * after the lock is released.
   */
  fun resetState() {
    val job: Job?
    synchronized(lock) {
      job = sessionStateJob
      sessionStateJob = null
      active = false
      videoStreamActive = false
      videoPlaybackStarted = false
      videoBytesReceived = 0
      _renderedContent.value = null
    }
    job?.cancel()
  }

  /**
   * Send a display click event to the host. Returns false if the capability is not active or there
   * is no active session.
   */
  fun sendClick(identifier: String): Boolean {
    // Returns true only when the click was handed to the callback. A non-running session also
    // clears all state.
    if (!isSessionRunning()) {
      clearForStoppedSession()
      return false
    }
    if (!isActive()) return false

    val payload =
        DisplayEventPayload.newBuilder()
            .setDisplayEvent(
                DisplayEvent.newBuilder()
                    .setClick(ClickEvent.newBuilder().setIdentifier(identifier).build())
                    .build()
            )
            .build()
    sendDisplayEvent(payload.toByteArray())
    return true
  }

}
