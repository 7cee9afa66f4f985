package com.meta.wearable.dat.mockdevice.internal.speech

import android.content.Context
import android.speech.SpeechRecognizer
import com.meta.wearable.dat.core.types.DatError

/** A speech recognizer that turns what the host's microphone hears into transcriptions. */
interface AsrEngine {
  val isAvailable: Boolean

  fun start(locale: String, callback: AsrCallback)

  fun destroy()
}

/** What an [AsrEngine] reports while it listens. */
interface AsrCallback {
  fun onPartialTranscription(text: String)

  fun onFinalTranscription(text: String, confidence: Float)

  fun onError(error: AsrError)

  /** [percent] is 0..100, or -1 while the download runs without a known progress. */
  fun onModelDownloadProgress(percent: Int)

  fun onListeningStarted()

  fun onCompleted()
}

/** Why an [AsrEngine] stopped; [wireCode] is the platform's SpeechRecognizer error code. */
sealed interface AsrError : DatError {
  val wireCode: Int

  override fun getLocalizedDescription(context: Context?): String = description

  /** The host has no speech recognition service. */
  data object RecognitionUnavailable : AsrError {
    override val wireCode: Int = SpeechRecognizer.ERROR_CLIENT
    override val description: String = "Speech recognition is not available on this host"
  }

  /** The recognizer could not start listening on the microphone. */
  data class MicrophoneStartFailed(override val description: String) : AsrError {
    override val wireCode: Int = SpeechRecognizer.ERROR_AUDIO
  }

  /** An error the platform recognizer reported, under its own code. */
  data class PlatformError(val errorCode: Int, val message: String) : AsrError {
    override val wireCode: Int
      get() = errorCode

    override val description: String
      get() = message
  }
}
