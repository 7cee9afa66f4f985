/*
 * Holds the glasses camera state for one screen. It creates a device session through an automatic
 * device selector and, once the session reports STARTED and a stream was requested, adds a camera
 * stream to it. Both are torn down on stop, on loss of registration or when the view model is
 * cleared. Flags such as isStreamRequested and isStartingStream record what was asked for, so that
 * session callbacks and launched jobs can finish a request made earlier. All UI-visible state sits
 * in one MutableStateFlow changed by copy, and lock guards the preview decoder and surface.
 * Recording and audio run through a ScoManager and AudioCapture pair that is built here and
 * released in onCleared.
 */
package app.camera2

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import android.graphics.Bitmap
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.broadcast.control2.BroadcastControl
import app.buffer.BufferPool
import app.capture2.AudioCapture
import app.capture2.CaptureFailure
import app.capture2.CaptureNotReady
import app.capture2.Completed
import app.capture2.HevcDecoder
import app.capture2.RecordingFinisher
import app.capture2.RecordingResult
import app.capture2.ScoManager
import app.capture2.ScoRouteJob
import app.prefs.EncryptedPreferences
import app.tasks.HevcStopTask
import app.wearables.WearablesViewModel
import chat.PreferenceListener
import com.meta.wearable.dat.camera.Camera
import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.addCamera
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DatException
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.valronor.app.R
import com.valronor.app.broadcast.BroadcastService
import com.valronor.app.stream.StreamingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraViewModel(
    application: Application,
    private val wearablesViewModel: WearablesViewModel,
) : AndroidViewModel(application) {

  // ---------------------------------------------------------------
  // Device SDK fields
  // ---------------------------------------------------------------
  @JvmField internal var session: DeviceSession? = null
  /**
   * Set only when addCamera succeeds in startStream, and cleared together with stream in
   * stopStream, so a non-null stream means a camera is attached.
   */
  internal var camera: Camera? = null
  internal var stream: Stream? = null
  internal var captureJob: Job? = null

  // ---------------------------------------------------------------
  // Session and stream jobs
  // ---------------------------------------------------------------
  @JvmField internal var startJob: Job? = null
  private var sessionJob: Job? = null
  private var sessionStateJob: Job? = null
  /**
   * Runs on streamingDispatcher, so frames from one stream are collected one at a time.
   */
  private var streamJob: Job? = null
  private var streamStateJob: Job? = null
  private var streamErrorJob: Job? = null

  // ---------------------------------------------------------------
  // Streaming state
  // ---------------------------------------------------------------
  internal var attemptCount = 0
  @JvmField internal var isBroadcastMode = false
  /**
   * Reset to zero at each stream start; volatile because frames are counted off the main thread.
   */
  @Volatile internal var frameCount = 0L
  internal var streamStartTime = 0L
  /**
   * Records that the user wants a preview; onSessionState reads it to start the stream once the
   * session reaches STARTED, and every stop path clears it.
   */
  @JvmField internal var isStreamRequested = false
  internal var wasStreaming = false
  @Volatile @JvmField internal var previewDecoder: HevcDecoder? = null
  @Volatile @JvmField internal var previewSurface: Surface? = null

  // ---------------------------------------------------------------
  // UI state
  // ---------------------------------------------------------------

  private val deviceSelector: DeviceSelector by lazy { AutoDeviceSelector() }

  /**
   * Starts with the session IDLE and the stream STOPPED; the other fields are positional and take
   * their starting values here.
   */
  internal val _uiState =
      MutableStateFlow(
          CameraUiState(
              DeviceSessionState.IDLE,
              StreamState.STOPPED,
              false,
              false,
              false,
              0L,
              true,
              null,
              false,
              false,
          ))
  /**
   * Exposes the same mutable flow as _uiState, not a read-only view, so writes through either name
   * reach the same state.
   */
  @JvmField val uiState: MutableStateFlow<CameraUiState> = _uiState

  // ---------------------------------------------------------------
  // Preferences
  // ---------------------------------------------------------------
  private val prefs = EncryptedPreferences(application)
  private val prefsListener = PreferenceListener(this)

  init {
    prefs.sharedPreferences.registerOnSharedPreferenceChangeListener(prefsListener)
  }

  /**
   * Undoes the registration in the init block above; onCleared closes it so the listener does not
   * outlive the view model.
   */
  private val prefsExecutor = AutoCloseable {
    prefs.sharedPreferences.unregisterOnSharedPreferenceChangeListener(prefsListener)
  }

  // ---------------------------------------------------------------
  // Internal fields
  // ---------------------------------------------------------------
  private val streamingDispatcher = Dispatchers.Default.limitedParallelism(1)

  private val audioCapture = AudioCapture(application)
  private val broadcastController = ScoManager(application, viewModelScope)

  @JvmField internal val eventChannel = Channel<EncodedFrame>(Channel.UNLIMITED)

  /**
   * Guards previewSurface and previewDecoder so that setSurface and stopStream cannot both stop or
   * replace the decoder at the same moment.
   */
  @JvmField internal val lock = Any()

  internal val streamingLatencyRecorder = BufferPool(6)

  // ---------------------------------------------------------------------------
  // Members the extension files, the collectors and the camera UI call: the names of
  // the later generation for the fields above, and what neither generation wrote.
  // ---------------------------------------------------------------------------
  internal val TAG = "Valronor:CameraViewModel"
  internal val context: Application get() = getApplication()
  internal val preferences get() = prefs
  @JvmField internal val streamController = broadcastController
  internal val glassesAudio get() = broadcastController
  /** The latest frames of this stream (the ingest's codec config); reset on each new stream. */
  @JvmField internal val resourceTracker = streamingLatencyRecorder
  internal val adaptive get() = streamingLatencyRecorder
  internal val resyncGate = ResyncGate
  internal var lastResyncNs = 0L
  /** Set while a rebind or a delayed check restarts the preview, so the two never overlap. */
  @Volatile internal var isCapturing = false
  @JvmField internal var retryCount = 0
  /**
   * Delegated to the isBroadcastMode property reference, so reading or writing either name changes
   * the same field.
   */
  internal var useDefaultConfig by this::isBroadcastMode
  /** When the last glasses frame arrived. */
  @Volatile @JvmField internal var pendingDelayMillis = 0L
  /**
   * Delegates to streamStartTime, so both names share one value.
   */
  internal var startElapsedMillis by this::streamStartTime
  internal var _streamStateJob: Job? = null

  /** Errors go to the glasses view model's error line; notices to this screen's dialog. */
  inner class Messages {
    val uiState get() = wearablesViewModel.uiState
    @JvmField val deviceSelectorFlow = wearablesViewModel.deviceSelector
    fun report(message: String) = wearablesViewModel.reportError(message)
    fun showError(message: String) = wearablesViewModel.reportError(message)
    /**
     * Unlike report and showError, this shows the message in this screen's own dialog, and
     * dismissMessage clears it.
     */
    fun show(message: String) = _uiState.update { it.copy(dialogMessage = message) }
  }
  @JvmField internal val messages = Messages()

  /**
   * Runs after audioCapture and broadcastController are initialised, because Kotlin runs
   * initialisers and init blocks in declaration order.
   */
  init {
    broadcastController.audioCapture = audioCapture
    // Cancels any earlier route job before assigning a new one, so only one runs at a time.
    broadcastController.routeJob?.cancel()
    broadcastController.routeJob =
        viewModelScope.launch(
            Dispatchers.IO,
            block = ScoRouteJob(audioCapture, broadcastController),
        )
    viewModelScope.launch(block = ObserveWearablesJob(this))
    // This call builds a fresh single-parallelism view, separate from streamingDispatcher, so
    // events are handled one at a time without sharing the frame collector's slot.
    viewModelScope.launch(
        Dispatchers.Default.limitedParallelism(1),
        block = ProcessEventsJob(this),
    )
    viewModelScope.launch(block = ObserveAudioJob(this))
    viewModelScope.launch(block = ObserveRecordingJob(this))
    viewModelScope.launch(block = ObserveBroadcastJob(this))
    viewModelScope.launch(block = ObserveDeviceJob(this))
  }

  // ---------------------------------------------------------------------------
  // Session
  // ---------------------------------------------------------------------------

  fun startSession() {
    // A second call while a session is active does nothing.
    if (_uiState.value.isSessionActive) return
    val result = Wearables.createSession(deviceSelector)
    if (result.isSuccess) {
      val s = result.getOrThrow()
      session = s
      sessionJob = viewModelScope.launch(block = ObserveSessionStateJob(s, this))
      sessionStateJob =
          viewModelScope.launch(
              block = CollectSessionErrorsJob(s, this),
          )
      // STARTING is published before start() so the UI never shows IDLE while the session is
      // coming up.
      _uiState.update { it.copy(sessionState = DeviceSessionState.STARTING) }
      s.start()
    }
    // A failed result must hold a DatException; any other throwable is rethrown as
    // IllegalStateException.
    result.exceptionOrNull()?.let { throwable ->
      val exception =
          throwable as? DatException
              ?: throw IllegalStateException("Failed DatResult must contain a DatException")
      val error = exception.error as DeviceSessionError
      Log.e(
          "Valronor:CameraViewModel",
          "Failed to start session: ${error.description}")
      wearablesViewModel.reportError(
          error.getLocalizedDescription(getApplication<Application>()))
      // session is assigned only on success, so this clears any jobs and session reference left
      // from an earlier attempt.
      cancelSessionJobs()
    }
  }

  fun stopSession() {
    // While a broadcast is active the session is kept, and the call is ignored.
    if (BroadcastControl.current().isActive) return
    isStreamRequested = false
    startJob?.cancel()
    startJob = null
    val s = session ?: return
    // Only marks STOPPING and asks the session to stop; stream teardown and job cancellation
    // happen when onSessionState sees STOPPED.
    _uiState.update { it.copy(sessionState = DeviceSessionState.STOPPING) }
    s.stop()
  }

  internal fun cancelSessionJobs() {
    sessionJob?.cancel()
    sessionJob = null
    sessionStateJob?.cancel()
    sessionStateJob = null
    session = null
  }

  // ---------------------------------------------------------------------------
  // Streaming start
  // ---------------------------------------------------------------------------

  internal fun startStream() {
    val s = session ?: return
    // Only one stream per session; a second call while one exists does nothing.
    if (stream != null) return
    // Broadcast mode always uses MEDIUM. Otherwise "360p" gives LOW, "720p" gives HIGH and any
    // other value, including a missing one, gives MEDIUM.
    val quality =
        if (isBroadcastMode) {
          VideoQuality.MEDIUM
        } else {
          when (prefs.getString("capture.quality")) {
            "360p" -> VideoQuality.LOW
            "720p" -> VideoQuality.HIGH
            else -> VideoQuality.MEDIUM
          }
        }
    // Only 15 and 24 fps are accepted from preferences; anything else falls back to 24.
    val frameRate =
        if (isBroadcastMode) {
          24
        } else {
          // For example, "15" gives 15, while "30", "abc" or a missing value gives 24.
          prefs.getString("capture.fps")?.toIntOrNull()?.takeIf { it == 15 || it == 24 } ?: 24
        }
    // Taken before the stream starts so elapsed time counts from the request, and frameCount is
    // reset with it for the new stream.
    streamStartTime = SystemClock.elapsedRealtime()
    frameCount = 0L
    val context = getApplication<Application>()
    val startIntent =
        Intent(context, StreamingService::class.java).apply { setPackage(context.packageName) }
    // The foreground service is started before addCamera, so a failure below has to send a STOP
    // intent to undo it.
    context.startForegroundService(startIntent)
    val result =
        s.addCamera(
            StreamConfiguration(
                videoQuality = quality,
                frameRate = frameRate,
                compressVideo = true,
            ))
    if (result.isSuccess) {
      val cam = result.getOrThrow()
      camera = cam
      val newStream = cam.stream
      stream = newStream
      // The three collectors are launched before start() so no early frame, state or error is
      // missed.
      streamJob =
          viewModelScope.launch(streamingDispatcher, block = CollectFramesJob(newStream, this))
      streamStateJob = viewModelScope.launch(block = ObserveStreamStateJob(newStream, this))
      streamErrorJob = viewModelScope.launch(block = CollectStreamErrorsJob(newStream, this))
      _uiState.update { it.copy(streamState = StreamState.STARTING) }
      newStream.start().exceptionOrNull()?.let { throwable ->
        val exception =
            throwable as? DatException
                ?: throw IllegalStateException("Failed DatResult must contain a DatException")
        val error = exception.error as StreamError
        Log.e("Valronor:CameraViewModel", "Failed to start stream: ${error.description}")
        wearablesViewModel.reportError(
            error.getLocalizedDescription(getApplication<Application>()))
        // A failed start goes through the full stopStream teardown, which also stops the service
        // started above.
        stopStream()
      }
    }
    // This path covers only a failed addCamera; here no camera or stream was assigned, so sending
    // the STOP intent to the service is enough.
    result.exceptionOrNull()?.let { throwable ->
      val exception =
          throwable as? DatException
              ?: throw IllegalStateException("Failed DatResult must contain a DatException")
      val error = exception.error as DeviceSessionError
      Log.e("Valronor:CameraViewModel", "Failed to add camera: ${error.description}")
      val stopIntent =
          Intent(context, StreamingService::class.java).apply {
            setPackage(context.packageName)
            action = "com.valronor.app.stream.STOP"
          }
      context.startForegroundService(stopIntent)
      wearablesViewModel.reportError(
          error.getLocalizedDescription(getApplication<Application>()))
    }
  }

  // ---------------------------------------------------------------------------
  // Capture
  // ---------------------------------------------------------------------------

  @SuppressLint("MissingPermission")
  fun startCamera() {
    // The request is recorded even when no start is launched, so a session that is still starting
    // picks it up later.
    isStreamRequested = true
    if (!_uiState.value.isSessionStarted) {
      // isStartingStream keeps repeated taps from launching a second start job.
      if (!_uiState.value.isStartingStream) {
        _uiState.update { it.copy(isStartingStream = true) }
        viewModelScope.launch(block = StartSessionAndStreamJob(this))
      }
    } else if (stream == null && !_uiState.value.isStartingStream) {
      _uiState.update { it.copy(isStartingStream = true) }
      viewModelScope.launch(block = StartStreamJob(this))
    }
  }
  // ---------------------------------------------------------------------------

  fun stopCamera() {
    if (BroadcastControl.current().isActive) return
    isStreamRequested = false
    startJob?.cancel()
    startJob = null
    // Without a camera there is nothing to stop, but the pending start is still cancelled above.
    val cam = camera ?: return
    _uiState.update { it.copy(streamState = StreamState.STOPPING) }
    // Only asks the camera to stop; full teardown is left to stopStream.
    cam.stop()
  }

  /**
   *  Close the stream and release resources.
   */
  fun stopStream() {
    // The broadcast buffer and its last timestamp are reset under the service's own capture lock,
    // so a capture that is running never sees a half-cleared pool.
    synchronized(BroadcastService.captureLock) {
      BroadcastService.bufferPool.clear()
      BroadcastService.lastFrameTimestamp = 0L
    }
    // Cancel dedicated collector coroutines
    streamJob?.cancel()
    streamJob = null
    streamStateJob?.cancel()
    streamStateJob = null
    streamErrorJob?.cancel()
    streamErrorJob = null
    // Stop the pending decoder, if any, on its own handler.
    synchronized(lock) {
      previewDecoder?.let { task ->
        if (!task.stopped) {
          task.stopped = true
          task.handler.post(HevcStopTask(27, task, null))
        }
      }
      previewDecoder = null
    }
    streamingLatencyRecorder.clear()
    val context = getApplication<Application>()
    val stopIntent = Intent(context, StreamingService::class.java).apply {
      setPackage(context.packageName)
      action = "com.valronor.app.stream.STOP"
    }
    // A foreground start still meets StreamingService's startForeground when startStream's start
    // is pending; where the app is in the background and one is refused, the service is stopped.
    runCatching { context.startForegroundService(stopIntent) }.onFailure { context.stopService(stopIntent) }
    // Closed last, after every consumer has been cut off, and then the UI is returned to STOPPED
    // with no first frame.
    camera?.close()
    camera = null
    stream = null
    _uiState.update {
      it.copy(streamState = StreamState.STOPPED, hasReceivedFirstFrame = false)
    }
  }

  // ---------------------------------------------------------------------------
  // Stream-ready probe
  // ---------------------------------------------------------------------------

  fun clearState() {
    isStreamRequested = false
    _uiState.update { it.copy(showCameraPermissionRedirectConfirm = false) }
  }

  // ---------------------------------------------------------------------------
  // Photo capture
  // ---------------------------------------------------------------------------

  fun takePhoto() {
    // Ignored while a photo is already in progress or when no stream is running.
    if (_uiState.value.isCapturingPhoto) return
    if (!_uiState.value.isStreaming) return
    _uiState.update { it.copy(isCapturingPhoto = true) }
    viewModelScope.launch(block = CapturePhotoJob(this))
  }

  // ---------------------------------------------------------------------------
  // Recording
  // ---------------------------------------------------------------------------

  /**
   *  Finishes the running recording and shows the resulting video, or reports an error.
   */
  suspend fun captureMedia() {
    // Only capture if recording has started.
    if (!_uiState.value.isRecording) return
    // Wait up to 500ms, polling every 25ms, for the SCO link before finishing the recording.
    var waitedMs = 0L
    val reCapturePollMs = 25L
    val reCapturePhotoMs = 500L
    // Polls in 25 ms steps until the SCO request is seen or 500 ms have passed, which is at most
    // 20 waits.
    while (!broadcastController.scoRequested.value && waitedMs < reCapturePhotoMs) {
      delay(reCapturePollMs)
      waitedMs += reCapturePollMs
    }
    // If no recording is running after the wait, the result is CaptureNotReady and nothing is torn
    // down.
    val result: RecordingResult = if (!broadcastController.recording.value) {
      CaptureNotReady
    } else {
      // The recording flags are cleared and the audio and record jobs are cancelled before
      // finishing, so nothing keeps writing while RecordingFinisher runs on IO.
      broadcastController.recording.value = false
      broadcastController.scoActive.value = false
      broadcastController.recordingRequested.value = false
      broadcastController.audioJob?.cancel()
      broadcastController.audioJob = null
      broadcastController.recordJob?.cancel()
      broadcastController.recordJob = null
      withContext(Dispatchers.IO, RecordingFinisher(broadcastController))
    }
    // Completed opens the clip as the active preview; the other two results only report a string
    // resource through the glasses view model.
    when (result) {
      is Completed -> {
        _uiState.update { it.copy(activePreview = VideoCapture(result.uri)) }
      }
      CaptureNotReady -> {
        wearablesViewModel.reportError(
            getApplication<Application>().getString(R.string.activity_join_timeout))
      }
      CaptureFailure -> {
        wearablesViewModel.reportError(
            getApplication<Application>().getString(R.string.activity_error))
      }
    }
  }

  /**
   * Teardown runs in order: the preferences listener, then the stream, then the session, then
   * audio, then recording, and the event channel last.
   */
  override fun onCleared() {
    isStreamRequested = false
    captureJob?.cancel()
    prefsExecutor.close()
    startJob?.cancel()
    // Runs before session.stop() because teardown here must not wait on the session's STOPPED
    // callback, which may never arrive once the scope is cleared.
    stopStream()
    session?.stop()
    cancelSessionJobs()
    // Release the audio capture
    audioCapture.listener = null
    audioCapture.stopCapture()
    audioCapture.running.value = false
    audioCapture.routingListener?.let { listener ->
      runCatching { audioCapture.audioRecord?.removeOnRoutingChangedListener(listener) }
      audioCapture.routingListener = null
    }
    audioCapture.audioRecord?.release()
    audioCapture.audioRecord = null
    // Release the recording state
    broadcastController.recordJob?.cancel()
    broadcastController.audioJob?.cancel()
    broadcastController.routeJob?.cancel()
    // A recording that is still running is discarded: its output file is deleted rather than
    // finished.
    if (broadcastController.recording.value) {
      broadcastController.recording.value = false
      broadcastController.recordingRequested.value = false
      broadcastController.audioCapture?.listener = null
      broadcastController.audioCapture?.stopCapture()
      runCatching { broadcastController.frameBuffer.stopRecording() }
      broadcastController.outputFile?.delete()
      broadcastController.outputFile = null
    }
    // Closing the unlimited channel stops it from taking new frames; a consumer iterating it ends
    // after the buffered ones.
    eventChannel.close()
  }


  /** Asks for the glasses preview: joins the session first; once it has started, the stream. */
  fun resumeStream() {
    isStreamRequested = true
    val state = _uiState.value
    if (!state.isSessionActive) {
      // At most one connect job runs; a start job that is still active is kept.
      if (startJob?.isActive != true) startJob = viewModelScope.launch { ConnectWithTimeoutJob() }
      return
    }
    // A session still starting resumes the stream when it reports STARTED (onSessionState).
    if (!state.isSessionStarted || stream != null) return
    startJob = viewModelScope.launch {
      // If the permission query fails it counts as Denied, so the user sees the redirect prompt
      // instead of a silent failure.
      val status = Wearables.checkPermissionStatus(Permission.CAMERA).getOrDefault(PermissionStatus.Denied)
      if (status == PermissionStatus.Granted) startStream()
      else _uiState.update { it.copy(showCameraPermissionRedirectConfirm = true) }
    }
  }

  internal suspend fun onSessionState(s: DeviceSession, state: DeviceSessionState) {
    // Updates from a session that has since been replaced are ignored by this identity check.
    if (session !== s) return
    _uiState.update { it.copy(sessionState = state) }
    when (state) {
      // This is where a stream requested before the session finished starting actually begins.
      DeviceSessionState.STARTED -> if (isStreamRequested && stream == null) resumeStream()
      DeviceSessionState.STOPPED -> {
        // The stream is torn down before the session jobs, because cancelSessionJobs nulls the
        // session.
        stopStream()
        cancelSessionJobs()
      }
      else -> Unit
    }
  }

  /** Follows the glasses' registration: a preview cannot outlive it. */
  internal fun onPreviewState(state: app.wearables.WearablesUiState) {
    // Only acts when a session exists; the request flag is cleared so a later STARTED does not
    // restart the preview.
    if (!state.isRegistered && session != null) {
      isStreamRequested = false
      stopStream()
      session?.stop()
    }
  }

  internal fun stopSessionJobs() = stopStream()

  internal fun stopStreamAndWait() = stopStream()

  internal suspend fun releaseGlassesAudio() = glassesAudio.release()

  @Suppress("UNCHECKED_CAST")
  internal suspend fun decodePhoto(photo: PhotoData): Bitmap? =
      coroutineScope { (PhotoDecodeTask(this@CameraViewModel, photo, null) as suspend CoroutineScope.() -> Any?)(this) } as Bitmap?

  /** The preview surface appeared (or went: null); the preview decoder is made on the next frame. */
  fun setSurface(surface: Surface?) {
    synchronized(lock) {
      previewSurface = surface
      // A new surface is only stored; a null one also stops and drops the current decoder under
      // lock.
      if (surface == null) {
        previewDecoder?.let { task ->
          if (!task.stopped) {
            task.stopped = true
            task.handler.post(HevcStopTask(27, task, null))
          }
        }
        previewDecoder = null
      }
    }
  }

  fun toggleMic() {
    val s = _uiState.value
    // The microphone can only be toggled while streaming and not while recording; the UI flag
    // flips at once, before the suspend toggleMic(enabled) call runs.
    if (!s.isStreaming || s.isRecording) return
    val enabled = !s.includeAudioInStream
    _uiState.update { it.copy(includeAudioInStream = enabled) }
    viewModelScope.launch { toggleMic(enabled) }
  }

  /** Starts a clip while streaming (asking for the microphone first), or finishes the running one. */
  fun toggleRecording(requestRecordAudioPermission: suspend () -> Boolean) {
    val s = _uiState.value
    // A running clip is always stopped first; a new one starts only while streaming, and otherwise
    // the call does nothing.
    if (s.isRecording) viewModelScope.launch(block = StopRecordingBlock(this, null))
    else if (s.isStreaming) viewModelScope.launch(block = StartRecordingBlock(this, requestRecordAudioPermission, null))
  }

  fun requestWearablesPermission(requestPermission: suspend (Permission) -> PermissionStatus) {
    // The redirect prompt is hidden before the permission request is launched, so it is not shown
    // twice.
    _uiState.update { it.copy(showCameraPermissionRedirectConfirm = false) }
    viewModelScope.launch { RequestCameraPermissionJob(requestPermission) }
  }

  fun dismissMessage() = _uiState.update { it.copy(dialogMessage = null) }
}
