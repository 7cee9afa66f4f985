package com.meta.wearable.dat.mockdevice.internal.speech

import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechCompletionEvent
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechErrorEvent
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechEvent
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechEventPayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechRequestPayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechResponsePayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechStartResponse
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechStopResponse
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechTranscriptionEvent
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.mockdevice.api.speech.MockSpeechSource
import com.meta.wearable.dat.mockdevice.internal.session.SessionState
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger

/** Handles the speech capability (START/STOP). */
class SpeechCapabilityHandler(
    private val sessionStateObserver: SessionStateObserver,
    private val isPermissionGranted: (permission: String) -> Boolean,
    private val sendSpeechEvent: (payloadBytes: ByteArray) -> Unit,
) : CapabilityHandler {

  override val capability = Capability.CAPABILITY_SPEECH

  override val minVersion: Int = 1

  override val maxVersion: Int = 1

  override val requiredPermissions: Set<String> =
      setOf("android.permission.ASR", "android.permission.MICROPHONE")

  /**
   * Guards active, listening, locale, transcriptionSource, liveEngine and sessionStateJob;
   * asrEngineFactory is volatile instead.
   */
  private val lock = Any()
  private var active = false
  private var listening = false
  private var locale = "en_US"
  private var transcriptionSource: MockSpeechSource = MockSpeechSource.INJECTED

  /**
   * Factory for the optional live engine (`@Volatile` — set and read from different threads).
   * `null` means live mode is unavailable.
   */
  @Volatile private var asrEngineFactory: (() -> AsrEngine)? = null

  /** The live engine for the current listening session, if any. Guarded by [lock]. */
  private var liveEngine: AsrEngine? = null

  private val _liveSourceDiagnostic = MutableStateFlow<String?>(null)
  /**
   * Diagnostic for live-ASR availability, or `null` when the live engine is usable
   * or nothing is relevant. Injected typed transcription serves as the fallback.
   */
  val liveSourceDiagnostic: StateFlow<String?> = _liveSourceDiagnostic.asStateFlow()

  // Proactive completion tracking: when the session transitions to STOPPED, stop listening
  // and emit completion.
  private var sessionStateJob: Job? = null
  private val scope = WearableCoroutineScopes.applicationScopeOf(WearableDispatchers.io())

  override fun activate() {
    synchronized(lock) {
      active = true

      // Watch for session reaching STOPPED state to proactively send completion.
      sessionStateJob?.cancel()
      sessionStateJob =
          scope.launch {
            // Seeded with the current state, so a session that is already STOPPED at activation
            // triggers no completion; only a later move into STOPPED does.
            var lastState: SessionState? = sessionStateObserver.sessionState.value
            sessionStateObserver.sessionState.collect { state ->
              if (lastState != SessionState.STOPPED && state == SessionState.STOPPED) {
                // Session just reached STOPPED — proactively complete any in-progress speech.
                sendProactiveCompletion()
              }
              lastState = state
            }
          }
    }
  }

  override fun deactivate() {
    synchronized(lock) {
      sessionStateJob?.cancel()
      sessionStateJob = null
    }
    // Runs after the lock is released; resetState takes the lock itself and destroys any live
    // engine afterwards.
    resetState()
  }

  override fun isAvailable(): Boolean =
    true

  override fun isActive(): Boolean =
    synchronized(lock) { active }

  /** Returns true if the glasses are currently listening. */
  val isListening: Boolean
    get() = synchronized(lock) { listening }

  /** Set the factory for the optional live engine. */
  fun setAsrEngineFactory(asrEngineFactory: (() -> AsrEngine)?) {
    this.asrEngineFactory = asrEngineFactory
  }

  /** Set the locale for recognition. */
  fun setLocale(locale: String) {
    synchronized(lock) { this.locale = locale }
  }

  /**
   * Set where spoken speech gets transcribed from for upcoming sessions.
   *
   * Ignored if applied while a session is listening.
   */
  fun setTranscriptionSource(source: MockSpeechSource) {
    synchronized(lock) {
      if (listening) {
        AppLogger.warn(
            LOG_TAG,
            "setTranscriptionSource ignored — a session is already listening",
        )
        return
      }
      transcriptionSource = source
    }
    // Reached only when the source was accepted, so an ignored change leaves the current
    // diagnostic in place.
    _liveSourceDiagnostic.value = null
  }

  /** Reset state to defaults. */
  fun resetState() {
    synchronized(lock) {
      active = false
      listening = false
    }
    // Locale and transcription source are kept; only the active and listening flags and the live
    // engine are reset.
    stopLiveEngine()
  }

  /** Simulate a transcription event arriving from the glasses. */
  fun simulateTranscription(text: String, isFinal: Boolean, confidence: Float) {
    synchronized(lock) {
      if (!listening) {
        AppLogger.debug(
            LOG_TAG,
            "simulateTranscription ignored — not listening",
        )
        return
      }
      val event =
          SpeechEvent.newBuilder()
              .setTranscription(
                  SpeechTranscriptionEvent.newBuilder()
                      .setText(text)
                      .setIsFinal(isFinal)
                      .setConfidence(confidence)
                      .build())
              .build()
      // Emitted while holding the lock, so events are ordered against changes to listening and
      // sendSpeechEvent runs under the lock.
      emit(eventPayload(event))
    }
  }

  /** Simulate a completion event — the glasses finished listening. */
  fun simulateCompletion() {
    synchronized(lock) {
      if (!listening) {
        AppLogger.debug(
            LOG_TAG,
            "simulateCompletion ignored — not listening",
        )
        return
      }
      // Cleared before the engine stops, so any later engine callback sees not-listening and is
      // dropped.
      listening = false
      stopLiveEngine()
      emit(completionEventPayload())
    }
  }

  /**
   * Called when the session transitions to STOPPED while listening. Stops listening and sends
   * completion.
   */
  internal fun sendProactiveCompletion() {
    synchronized(lock) {
      // No-op unless listening, so at most one completion is sent per listen and a stop with
      // nothing in progress sends nothing.
      if (!listening) return
      listening = false
      stopLiveEngine()
      AppLogger.debug(LOG_TAG, "Proactive speech completion because the session stopped")
      emit(completionEventPayload())
    }
  }

  /** Simulate an error during speech recognition. */
  fun simulateError(errorCode: Int, message: String) {
    synchronized(lock) {
      if (!listening) {
        AppLogger.debug(
            LOG_TAG,
            "simulateError ignored — not listening",
        )
        return
      }
      listening = false
      stopLiveEngine()
      val event =
          SpeechEvent.newBuilder()
              .setError(
                  SpeechErrorEvent.newBuilder()
                      .setErrorCode(errorCode)
                      .setMessage(message)
                      .build())
              .build()
      emit(eventPayload(event))
    }
  }

  override fun handle(request: DwaRequest, payloadBytes: ByteArray?): DwaApiResponse {
    val requestMessageId = request.header.messageId
    val speechRequest =
        try {
          // A null payload parses as an empty message with neither start nor stop set, so it gets
          // the unsupported response, not invalid-request.
          SpeechRequestPayload.parseFrom(payloadBytes ?: ByteArray(0))
        } catch (e: Exception) {
          AppLogger.error(LOG_TAG, "Failed to parse SpeechRequestPayload", e)
          return errorResponse(
              requestMessageId,
              ErrorCode.ERROR_CODE_INVALID_REQUEST,
              "Invalid speech request payload",
          )
        }

    // Start is checked before stop.
    return if (speechRequest.hasSpeechStart()) {
      handleSpeechStart(requestMessageId)
    } else if (speechRequest.hasSpeechStop()) {
      handleSpeechStop(requestMessageId)
    } else {
      unsupportedResponse(requestMessageId, "Unsupported speech request type")
    }
  }

  private fun handleSpeechStart(requestMessageId: String): DwaApiResponse {
    // Read the locale and source while still holding the lock so a concurrent
    // setTranscriptionSource can never change it mid-start.
    val (currentLocale, source) =
        synchronized(lock) {
          // The first failing check decides the error: already listening, then a missing
          // permission, then a session that is not RUNNING.
          if (listening) {
            return errorResponse(
                requestMessageId,
                ErrorCode.ERROR_CODE_CAPABILITY_ALREADY_ACTIVE,
                "Speech is already listening",
            )
          }
          // Only the first missing permission is named in the message.
          val missingPermission = requiredPermissions.firstOrNull { !isPermissionGranted(it) }
          if (missingPermission != null) {
            return errorResponse(
                requestMessageId,
                ErrorCode.ERROR_CODE_PERMISSION_DENIED,
                "Speech permission denied: $missingPermission",
            )
          }
          if (!isSessionReady()) {
            return errorResponse(
                requestMessageId,
                ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
                "Session is not running",
            )
          }
          // Set under the same lock as the checks, so two concurrent starts cannot both succeed.
          listening = true
          locale to transcriptionSource
        }
    // Open the recognizer only for a real session listen, and only when requested.
    _liveSourceDiagnostic.value = null
    if (source == MockSpeechSource.LIVE_DEVICE_ASR) {
      // Runs outside the lock; startLiveEngine re-checks listening before keeping the engine. A
      // live failure still yields started=true and is reported only through the diagnostic.
      startLiveEngine(currentLocale)
    }
    val startResponse =
        SpeechStartResponse.newBuilder().setStarted(true).setLocale(currentLocale).build()
    return capabilityResponse(
        requestMessageId,
        SpeechResponsePayload.newBuilder().setSpeechStart(startResponse).build(),
    )
  }

  private fun handleSpeechStop(requestMessageId: String): DwaApiResponse {
    synchronized(lock) {
      if (!listening) {
        return errorResponse(
            requestMessageId,
            ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE,
            "Speech is not listening",
        )
      }
      // Cleared under the lock; the engine is destroyed after release.
      listening = false
    }
    stopLiveEngine()
    val stopResponse = SpeechStopResponse.newBuilder().setStopped(true).build()
    return capabilityResponse(
        requestMessageId,
        SpeechResponsePayload.newBuilder().setSpeechStop(stopResponse).build(),
    )
  }

  // ---------------------------------------------------------------------------
  // Live ASR orchestration (lifecycle + listener wiring).
  // This class translates the platform engine's (`AsrEngine`) callback
  // (`AsrCallback`) events into the wire-level simulate* calls. Any live-engine
  // failure is reported through the diagnostic and falls back to injected
  // typed transcription.
  // ---------------------------------------------------------------------------

  private fun startLiveEngine(locale: String) {
    _liveSourceDiagnostic.value = null
    val factory = asrEngineFactory
    if (factory == null) {
      AppLogger.warn(LOG_TAG, "Live device ASR requested but no engine factory is wired")
      reportLiveStartFailure("Live device ASR is not available")
      return
    }
    // A fresh engine is created for every live start.
    val engine = factory.invoke()
    if (!engine.isAvailable) {
      AppLogger.warn(LOG_TAG, "On-device recognizer unavailable on this host")
      engine.destroy()
      reportLiveStartFailure("On-device speech recognition is not available on this host")
      return
    }
    synchronized(lock) {
      // A stop can race the engine creation; destroy the engine unless the session
      // is still listening, else it would transcribe after listening ended.
      if (listening) {
        liveEngine = engine
        // liveEngine is assigned before start, so a concurrent stop finds this engine and destroys
        // it.
        engine.start(locale, LiveAsrCallback())
      } else {
        engine.destroy()
      }
    }
  }

  private fun stopLiveEngine() {
    val engine =
        synchronized(lock) {
          // Swapped to null under the lock so only one caller ever destroys a given engine.
          val taken = liveEngine
          liveEngine = null
          taken
        } ?: return
    engine.destroy()
  }

  private fun reportLiveStartFailure(reason: String) {
    // For example, "Live device ASR is not available" becomes "On-device speech unavailable: Live
    // device ASR is not available. Typed injection works."
    _liveSourceDiagnostic.value = "On-device speech unavailable: $reason. Typed injection works."
  }

  /** Adapts the platform engine's callbacks to the wire-level simulate* calls. */
  inner class LiveAsrCallback : AsrCallback {
    override fun onListeningStarted() {
      _liveSourceDiagnostic.value = null
    }

    override fun onModelDownloadProgress(percent: Int) {
      // Out-of-range values such as -1 show the message without a percentage.
      _liveSourceDiagnostic.value =
          if (percent in 0..100) {
            "Downloading the on-device speech model… $percent%"
          } else {
            "Downloading the on-device speech model…"
          }
    }

    override fun onPartialTranscription(text: String) {
      _liveSourceDiagnostic.value = null
      // Partial results carry a fixed confidence of 1.0; text arriving after listening ended is
      // dropped by simulateTranscription.
      simulateTranscription(text = text, isFinal = false, confidence = 1.0f)
    }

    override fun onFinalTranscription(text: String, confidence: Float) {
      _liveSourceDiagnostic.value = null
      simulateTranscription(text = text, isFinal = true, confidence = confidence)
    }

    override fun onCompleted() {
      // Recognizer ended the utterance normally (its own end-of-speech): close
      // the listening state and emit completion.
      simulateCompletion()
    }

    override fun onError(error: AsrError) {
      // Never fail the session — log, stop the engine, and fall back to
      // injected typed transcription.
      AppLogger.warn(
          LOG_TAG,
          "Live ASR error ${error.wireCode} (${error.description}); keeping session for injected fallback",
      )
      // Surface it so a host/viewer with no on-device recognizer isn't a silent mute.
      _liveSourceDiagnostic.value =
          "On-device speech unavailable: ${error.description} Typed injection works."
      // listening is left set, so injected transcription keeps working for the rest of this
      // listen.
      stopLiveEngine()
    }
  }

  /**
   * Only RUNNING counts as ready; any other state rejects a start.
   */
  private fun isSessionReady(): Boolean =
      sessionStateObserver.sessionState.value == SessionState.RUNNING

  private fun completionEventPayload(): SpeechEventPayload =
      eventPayload(
          SpeechEvent.newBuilder().setCompletion(SpeechCompletionEvent.getDefaultInstance()).build())

  private fun eventPayload(event: SpeechEvent): SpeechEventPayload =
      SpeechEventPayload.newBuilder().setSpeechEvent(event).build()

  private fun emit(payload: SpeechEventPayload) {
    sendSpeechEvent(payload.toByteArray())
  }

  private fun capabilityResponse(
      requestMessageId: String,
      payload: SpeechResponsePayload,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(requestMessageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapabilityResponsePayload(payload.toByteString())
          .build()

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
                  .build())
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
                  .build())
          .build()

  private companion object {
    private const val LOG_TAG = "SpeechCapabilityHandler"
  }
}
