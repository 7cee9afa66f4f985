/*
 * Runs one camera stream from a paired wearable and publishes its video frames, audio frames,
 * state changes, errors and on-demand photos as Kotlin flows. start() resolves the linked device
 * and moves the state from STOPPED to STARTING. connectActiveDevice() then swaps the session's
 * link lease for a MEDIUM lease. bootstrapDamStream() next opens the shared DWA control channel
 * through a StreamEventCoordinator. When the device accepts the start, a WarpEventCoordinator is
 * connected, and its lifecycle, photo, video, audio and error callbacks drive the state through
 * STREAMING, PAUSED and STOPPED. Mutable fields are shared between these callbacks and the public
 * methods and are guarded by `lock`. Teardown in onClose() and disconnectActiveDevice() detaches
 * the coordinators under the lock and disposes of them and the lease after releasing it.
 */
package com.meta.wearable.dat.camera.internal

import android.os.SystemClock
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoType
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import com.meta.wearable.dat.camera.internal.coordinator.intf.EventCoordinator
import com.meta.wearable.dat.camera.internal.events.Error
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATAudioEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATErrorEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATHealthEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATLifecycleEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATPhotoEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATVideoEventListener
import com.meta.wearable.dat.camera.types.AudioCodec
import com.meta.wearable.dat.camera.types.AudioFrame
import com.meta.wearable.dat.camera.types.CaptureError
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.device.LeaseAuditTracker
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.session.Capability
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import logging.AppLogger as Logger

/**
 * Opts into the internal coroutine API because photo results are delivered with
 * CancellableContinuation.tryResume and completeResume, which resume a continuation at most once
 * even when several paths race to finish it.
 */
