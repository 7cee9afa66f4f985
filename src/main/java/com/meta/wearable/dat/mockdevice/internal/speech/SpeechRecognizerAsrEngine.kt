/*
 * Runs speech recognition for an AsrEngine on the platform recognizer, with start and destroy
 * doing their work on the main thread through runOnMain. start checks availability, then creates a
 * recognizer client or reuses the existing one, installs a fresh listener adapter and builds the
 * recognition intent. It then either starts listening at once or, for on-device recognition, first
 * queries model support and may download the model. The recognizer, listening flag, current intent
 * and active callback are shared state: rearm reads it to restart listening, and the asynchronous
 * support and download callbacks check it to ignore themselves after destroy or a client change.
 * destroy clears that state and drops pending scheduled work.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

import android.content.Context
import android.content.Intent
import android.os.Build
import android.speech.SpeechRecognizer
import java.util.concurrent.Executor
import logging.AppLogger

/**
 * [AsrEngine] backed by Android's platform [SpeechRecognizer].
 *
 * On API 33+ with on-device speech available, uses the on-device recognizer; otherwise falls back
 * to the standard recognizer.
 *
 * [recognitionAvailableProvider], [recognizerFactory], [onDeviceRecognitionAvailableProvider],
 * [sdkIntProvider] and the [MainThreadScheduler] are injected through the primary constructor; the
 * [Context] constructor wires in the Android implementations.
 */
