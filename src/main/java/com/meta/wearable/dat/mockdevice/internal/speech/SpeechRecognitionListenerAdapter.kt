/*
 * Forwards Android recognizer callbacks to an AsrCallback. While isListening holds, final results
 * and errors accepted by isRecoverableRecognitionError call rearm, so recognition carries on
 * across utterances. Completion is reported only after listening has ended.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

import android.os.Bundle
import android.speech.RecognitionListener

/**
 * Adapts Android's [RecognitionListener] to [AsrCallback], translating the platform error code
 * to an [AsrError].
 */
class SpeechRecognitionListenerAdapter(
    private val callback: AsrCallback,
    private val isListening: () -> Boolean,
    private val rearm: () -> Unit,
) : RecognitionListener {
  override fun onReadyForSpeech(params: Bundle?) {
    callback.onListeningStarted()
  }

  override fun onBeginningOfSpeech() {}

  override fun onRmsChanged(rmsdB: Float) {}

  override fun onBufferReceived(buffer: ByteArray?) {}

  override fun onEndOfSpeech() {}

  /**
   * Errors that arrive after listening has ended are dropped, so a stopped session gets no late
   * error. Any other error becomes a PlatformError that carries the raw code.
   */
  override fun onError(error: Int) {
    // While listening, re-arm and retry for recoverable codes; surface all other errors.
    if (!isListening()) return
    if (isRecoverableRecognitionError(error)) {
      rearm()
      return
    }
    callback.onError(AsrError.PlatformError(error, "SpeechRecognizer error $error"))
  }

  override fun onResults(results: Bundle?) {
    results.firstRecognitionResult()?.let {
      callback.onFinalTranscription(it, results.firstRecognitionConfidence())
    }
    // This is checked after the final text is forwarded, so the last utterance is still delivered
    // when listening has just ended.
    val continuing = isListening()
    if (continuing) {
      rearm()
    } else {
      callback.onCompleted()
    }
  }

  override fun onPartialResults(partialResults: Bundle?) {
    partialResults.firstRecognitionResult()?.let { callback.onPartialTranscription(it) }
  }

  override fun onEvent(eventType: Int, params: Bundle?) {}
}