@OptIn(InternalCoroutinesApi::class)
internal class StreamImpl(
    parentSession: DeviceSession,
    private val streamConfiguration: StreamConfiguration,
    private val deviceManager: DeviceManager = Wearables.deviceManager,
    private val sessionManager: SessionManager = Wearables.sessionManager,
    internal val telemetry: StreamTelemetry = StreamTelemetry(streamConfiguration),
) : Capability(parentSession), Stream {
  /**
   * The device of the owning session; start() copies it back into activeDeviceIdentifier after a
   * disconnect or close has cleared that field.
   */
  private val deviceIdentifier = parentSession.getDevice()
  /**
   * Holds up to 16 undelivered errors for slow collectors and drops the oldest beyond that, so
   * tryEmit never fails or suspends; with replay 0, errors emitted while nobody collects are lost.
   */
  private val _errors =
      MutableSharedFlow<StreamError>(
          replay = 0,
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  override val errorStream: SharedFlow<StreamError> = _errors.asSharedFlow()

  /**
   * Single slot for the one photo request allowed in flight; capturePhoto fills it, and whichever
   * path empties it with getAndSet(null) is the only one that resumes the caller.
   */
  internal val photoCaptureRequest = AtomicReference<PhotoCaptureRequest?>(null)

  /**
   * The media coordinator, created only once the DWA channel has accepted a start, and set back to
   * null on disconnect or close; capturePhoto treats null as a disconnected device.
   */
  internal var coordinator: com.meta.wearable.dat.camera.internal.coordinator.intf.EventCoordinator? =
      null
    private set
  /**
   * Set from the StreamEventCoordinator callback and cleared on disconnect or when the current
   * control channel closes; marked volatile because it is written both inside and outside the
   * lock.
   */
  @Volatile internal var dwaChannel: DwaCapabilityChannel? = null
  internal var streamEventCoordinator: StreamEventCoordinator? = null
    private set
  /**
   * Starts as the session's device; it is nulled on disconnect and close, and listener callbacks
   * compare against it so that events for a device no longer in use are ignored.
   */
  internal var activeDeviceIdentifier: DeviceIdentifier? = deviceIdentifier
    private set
  private var activeDevice: LinkedDevice? = null
  /**
   * Non-null only while this stream holds the MEDIUM lease in place of the session's own link
   * lease.
   */
  private var mediumLinkLease: Subscription? = null
  private var coroutineScope: CoroutineScope? = null
  private var sessionId: String? = null
  private var streamSessionStartElapsedMs: Long? = null
  private var dwaBootstrapGeneration = 0
  /**
   * Set when the WARP connection is requested and consumed by lifecycleEventListener.connected(),
   * so streaming is started only after the media channel reports it is connected.
   */
  internal var isStartStreamPending = AtomicBoolean(false)
    private set
  /**
   * Set by a lifecycle disconnect so that onSessionReconnected restarts the stream even though the
   * state was already forced to STOPPED.
   */
  private var restartAfterSessionReconnect = false

  internal val lock = Any()

  /**
   * Computed once at construction from the configuration; encoded frames take their width and
   * height from it because the encoded callback carries no dimensions.
   */
  internal val videoFormat = createVideoFormat()

  override val capabilityType
    get() = Stream::class

  internal val _state = MutableStateFlow(StreamState.STOPPED)
  override val state: StateFlow<StreamState> = _state.asStateFlow()

  /**
   * Holds up to 30 frames for slow collectors and drops the oldest, so the frame callbacks never
   * block the thread delivering frames.
   */
  private val _videoStream =
      MutableSharedFlow<VideoFrame>(
          replay = 0,
          extraBufferCapacity = 30,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  override val videoStream: Flow<VideoFrame> = _videoStream.asSharedFlow()

  /**
   * Keeps only the latest audio frame beyond what collectors have taken; older unread frames are
   * dropped.
   */
  private val _audioStream =
      MutableSharedFlow<AudioFrame>(
          replay = 0,
          extraBufferCapacity = 1,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  override val audioStream: Flow<AudioFrame> = _audioStream.asSharedFlow()

  internal val lifecycleEventListener: MetaWearablesDATLifecycleEventListener by lazy {
    object : MetaWearablesDATLifecycleEventListener {
      override fun connected() {
        synchronized(lock) {
          Logger.debug(
              TAG,
              "lifecycleEventListener.connected() isStartStreamPending=${isStartStreamPending.get()}",
          )
          // compareAndSet makes sure that startStreaming is issued once per connection request,
          // even if connected() fires again.
          if (isStartStreamPending.compareAndSet(true, false)) {
            telemetry.streamingWillStart()
            Logger.debug(TAG, "Starting streaming via coordinator")
            coordinator?.startStreaming()
          }
        }
      }

      override fun disconnected() {
        Logger.debug(TAG, "lifecycleEventListener.disconnected()")
        isStartStreamPending.set(false)
        // Asks for a restart on the next session reconnect, because this drop came from the media
        // link rather than from the caller.
        disconnectActiveDevice(restartAfterSessionReconnect = true)
      }

      override fun startedStreaming() {
        synchronized(lock) {
          Logger.debug(TAG, "lifecycleEventListener.startedStreaming()")
          _state.update { StreamState.STREAMING }
          telemetry.streamingDidStart()
        }
      }

      override fun stoppedStreaming() {
        synchronized(lock) {
          Logger.debug(TAG, "lifecycleEventListener.stoppedStreaming()")
          // A stop from the device is treated as a pause when streaming has already begun; see
          // pauseStreamFromLowerLayer for the other states.
          pauseStreamFromLowerLayer()
        }
      }
    }
  }

  internal val photoEventListener: MetaWearablesDATPhotoEventListener by lazy {
    object : MetaWearablesDATPhotoEventListener {
      override fun capturedPhotoReceived(photo: com.meta.wearable.dat.camera.internal.events.PhotoData) {
        // Taking the request out of the slot before resuming means a photo that arrives after a
        // timeout or cancellation is dropped instead of resuming an already finished coroutine.
        val request =
            photoCaptureRequest.getAndSet(null)
                ?: return // Ignore if we didn't ask for a photo (or the request already completed)
        // Each format reads its own payload field, and a missing payload yields null, which is
        // reported as CaptureFailed.
        val photoData =
            when (photo.type) {
              PhotoType.HEIC -> photo.encodedPhoto?.let { PhotoData.HEIC(it) }
              PhotoType.BITMAP -> photo.rawBitmap?.let { PhotoData.Bitmap(it) }
            }
        if (photoData != null) {
          // tryResume returns null if the continuation was already resumed or cancelled, in which
          // case nothing is completed.
          request.continuation.tryResume(DatResult.success(photoData))?.let {
            request.continuation.completeResume(it)
          }
        } else {
          val captureError = CaptureError.CaptureFailed
          telemetry.errorDidOccur(
              DatErrorAnalytics.fromDatError(captureError)
                  .withInternalError(
                      "photo_capture_decode_failed: Photo data received but was null",
                  ),
              telemetryContext(),
          )
          request.continuation.tryResume(DatResult.failure(captureError))?.let {
            request.continuation.completeResume(it)
          }
        }
      }
    }
  }

  internal val videoEventListener: MetaWearablesDATVideoEventListener by lazy {
    object : MetaWearablesDATVideoEventListener {
      override fun decodedVideoFrameReceived(
          buffer: ByteBuffer,
          width: Int,
          height: Int,
          timestamp: Long,
      ) {
        // Telemetry is told on every frame; which call counts as the first is left to
        // StreamTelemetry.
        telemetry.firstVideoFrameDidArrive()
        // tryEmit into the drop-oldest buffer never fails, so frames are emitted without
        // back-pressure on the producer.
        _videoStream.tryEmit(VideoFrame(buffer, width, height, timestamp))
      }

      override fun encodedVideoFrameReceived(
          isKeyFrame: Boolean,
          buffer: ByteBuffer,
          timestamp: Long,
      ) {
        telemetry.firstVideoFrameDidArrive()
        _videoStream.tryEmit(
            VideoFrame(
                buffer,
                videoFormat.width,
                videoFormat.height,
                timestamp,
                true,
                isKeyFrame,
            ),
        )
      }
    }
  }

  internal val audioEventListener: MetaWearablesDATAudioEventListener by lazy {
    object : MetaWearablesDATAudioEventListener {
      override fun encodedAudioFrameReceived(
          isKeyFrame: Boolean,
          buffer: ByteBuffer,
          timestamp: Long,
      ) {}

      override fun decodedAudioFrameReceived(
          channelCount: Int,
          buffer: ByteBuffer,
          timestamp: Long,
      ) {
        // channelCount is not passed on; AudioFrame carries only the buffer and timestamp.
        _audioStream.tryEmit(AudioFrame(buffer, timestamp))
      }
    }
  }

  internal val errorEventListener: MetaWearablesDATErrorEventListener by lazy {
    object : MetaWearablesDATErrorEventListener {
      override fun connectionError(errorId: Error) {
        // Each error is recorded as an initialization failure before handleError decides whether
        // it stops the stream.
        telemetry.initializationDidFail("connection_error", errorId)
        handleError(errorId, "Connection error occurred")
      }

      override fun streamingError(errorId: Error) {
        telemetry.initializationDidFail("streaming_error", errorId)
        handleError(errorId, "Streaming error occurred")
      }
    }
  }

  internal val healthEventListener: MetaWearablesDATHealthEventListener by lazy {
    // Registered with no overrides, so health events reach a listener that does nothing with them.
    object : MetaWearablesDATHealthEventListener {}
  }

  /**
   * Returns true if this stream holds the MEDIUM lease once the call ends; a lease that is already
   * stored counts as success without creating a new one.
   */
  private fun acquireMediumLinkLease(device: LinkedDevice, deviceIdentifier: DeviceIdentifier): Boolean {
    val currentLease = synchronized(lock) { mediumLinkLease }
    if (currentLease != null) {
      return true
    }

    // The session lease is released before the MEDIUM lease is requested, and every failure path
    // below reacquires it, so the device is not left without either lease.
    sessionManager.releaseSessionLinkLease(deviceIdentifier)
    val lease =
        try {
          LeaseAuditTracker.trackedCreateLinkLease(device, 1, 1, "StreamImpl.medium") { leaseState ->
            Logger.debug(TAG, "Stream MEDIUM link lease state changed: $leaseState")
          }
        } catch (t: Throwable) {
          Logger.error(TAG, "Failed to acquire stream MEDIUM link lease", t)
          sessionManager.reacquireSessionLinkLease(deviceIdentifier)
          return false
        }

    // The lease is created outside the lock, so the stream may have been stopped or moved to
    // another device meanwhile; it is kept only if the device still matches, the state is still
    // STARTING and no other lease was stored.
    val stored =
        synchronized(lock) {
          if (
              activeDeviceIdentifier == deviceIdentifier &&
                  _state.value == StreamState.STARTING &&
                  mediumLinkLease == null
          ) {
            mediumLinkLease = lease
            true
          } else {
            false
          }
        }

    // A lease that is not kept is disposed of at once and the session lease is restored.
    if (!stored) {
      lease.dispose()
      sessionManager.reacquireSessionLinkLease(deviceIdentifier)
    }

    return stored
  }

  /**
   * Takes the lease out under the lock so that only one caller disposes of it; the session lease
   * is reacquired in finally even if dispose throws.
   */
  private fun releaseMediumLinkLease() {
    val lease =
        synchronized(lock) {
          val currentLease = mediumLinkLease
          mediumLinkLease = null
          currentLease
        } ?: return
    try {
      lease.dispose()
    } finally {
      sessionManager.reacquireSessionLinkLease(deviceIdentifier)
    }
  }

  // ---- Core stream lifecycle ----

  private fun bootstrapDamStream(
      device: LinkedDevice,
      deviceIdentifier: DeviceIdentifier,
      retryCount: Int = 1,
  ) {
    // Closes any earlier event coordinator before creating a new one; each listener below captures
    // its own eventCoordinator so callbacks from a replaced coordinator can be recognized.
    dwaBootstrapGeneration++
    val channel = sessionManager.getOrCreateDwaChannel(deviceIdentifier)
    // Without a control channel the stream cannot start, so the lease taken by connectActiveDevice
    // is returned before the failure is reported.
    if (channel == null) {
      releaseMediumLinkLease()
      failStreamStart(
          StreamError.CRITICAL_STREAM_ERROR,
          "dwa_channel_unavailable",
          "Could not get shared DWA channel for device $deviceIdentifier",
      )
      return
    }

    val scope = ensureCoroutineScope()
    streamEventCoordinator?.close()
    val eventCoordinator =
        StreamEventCoordinator(channel, scope) { updatedChannel -> dwaChannel = updatedChannel }
    streamEventCoordinator = eventCoordinator
    eventCoordinator.listener =
        object : StreamEventCoordinator.Listener {
          // Acts only if this coordinator is still current and the same device is still STARTING;
          // otherwise a late acceptance would attach a media coordinator to a stream that has
          // moved on.
          override fun onStartAccepted() {
            synchronized(lock) {
              if (
                  activeDeviceIdentifier != deviceIdentifier ||
                      _state.value != StreamState.STARTING ||
                      streamEventCoordinator !== eventCoordinator
              ) {
                return
              }
              Logger.info(TAG, "DWA start accepted, connecting WARP media coordinator")
              startCoordinatorConnection(device)
            }
          }

          override fun onStarted() {
            Logger.info(TAG, "Received DWA stream_started event")
          }

          override fun onStopped() {
            synchronized(lock) {
              if (activeDeviceIdentifier != deviceIdentifier) {
                return
              }
              Logger.info(TAG, "Received DWA stream_stopped event")
              // Counted as an initialization failure even when the stream had already produced
              // frames; StreamTelemetry decides how to record it.
              telemetry.initializationDidFail("dwa_stopped_before_first_frame")
              _state.update { StreamState.STOPPED }
            }
          }

          override fun onError(message: String, streamError: StreamError) {
            synchronized(lock) {
              if (activeDeviceIdentifier != deviceIdentifier) {
                return
              }
              failStreamStart(
                  streamError,
                  "dwa_stream_control_error",
                  "DWA stream control error: $message",
              )
            }
          }

          override fun onClosed() {
            synchronized(lock) {
              // Only the current coordinator may clear dwaChannel, so a replaced coordinator
              // closing late does not wipe the new one's channel.
              if (streamEventCoordinator === eventCoordinator) {
                dwaChannel = null
              }
              // A channel that closes while the stream is still STARTING fails the start; once the
              // stream is STREAMING a close here changes no state.
              if (activeDeviceIdentifier == deviceIdentifier && _state.value == StreamState.STARTING) {
                failStreamStart(
                    StreamError.CRITICAL_STREAM_ERROR,
                    "dwa_channel_closed",
                    "DWA stream control channel closed before the stream started",
                )
              }
            }
          }
        }
    eventCoordinator.start()
  }

  /**
   * Starts a connection only from STOPPED; calls in any other state return without effect.
   */
  internal fun connectActiveDevice() {
    Logger.debug(
        TAG,
        "connectActiveDevice() state=${_state.value} activeDevice=$activeDeviceIdentifier",
    )
    if (_state.value != StreamState.STOPPED) {
      return
    }

    val activeDevice = this.activeDevice
    val activeDeviceIdentifier = this.activeDeviceIdentifier
    // A null device means the device was not found as linked or was cleared by a disconnect; the
    // failure is reported on errorStream and the state stays STOPPED.
    if (activeDevice == null || activeDeviceIdentifier == null) {
      failStreamStart(
          StreamError.CRITICAL_STREAM_ERROR,
          "device_unavailable",
          "No linked device for $deviceIdentifier, cannot start stream",
      )
      return
    }

    // STARTING is set before the lease is requested because acquireMediumLinkLease stores the
    // lease only while the state is STARTING.
    _state.update { StreamState.STARTING }
    val metadata = deviceManager.getDeviceMetadata(activeDeviceIdentifier)
    telemetry.connectionDidBegin(metadata?.firmwareInfo)
    if (!acquireMediumLinkLease(activeDevice, activeDeviceIdentifier)) {
      failStreamStart(
          StreamError.CRITICAL_STREAM_ERROR,
          "medium_link_lease_unavailable",
          "Could not acquire a MEDIUM link lease for $activeDeviceIdentifier",
      )
      return
    }

    bootstrapDamStream(activeDevice, activeDeviceIdentifier)
  }

  /**
   * Called under lock from onStartAccepted; the coordinator is configured with all listeners
   * before connect() so that no early event is missed.
   */
  private fun startCoordinatorConnection(device: LinkedDevice) {
    coordinator =
        WarpEventCoordinator(device, ensureCoroutineScope()).also {
          configureCoordinator(it)
        }
    // Defer streaming until the WARP lifecycle manager confirms the media channel is connected.
    isStartStreamPending.set(true)
    coordinator?.connect()
  }

  /**
   * The state is set to STOPPED before stopStreaming, so listeners observe the stop before the
   * device confirms it.
   */
  private fun stopStream() {
    if (_state.value == StreamState.STOPPED) {
      Logger.debug(TAG, "Stream already stopped")
      return
    }
    Logger.debug(TAG, "Stopping stream")
    _state.update { StreamState.STOPPED }
    coordinator?.stopStreaming()
  }

  /**
   * Example: a stop while STREAMING gives PAUSED, one while STOPPED is ignored, and one in any
   * state not listed below, such as STARTING, ends the start attempt as STOPPED.
   */
  private fun pauseStreamFromLowerLayer() {
    Logger.debug(TAG, "pauseStreamFromLowerLayer() state=${_state.value}")
    when (_state.value) {
      StreamState.STREAMING,
      StreamState.PAUSED -> {
        Logger.debug(TAG, "pauseStreamFromLowerLayer() -> PAUSED from ${_state.value}")
        _state.update { StreamState.PAUSED }
      }
      StreamState.STOPPING,
      StreamState.STOPPED,
      StreamState.CLOSED -> {
        Logger.debug(TAG, "pauseStreamFromLowerLayer() ignoring pause in ${_state.value}")
        return
      }
      else -> {
        Logger.debug(TAG, "pauseStreamFromLowerLayer() -> STOPPED from unexpected ${_state.value}")
        telemetry.initializationDidFail("stopped_before_first_frame")
        _state.update { StreamState.STOPPED }
      }
    }
  }

  /**
   * Maps the device error to a StreamError, records it in telemetry and the log, then either stops
   * the stream or only resets a failed start.
   */
  internal fun handleError(errorId: Error, errorMessage: String) {
    synchronized(lock) {
      val streamError = StreamError.fromCameraError(errorId)
      val message =
          """
            $errorMessage: code=${errorId.code}, msg:${errorId.msg} category=${errorId.category},
            streamError=$streamError, currentStreamState: ${_state.value}
          """
      telemetry.errorDidOccur(
          DatErrorAnalytics.fromDatError(streamError).withInternalError(message),
          telemetryContext(),
      )
      Logger.error(TAG, message)
      when (streamError) {
        // These errors end the stream: they are published on errorStream and stopStream() sets
        // STOPPED and tells the coordinator to stop.
        StreamError.HINGE_CLOSED,
        StreamError.PERMISSIONS_DENIED,
        StreamError.CRITICAL_STREAM_ERROR,
        StreamError.THERMAL_HOT,
        StreamError.BATTERY_LOW,
        StreamError.PEAK_POWER_LIMIT,
        StreamError.TIMEOUT -> {
          _errors.tryEmit(streamError)
          stopStream()
        }
        // A generic stream error only cancels a start that has not reached STREAMING; it is not
        // emitted, and after streaming began it changes nothing.
        StreamError.STREAM_ERROR -> {
          if (errorId.category == Error.ErrorCategory.STREAM_START &&
              _state.value != StreamState.STREAMING) {
            _state.update { StreamState.STOPPED }
          }
        }
      }
    }
  }

  /**
   * One identifier per session, created on the first start() and cleared by onClose(), so restarts
   * after a reconnect keep the same telemetry session.
   */
  private fun ensureSessionId() {
    if (sessionId == null) {
      sessionId = UUID.randomUUID().toString()
    }
  }

  /**
   * Reuses the scope while open; onClose() cancels it and clears the field, so the next start gets
   * a fresh scope.
   */
  private fun ensureCoroutineScope(): CoroutineScope =
      synchronized(lock) {
        coroutineScope ?: WearableCoroutineScopes.applicationScope(WearableDispatchers.io()).also {
          coroutineScope = it
        }
      }

  /**
   * Common failure path for start attempts: records telemetry, publishes the error and returns the
   * state to STOPPED so that start() can be called again.
   */
  private fun failStreamStart(streamError: StreamError, reason: String, message: String) {
    Logger.error(TAG, message)
    telemetry.initializationDidFail(reason)
    telemetry.errorDidOccur(
        DatErrorAnalytics.fromDatError(streamError).withInternalError(message),
        telemetryContext(),
    )
    _errors.tryEmit(streamError)
    _state.update { StreamState.STOPPED }
  }

  /**
   * Only resumes the caller if a request is still in the slot; with no pending request it returns
   * without telemetry.
   */
  private fun cancelPendingPhotoCaptureRequest(error: CaptureError) {
    val pending = photoCaptureRequest.getAndSet(null) ?: return
    Logger.error(TAG, "Cancelling pending photo capture request: ${error.description}")
    telemetry.errorDidOccur(
        DatErrorAnalytics.fromDatError(error)
            .withInternalError("photo_capture_cancelled: ${error.description}"),
        telemetryContext(),
    )
    pending.continuation.tryResume(DatResult.failure(error))?.let {
      pending.continuation.completeResume(it)
    }
  }

  /**
   * Defaults to the current device; close and start pass their own identifier because the field
   * may already be cleared or not yet set.
   */
  private fun telemetryContext(
      deviceIdentifier: DeviceIdentifier? = activeDeviceIdentifier,
  ): StreamTelemetry.Context {
    return StreamTelemetry.Context(
        sessionId,
        deviceIdentifier?.let { deviceManager.getDeviceMetadata(it)?.firmwareInfo },
    )
  }

  // ---- Public API ----

  override suspend fun capturePhoto(): DatResult<PhotoData, CaptureError> {
    // Checks come in order: no coordinator gives DeviceDisconnected, any state other than
    // STREAMING gives NotStreaming, and only then is a request placed.
    val currentCoordinator =
        this.coordinator ?: return DatResult.failure(CaptureError.DeviceDisconnected)

    if (_state.value != StreamState.STREAMING) {
      return DatResult.failure(CaptureError.NotStreaming)
    }

    return try {
      withTimeout(PHOTO_CAPTURE_TIMEOUT_MS) {
        suspendCancellableCoroutine { continuation ->
          Logger.debug(TAG, "Taking photo")
          val request = PhotoCaptureRequest(continuation)
          // Loops until it either claims the empty slot or sees another request there; a failed
          // compareAndSet followed by an empty slot means the other request finished in between,
          // so it retries.
          while (true) {
            if (photoCaptureRequest.compareAndSet(null, request)) {
              // Clearing the slot on cancellation lets a later capture start; a photo arriving
              // afterwards then finds no request and is dropped.
              continuation.invokeOnCancellation {
                Logger.debug(TAG, "Photo capture coroutine cancelled, clearing pending request")
                photoCaptureRequest.set(null)
              }
              currentCoordinator.capturePhoto()
              break
            }
            if (photoCaptureRequest.get() != null) {
              // A second concurrent capture fails at once with CaptureInProgress instead of
              // waiting for the first.
              continuation.resume(DatResult.failure(CaptureError.CaptureInProgress)) {}
              break
            }
          }
        }
      }
    } catch (e: TimeoutCancellationException) {
      Logger.warn(TAG, "Photo capture timed out after ${PHOTO_CAPTURE_TIMEOUT_MS}ms")
      val captureError = CaptureError.CaptureFailed
      telemetry.errorDidOccur(
          DatErrorAnalytics.fromDatError(captureError)
              .withInternalError(
                  "photo_capture_timeout: Photo capture timed out after ${PHOTO_CAPTURE_TIMEOUT_MS}ms",
              ),
          telemetryContext(),
      )
      cancelPendingPhotoCaptureRequest(captureError)
      DatResult.failure(captureError)
    }
  }

  // ---- Session lifecycle ----

  override fun start(): DatResult<Unit, StreamError> {
    ensureSessionId()
    telemetry.startAttemptDidBegin(telemetryContext(null))
    val state = _state.value
    // Any state but STOPPED, including CLOSED, rejects the call with STREAM_ERROR and leaves the
    // running stream untouched.
    if (state != StreamState.STOPPED) {
      Logger.warn(TAG, "start() called in unexpected state: $state")
      telemetry.initializationWasRejected(state)
      return DatResult.failure(StreamError.STREAM_ERROR)
    }

    Logger.debug(TAG, "Starting stream")
    synchronized(lock) {
      // The start time feeds the session duration measured in onClose; the restart flag is cleared
      // because this start already restarts the stream.
      streamSessionStartElapsedMs = SystemClock.elapsedRealtime()
      restartAfterSessionReconnect = false
    }
    val resolution = getVideoResolution(streamConfiguration.videoQuality)
    telemetry.annotateStreamConfiguration(
        "${resolution.first}x${resolution.second}",
        getFrameRate(streamConfiguration.frameRate).toLong(),
        createVideoFormat().codec.toString(),
    )
    ensureCoroutineScope()
    synchronized(lock) {
      // A disconnect or close clears the identifier, so a new start falls back to the session's
      // device.
      if (activeDeviceIdentifier == null) {
        activeDeviceIdentifier = deviceIdentifier
      }
      activeDevice = deviceManager.getLinkedDevice(deviceIdentifier)
    }
    connectActiveDevice()
    telemetry.startAttemptDidComplete(telemetryContext(null))
    return DatResult.success(Unit)
  }

  /**
   * Detaches the coordinators and resets every field under the lock, then stops them and releases
   * the lease outside it; the state is STOPPED during teardown and CLOSED at the end.
   */
  override fun onClose() {
    val currentCoordinator: com.meta.wearable.dat.camera.internal.coordinator.intf.EventCoordinator?
    val currentStreamEventCoordinator: StreamEventCoordinator?

    synchronized(lock) {
      val closedDeviceIdentifier = activeDeviceIdentifier
      telemetry.stopDidBegin(telemetryContext(closedDeviceIdentifier))
      streamSessionStartElapsedMs?.let { startMs ->
        val duration = ((SystemClock.elapsedRealtime() - startMs) / 1000L).toInt()
        telemetry.sessionDurationWasMeasured(
            duration,
            telemetryContext(closedDeviceIdentifier),
        )
        streamSessionStartElapsedMs = null
      }
      telemetry.initializationWasAbandoned("stream_closed")
      stopStream()
      // Clearing the listener first stops events from the closing coordinator from reaching this
      // stream while it is torn down.
      streamEventCoordinator?.listener = null
      currentStreamEventCoordinator = streamEventCoordinator
      currentCoordinator = coordinator
      streamEventCoordinator = null
      coordinator = null
      activeDeviceIdentifier = null
      activeDevice = null
      _state.update { StreamState.STOPPED }
      coroutineScope?.cancel()
      coroutineScope = null
      telemetry.stopDidComplete(telemetryContext(closedDeviceIdentifier))
      sessionId = null
      isStartStreamPending.set(false)
      restartAfterSessionReconnect = false
    }
    currentStreamEventCoordinator?.stopAndClose(true)
    currentCoordinator?.terminate()
    releaseMediumLinkLease()

    _state.update { StreamState.CLOSED }
  }

  override fun onSessionReconnected() {
    // Restarts only if the capability is not terminated and either a lifecycle disconnect asked
    // for it or the stream was starting, streaming or paused; the flag is cleared so one reconnect
    // triggers one restart.
    val shouldRestart = synchronized(lock) {
      (!isTerminated &&
          (restartAfterSessionReconnect ||
              _state.value == StreamState.STARTING ||
              _state.value == StreamState.STREAMING ||
              _state.value == StreamState.PAUSED)).also {
        if (it) {
          restartAfterSessionReconnect = false
        }
      }
    }
    if (!shouldRestart) {
      return
    }

    Logger.info(TAG, "Restarting camera stream after session reconnect")
    // Tears down any remaining coordinators and lease, leaving the state STOPPED so that start()
    // accepts the call.
    disconnectActiveDevice()
    start().errorOrNull()?.let { error ->
      Logger.error(TAG, "Failed to restart camera stream after session reconnect: ${error.description}")
      _errors.tryEmit(error)
    }
  }

  /**
   * Detaches everything under the lock, then fails any pending photo and shuts down the media
   * coordinator, control channel and lease outside it.
   */
  internal fun disconnectActiveDevice(
      failureReason: String = "device_disconnected",
      restartAfterSessionReconnect: Boolean = false,
  ) {
    val streamEventCoordinator: StreamEventCoordinator?
    val coordinator: com.meta.wearable.dat.camera.internal.coordinator.intf.EventCoordinator?
    var stopWasRequested = false
    synchronized(lock) {
      // Every disconnect records an initialization failure with failureReason, even when the
      // stream had already started.
      dwaBootstrapGeneration += 1
      telemetry.initializationDidFail(failureReason)
      this.restartAfterSessionReconnect = restartAfterSessionReconnect

      // Remembers whether the stream was active, so stopStreaming is sent only for a stream that
      // had not already stopped.
      stopWasRequested = _state.value != StreamState.STOPPED
      if (stopWasRequested) {
        Logger.debug(TAG, "Stopping stream")
        _state.update { StreamState.STOPPED }
      }
      coordinator = this.coordinator
      // The listener is removed before the coordinator is closed, so its onClosed or onStopped
      // callbacks cannot fail or change the next start.
      this.streamEventCoordinator?.listener = null
      streamEventCoordinator = this.streamEventCoordinator
      this.coordinator = null
      this.streamEventCoordinator = null
      dwaChannel = null
      activeDeviceIdentifier = null
      activeDevice = null
      isStartStreamPending.set(false)
    }
    cancelPendingPhotoCaptureRequest(CaptureError.DeviceDisconnected)
    if (stopWasRequested) {
      coordinator?.stopStreaming()
    }
    // Disconnect, terminate and stopAndClose are called in this order on the coordinators taken
    // out under the lock.
    coordinator?.disconnect()
    coordinator?.terminate()
    streamEventCoordinator?.stopAndClose(true)
    releaseMediumLinkLease()
  }

  // ---- Internal helpers ----

  internal fun configureCoordinator(
      coordinator: com.meta.wearable.dat.camera.internal.coordinator.intf.EventCoordinator,
  ) {
    // All listeners and formats are registered before connect(); the audio listener and audio
    // format are added only when an audio codec is configured.
    coordinator.registerEventListener(lifecycleEventListener)
    coordinator.registerEventListener(healthEventListener)
    coordinator.registerEventListener(photoEventListener)
    coordinator.registerEventListener(videoEventListener)
    coordinator.registerEventListener(errorEventListener)
    coordinator.registerPhotoCaptureEnabled(true)
    coordinator.registerCustomPhotoFormat(PhotoFormat.getDefaultFormat())
    coordinator.registerVideoStreamingEnabled(true)
    coordinator.registerCustomVideoFormat(videoFormat)
    // The stream receives encoded or decoded video, never both, and this decides which
    // videoEventListener callback fires.
    if (streamConfiguration.compressVideo) {
      coordinator.registerToReceiveEncodedVideo(true)
    } else {
      coordinator.registerToReceiveDecodedVideo(true)
    }
    streamConfiguration.audioCodec?.let { audioCodec ->
      coordinator.registerEventListener(audioEventListener)
      val audioFormat = createAudioFormat(audioCodec)
      coordinator.registerAudioStreamingEnabled(true)
      coordinator.registerCustomAudioFormat(audioFormat)
      coordinator.registerToReceiveDecodedAudio(true)
    }
  }

  /**
   * Starts from the default audio format and overrides only the sample rate and channel count from
   * the PCM codec.
   */
  internal fun createAudioFormat(audioCodec: AudioCodec): AudioFormat {
    val defaultFormat = AudioFormat.getDefaultFormat()
    return when (audioCodec) {
      is AudioCodec.PCM ->
          defaultFormat.copy(
              sampleRate = audioCodec.sampleRate.hertz,
              channelCount = audioCodec.numberOfChannels,
          )
    }
  }

  /**
   * Wraps the suspended capturePhoto continuation so that it can be held in the atomic slot and
   * resumed by whichever path finishes it first.
   */
  class PhotoCaptureRequest(
      val continuation: CancellableContinuation<DatResult<PhotoData, CaptureError>>,
  )

  internal fun createVideoFormat(): VideoFormat {
    val (width, height) = getVideoResolution(streamConfiguration.videoQuality)
    return VideoFormat.getDefaultFormat()
        .copy(width = width, height = height, frameRate = getFrameRate(streamConfiguration.frameRate))
  }

  /**
   * coerceIn needs last() <= first(), so SUPPPORTED_FRAME_RATES is expected in descending order;
   * the result is the first supported rate not above the request, e.g. with rates 30, 24, 15 a
   * request of 20 gives 15 and a request of 60 gives 30.
   */
  internal fun getFrameRate(frameRate: Int): Int {
    val supportedFrameRates = VideoFormat.SUPPPORTED_FRAME_RATES
    val coercedFrameRate = frameRate.coerceIn(supportedFrameRates.last(), supportedFrameRates.first())
    return supportedFrameRates.first { coercedFrameRate >= it }
  }

  /**
   * Pairs are (width, height) as destructured in createVideoFormat, e.g. LOW gives a 360 by 640
   * format and the telemetry string "360x640".
   */
  internal fun getVideoResolution(videoQuality: VideoQuality): Pair<Int, Int> =
      when (videoQuality) {
        VideoQuality.LOW -> Pair(360, 640)
        VideoQuality.MEDIUM -> Pair(504, 896)
        VideoQuality.HIGH -> Pair(720, 1280)
      }

  companion object {
    private const val TAG = "DAT:STREAM:StreamImpl"
    private const val PHOTO_CAPTURE_TIMEOUT_MS = 10_000L
  }
}