internal class SpeechRecognizerAsrEngine(
    private val callbackExecutor: Executor,
    private val mainThreadScheduler: MainThreadScheduler,
    private val recognitionAvailableProvider: () -> Boolean,
    private val onDeviceRecognitionAvailableProvider: () -> Boolean,
    private val sdkIntProvider: () -> Int,
    private val recognizerFactory: (Boolean) -> SpeechRecognizerClient,
) : AsrEngine {
  /**
   * Every provider and the executor are built from the application context, not the passed
   * context, and callbacks are delivered on that context's main executor.
   */
  constructor(
      context: Context
  ) : this(
      callbackExecutor = context.applicationContext.mainExecutor,
      mainThreadScheduler = androidMainThreadScheduler(),
      recognitionAvailableProvider =
          Companion.recognitionAvailableProvider(context.applicationContext),
      onDeviceRecognitionAvailableProvider =
          Companion.onDeviceRecognitionAvailableProvider(context.applicationContext),
      sdkIntProvider = { Build.VERSION.SDK_INT },
      recognizerFactory = Companion.recognizerFactory(context.applicationContext),
  )

  private companion object {
    private const val TAG = "SpeechRecognizerAsrEngine"
    // Delay used by rearm before it calls startListening again.
    private const val RECOGNIZER_RESTART_DELAY_MS = 500L
    // After a download reports onScheduled, it has this long (45 s) to report progress, success or
    // error before an error is sent to the callback.
    private const val MODEL_DOWNLOAD_START_TIMEOUT_MS = 45_000L
    // Passed to onModelDownloadProgress when a download is under way but no percentage is known:
    // on the pre-API-34 path and on onScheduled.
    private const val DOWNLOAD_PERCENTAGE_ACTIVE = -1

    private fun recognitionAvailableProvider(context: Context): () -> Boolean = {
      SpeechRecognizer.isRecognitionAvailable(context)
    }

    // The API 31 check comes first because isOnDeviceRecognitionAvailable exists only from that
    // level. shouldUseOnDeviceRecognizer then also requires API 33.
    private fun onDeviceRecognitionAvailableProvider(context: Context): () -> Boolean = {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
          SpeechRecognizer.isOnDeviceRecognitionAvailable(context)
    }

    private fun recognizerFactory(
        context: Context,
    ): (Boolean) -> SpeechRecognizerClient = { useOnDevice ->
      val speechRecognizer =
          if (useOnDevice) {
            SpeechRecognizer.createOnDeviceSpeechRecognizer(context)
          } else {
            SpeechRecognizer.createSpeechRecognizer(context)
          }
      AndroidSpeechRecognizerClient(speechRecognizer)
    }
  }

  /**
   * These fields are read by rearm and by the support and download callbacks, as well as by start
   * and destroy. The recognizer lives from the first start until destroy.
   */
  @Volatile private var recognizer: SpeechRecognizerClient? = null
  @Volatile private var listening = false
  @Volatile private var currentIntent: Intent? = null
  @Volatile private var activeCallback: AsrCallback? = null

  /**
   * The provider is queried on every read, on the caller's thread, without going through
   * runOnMain.
   */
  override val isAvailable: Boolean
    get() = recognitionAvailableProvider()

  override fun start(locale: String, callback: AsrCallback) {
    runOnMain {
      if (!recognitionAvailableProvider()) {
        callback.onError(AsrError.RecognitionUnavailable)
        return@runOnMain
      }

      val sdkInt = sdkIntProvider()
      val useOnDevice =
          shouldUseOnDeviceRecognizer(
              sdkInt = sdkInt,
              onDeviceAvailable = onDeviceRecognitionAvailableProvider(),
          )
      // The on-device choice only takes effect when the client is first created. A later start
      // keeps whichever kind of recognizer already exists until destroy nulls it.
      val client = recognizer ?: recognizerFactory(useOnDevice).also { recognizer = it }
      // A new adapter replaces the old one on each start, so results go to the latest callback.
      // The adapter receives a lambda that reads the live listening flag, not a snapshot, plus
      // rearm.
      client.setRecognitionListener(
          SpeechRecognitionListenerAdapter(
              callback = callback,
              { listening },
              ::rearm,
          )
      )
      // For example, "en_US" becomes "en-US".
      val bcp47Language = locale.replace('_', '-')
      val intent = buildSpeechRecognizerIntent(bcp47Language)

      // The session is marked active before any start path runs, because rearm and the
      // asynchronous callbacks only proceed while listening is true.
      listening = true
      currentIntent = intent
      activeCallback = callback

      val hasModelDownloadProgress = sdkInt >= Build.VERSION_CODES.TIRAMISU
      // On-device starts first check whether a model for the language is installed. Every other
      // case starts listening at once.
      if (useOnDevice && hasModelDownloadProgress) {
        startOnDeviceWhenModelReady(
            client = client,
            intent = intent,
            bcp47Language = bcp47Language,
            callback = callback,
        )
      } else {
        startListeningNow(client, intent, callback)
      }
    }
  }

  /**
   * State is cleared before the recognizer is torn down, so callbacks arriving meanwhile see an
   * inactive session. A throwing destroy() is logged and the recognizer is still nulled. Pending
   * rearm restarts and download timeouts are then removed from the scheduler.
   */
  override fun destroy() {
    runOnMain {
      listening = false
      currentIntent = null
      activeCallback = null
      try {
        recognizer?.destroy()
      } catch (e: Exception) {
        AppLogger.warnWithThrowable(TAG, "destroy() threw during teardown", e)
      }
      recognizer = null
      mainThreadScheduler.removeCallbacksAndMessages()
    }
  }

  /**
   * A start posted from a worker thread that is still queued when destroy runs is removed by
   * removeCallbacksAndMessages when the Android scheduler is used.
   */
  private fun runOnMain(block: () -> Unit) {
    if (mainThreadScheduler.isMainThread()) {
      block()
    } else {
      mainThreadScheduler.post(block)
    }
  }

  private fun rearm() {
    // Restarts listening after a short delay if the session is still active.
    mainThreadScheduler.postDelayed(RECOGNIZER_RESTART_DELAY_MS) {
      // State is read when the delay fires, not when it is scheduled, so a destroy or a new start
      // in between is honoured.
      val client = recognizer
      val intent = currentIntent
      val callback = activeCallback
      if (listening && client != null && intent != null && callback != null) {
        startListeningNow(client, intent, callback)
      }
    }
  }

  /**
   * Any failure of the support query itself falls back to starting listening without a model
   * check.
   */
  private fun startOnDeviceWhenModelReady(
      client: SpeechRecognizerClient,
      intent: Intent,
      bcp47Language: String,
      callback: AsrCallback,
  ) {
    try {
      client.checkRecognitionSupport(
          intent,
          callbackExecutor,
          object : RecognitionSupportClientCallback {
            override fun onSupportResult(recognitionSupport: RecognitionSupportSnapshot) {
              // This ignores a result that arrives after destroy (recognizer null) or after the
              // client was replaced, or once listening has stopped.
              if (recognizer === client && listening) {
                when (onDeviceRecognitionAction(
                    installedLanguages = recognitionSupport.installedLanguages,
                    supportedLanguages = recognitionSupport.supportedLanguages,
                    pendingLanguages = recognitionSupport.pendingLanguages,
                    bcp47Tag = bcp47Language,
                )) {
                  OnDeviceRecognitionAction.START_LISTENING ->
                      startListeningNow(client, intent, callback)
                  OnDeviceRecognitionAction.DOWNLOAD_MODEL ->
                      downloadModelThenStart(client, intent, bcp47Language, callback)
                  OnDeviceRecognitionAction.REPORT_LANGUAGE_UNAVAILABLE ->
                      callback.onError(
                          AsrError.PlatformError(
                              errorCode = SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE,
                              message =
                                  "On-device model for '$bcp47Language' is not available on this host",
                          )
                      )
                }
              }
            }

            // This only checks the client's identity, not listening, before starting anyway.
            override fun onError(errorCode: Int) {
              if (recognizer !== client) return
              AppLogger.warn(
                  TAG,
                  "checkRecognitionSupport failed ($errorCode); attempting start anyway",
              )
              startListeningNow(client, intent, callback)
            }
          },
      )
    } catch (e: Exception) {
      AppLogger.warnWithThrowable(TAG, "checkRecognitionSupport() threw; attempting start anyway", e)
      startListeningNow(client, intent, callback)
    }
  }

  private fun downloadModelThenStart(
      client: SpeechRecognizerClient,
      intent: Intent,
      bcp47Language: String,
      callback: AsrCallback,
  ) {
    AppLogger.info(TAG, "On-device model for '$bcp47Language' not installed; triggering download")
    // Below API 34 the one-argument download is used. It has no progress listener, so the callback
    // gets one indeterminate progress report and listening is not started from this path.
    if (sdkIntProvider() < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      try {
        client.triggerModelDownload(intent)
      } catch (e: Exception) {
        AppLogger.warnWithThrowable(TAG, "triggerModelDownload threw", e)
      }
      callback.onModelDownloadProgress(DOWNLOAD_PERCENTAGE_ACTIVE)
      return
    }

    try {
      // Set by onProgress, onSuccess and onError, so the onScheduled timeout stays silent once the
      // download has shown any outcome.
      var downloadAdvanced = false
      client.triggerModelDownload(
          intent,
          callbackExecutor,
          object : ModelDownloadClientListener {
            override fun onProgress(completedPercent: Int) {
              downloadAdvanced = true
              callback.onModelDownloadProgress(completedPercent)
            }

            override fun onSuccess() {
              downloadAdvanced = true
              AppLogger.info(TAG, "On-device model for '$bcp47Language' downloaded; starting recognition")
              // A download finishing after destroy or a client change does not start listening.
              if (recognizer === client && listening) {
                startListeningNow(client, intent, callback)
              }
            }

            override fun onScheduled() {
              callback.onModelDownloadProgress(DOWNLOAD_PERCENTAGE_ACTIVE)
              // If nothing arrives within 45 000 ms and the client is unchanged, the language is
              // reported unavailable.
              mainThreadScheduler.postDelayed(MODEL_DOWNLOAD_START_TIMEOUT_MS) {
                if (recognizer !== client || downloadAdvanced) return@postDelayed
                callback.onError(
                    AsrError.PlatformError(
                        errorCode = SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE,
                        message =
                            "On-device model download for '$bcp47Language' did not start in time",
                    )
                )
              }
            }

            override fun onError(error: Int) {
              // Marking progress here stops the timeout from sending a second error for the same
              // download.
              downloadAdvanced = true
              AppLogger.warn(TAG, "On-device model download for '$bcp47Language' failed: $error")
              callback.onError(
                  AsrError.PlatformError(
                      errorCode = SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE,
                      message =
                          "On-device model download for '$bcp47Language' failed ($error)",
                  )
              )
            }
          },
      )
    } catch (e: Exception) {
      AppLogger.warnWithThrowable(TAG, "triggerModelDownload() threw", e)
      callback.onError(
          AsrError.PlatformError(
              errorCode = SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE,
              message =
                  "On-device model download for '$bcp47Language' could not be started: " +
                      e.message,
          )
      )
    }
  }

  private fun startListeningNow(
      client: SpeechRecognizerClient,
      intent: Intent,
      callback: AsrCallback,
  ) {
    // All start paths end here, including the rearm restarts. Throwing starts become
    // MicrophoneStartFailed rather than propagating.
    try {
      client.startListening(intent)
    } catch (e: Exception) {
      AppLogger.error(TAG, "startListening() threw", e)
      callback.onError(AsrError.MicrophoneStartFailed("Failed to start recognizer: ${e.message}"))
    }
  }
}
