/*
 * Serves the mock device's stream capability: handle parses each request payload and routes start
 * and stop commands through a lock-guarded streamActive flag. It answers with an OK, error or
 * unsupported response that carries the request's message id. Each successful start or stop also
 * pushes a serialized StreamEventPayload through sendStreamEvent. activate starts a coroutine that
 * emits a stopped event on its own when the session moves into STOPPED during a stream, and
 * deactivate cancels it and clears both flags.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.stream

import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamEventPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartedEvent
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStoppedEvent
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
import kotlinx.coroutines.launch
import logging.AppLogger

/** Handles DWA stream capability requests for the mock device. */
internal class StreamCapabilityHandler(
    private val sessionStateObserver: SessionStateObserver,
    private val isPermissionGranted: (String) -> Boolean,
    private val sendStreamEvent: (ByteArray) -> Unit,
) : CapabilityHandler {
  override val capability: Capability = Capability.CAPABILITY_STREAM
  override val minVersion: Int = 1
  override val maxVersion: Int = 1
  override val requiredPermissions: Set<String> = setOf(Permission.CAMERA.androidPermissionName)

  /**
   * Guards active, streamActive and sessionStateJob, which are touched both from request calls and
   * from the collector coroutine on the IO dispatcher.
   */
  private val lock = Any()
  private val scope = WearableCoroutineScopes.applicationScopeOf(WearableDispatchers.io())
  private var sessionStateJob: Job? = null
  /**
   * True from a successful start until the next stop, proactive stop or reset; it alone decides
   * whether a double start or a stop with nothing running is rejected.
   */
  private var streamActive = false
  /**
   * Set by activate and cleared by resetState; isActive reports it, and request handling does not
   * consult it.
   */
  private var active = false

  override fun isAvailable(): Boolean =
    true

  override fun handle(request: DwaRequest, capabilityPayload: ByteArray?): DwaApiResponse {
    val requestMessageId = request.header.messageId
    val payload =
        try {
          // A null payload is parsed as zero bytes, which gives a default message with neither
          // command set, so it ends in the unsupported response rather than the parse error.
          StreamRequestPayload.parseFrom(capabilityPayload ?: ByteArray(0))
        } catch (exception: Exception) {
          AppLogger.error(
              tag = TAG,
              message = "Failed to parse StreamRequestPayload",
              throwable = exception,
          )
          return errorResponse(
              requestMessageId = requestMessageId,
              code = ErrorCode.ERROR_CODE_INVALID_REQUEST,
              message = "Invalid stream request payload",
          )
        }

    // Only these two commands are served; any other request type gets RESPONSE_STATUS_UNSUPPORTED
    // with a non-recoverable CAPABILITY_UNSUPPORTED error.
    return when {
      payload.hasStreamStart() -> handleStreamStart(requestMessageId)
      payload.hasStreamStop() -> handleStreamStop(requestMessageId)
      else -> unsupportedResponse(requestMessageId, "Unsupported stream request type")
    }
  }

  override fun activate() {
    // Observe session state so a proactive STREAM_STOPPED event is sent when the session
    // stops while the stream is still active.
    synchronized(lock) {
      active = true
      // Cancelling any earlier collector first leaves at most one observer running after repeated
      // activate calls.
      sessionStateJob?.cancel()
      sessionStateJob =
          scope.launch {
            // Seeding prev with the current state means only a change into STOPPED counts; if the
            // session is already STOPPED at activation, nothing is sent until it leaves and
            // re-enters that state.
            var prev = sessionStateObserver.sessionState.value
            sessionStateObserver.sessionState.collect { state ->
              if (prev != SessionState.STOPPED && state == SessionState.STOPPED) {
                sendProactiveStreamStopped()
              }
              prev = state
            }
          }
    }
  }

  override fun deactivate() {
    synchronized(lock) {
      sessionStateJob?.cancel()
      sessionStateJob = null
    }
    // Runs after the lock is released; resetState takes the lock again and clears streamActive
    // without emitting a stopped event.
    resetState()
  }

  override fun isActive(): Boolean =
    synchronized(lock) { active }

  /**
   * Also called from StreamCapabilityModule.onDisconnect; it clears the two flags only and does
   * not touch sessionStateJob.
   */
  fun resetState() {
    synchronized(lock) {
      active = false
      streamActive = false
    }
  }

  private fun handleStreamStart(requestMessageId: String): DwaApiResponse {
    synchronized(lock) {
      // Checks run in a fixed order and the first failure wins: a second start while streaming
      // reports ALREADY_ACTIVE even if the permission has since been revoked.
      if (streamActive) {
        return errorResponse(
            requestMessageId,
            ErrorCode.ERROR_CODE_CAPABILITY_ALREADY_ACTIVE,
            "Stream is already active",
        )
      }
      if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
        return errorResponse(
            requestMessageId,
            ErrorCode.ERROR_CODE_PERMISSION_DENIED,
            "Camera permission denied",
        )
      }
      if (!isSessionReady()) {
        return errorResponse(
            requestMessageId,
            ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
            "Session is not running",
        )
      }
      // Setting the flag in the same locked block as the checks means that of two concurrent
      // starts only one passes; the event and response below are built outside the lock.
      streamActive = true
    }

    // The started event goes out through sendStreamEvent before the OK response is returned to the
    // caller of handle.
    emit(
        StreamEventPayload.newBuilder()
            .setStreamStarted(StreamStartedEvent.getDefaultInstance())
            .build()
    )

    return capabilityResponse(
        requestMessageId = requestMessageId,
        payload =
            StreamResponsePayload.newBuilder()
                .setStreamStart(StreamStartResponse.newBuilder().setStarted(true).build() as StreamStartResponse)
                .build() as StreamResponsePayload,
    )
  }

  private fun handleStreamStop(requestMessageId: String): DwaApiResponse {
    synchronized(lock) {
      if (!streamActive) {
        return errorResponse(
            requestMessageId,
            ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE,
            "Stream is not active",
        )
      }
      streamActive = false
    }

    emit(
        StreamEventPayload.newBuilder()
            .setStreamStopped(StreamStoppedEvent.getDefaultInstance())
            .build()
    )

    return capabilityResponse(
        requestMessageId = requestMessageId,
        payload =
            StreamResponsePayload.newBuilder()
                .setStreamStop(StreamStopResponse.newBuilder().setStopped(true).build() as StreamStopResponse)
                .build() as StreamResponsePayload,
    )
  }

  /**
   * Sends a proactive STREAM_STOPPED event if a stream is currently active, without a prior
   * STREAM_STOP control request.
   */
  private fun sendProactiveStreamStopped() {
    synchronized(lock) {
      // A session stop while idle, or one after an explicit stop, emits nothing; clearing the flag
      // here also makes a later STREAM_STOP get NOT_ACTIVE.
      if (!streamActive) return
      streamActive = false
    }
    AppLogger.info(TAG, "Proactive stream stop because the session stopped")
    emit(
        StreamEventPayload.newBuilder()
            .setStreamStopped(StreamStoppedEvent.getDefaultInstance())
            .build()
    )
  }

  /**
   * Reads the current state once; any state other than RUNNING makes a start fail with
   * CAPABILITY_UNAVAILABLE.
   */
  private fun isSessionReady(): Boolean =
      sessionStateObserver.sessionState.value == SessionState.RUNNING

  private fun capabilityResponse(
      requestMessageId: String,
      payload: StreamResponsePayload,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(requestMessageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapabilityResponsePayload(payload.toByteString())
          .build()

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
   * Every error built here is marked non-recoverable, whatever the code.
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
              ErrorInfo.newBuilder().setCode(code).setMessage(message).setRecoverable(false).build()
          )
          .build()

  private fun emit(event: StreamEventPayload) {
    sendStreamEvent(event.toByteArray())
  }

  private companion object {
    const val TAG = "StreamCapabilityHandler"
  }
}
