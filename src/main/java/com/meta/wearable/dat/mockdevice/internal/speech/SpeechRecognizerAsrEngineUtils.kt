/*
 * Provides Android-facing helpers for the speech engine: a main-thread scheduler over a Handler,
 * the recognition intent, readers for result bundles, classification of errors as recoverable, and
 * the language matching behind the on-device start decision.
 */
@file:JvmName("SpeechRecognizerAsrEngineKt")

package com.meta.wearable.dat.mockdevice.internal.speech

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.facebook.wearable.platform.executors.Handlers

internal fun androidMainThreadScheduler(
    handler: Handler = Handlers.ui(),
): MainThreadScheduler =
    object : MainThreadScheduler {
      // This compares the calling thread's looper with the main looper, independent of which
      // looper the handler uses.
      override fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

      override fun post(block: () -> Unit) {
        handler.post(block)
      }

      override fun postDelayed(delayMs: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMs)
      }

      override fun removeCallbacksAndMessages() {
        // Passing null drops every pending callback and message on the handler, not only those
        // posted through this scheduler.
        handler.removeCallbacksAndMessages(null)
      }
    }

/**
 * The intent requests free-form recognition with partial results and prefers offline recognition.
 */
internal fun buildSpeechRecognizerIntent(bcp47Tag: String): Intent =
    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
      putExtra(
          RecognizerIntent.EXTRA_LANGUAGE_MODEL,
          RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
      )
      putExtra(RecognizerIntent.EXTRA_LANGUAGE, bcp47Tag)
      putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
      putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true)
    }

internal fun isRecoverableRecognitionError(errorCode: Int): Boolean =
    when (errorCode) {
      // Only no-match, speech timeout and busy count as recoverable; every other code returns
      // false.
      SpeechRecognizer.ERROR_NO_MATCH,
      SpeechRecognizer.ERROR_SPEECH_TIMEOUT,
      SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> true
      else -> false
    }

/**
 * Returns null when the bundle is null, the list is missing or empty, or the first entry is an
 * empty string.
 */
internal fun Bundle?.firstRecognitionResult(): String? =
    this?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.takeIf {
      it.isNotEmpty()
    }

/**
 * Falls back to 1f when the bundle or score array is missing or empty.
 */
internal fun Bundle?.firstRecognitionConfidence(): Float =
    this?.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)?.firstOrNull() ?: 1f

/**
 * Whether `bcp47Tag` matches any locale in an on-device model snapshot.
 *
 * Compares exact BCP-47 tags (with `_` normalized to `-`) and base language codes so `en-US` and
 * `en` match.
 */
internal fun matchesOnDeviceLanguage(
    available: List<String>,
    bcp47Tag: String,
): Boolean {
  // For example, "en_US" normalizes to "en-US" with base "en".
  val normalized = bcp47Tag.replace('_', '-')
  val base = normalized.substringBefore('-')
  return available.any { candidate ->
    val candidateNormalized = candidate.replace('_', '-')
    when {
      // Checks an exact match, the candidate equalling the tag's base ("en" matches "en-US"), or
      // the tag equalling the candidate's base ("en" matches "en-US"). "en-GB" does not match
      // "en-US".
      candidateNormalized.equals(normalized, ignoreCase = true) -> true
      candidateNormalized.equals(base, ignoreCase = true) -> true
      normalized.equals(candidateNormalized.substringBefore('-'), ignoreCase = true) -> true
      else -> false
    }
  }
}

/**
 * Decides how to start on-device recognition from `checkRecognitionSupport` state: start when the
 * language is installed, download the model when it is supported or pending, otherwise report it
 * as unavailable.
 */
internal fun onDeviceRecognitionAction(
    installedLanguages: List<String>,
    supportedLanguages: List<String>,
    pendingLanguages: List<String>,
    bcp47Tag: String,
): OnDeviceRecognitionAction =
    when {
      // Installed wins over the other lists: a tag found in both installed and supported gives
      // START_LISTENING.
      matchesOnDeviceLanguage(installedLanguages, bcp47Tag) ->
          OnDeviceRecognitionAction.START_LISTENING
      matchesOnDeviceLanguage(supportedLanguages, bcp47Tag) ||
          matchesOnDeviceLanguage(pendingLanguages, bcp47Tag) ->
          OnDeviceRecognitionAction.DOWNLOAD_MODEL
      else -> OnDeviceRecognitionAction.REPORT_LANGUAGE_UNAVAILABLE
    }

/**
 * Both conditions are needed: sdkInt 32 with on-device available gives false.
 */
internal fun shouldUseOnDeviceRecognizer(
    sdkInt: Int,
    onDeviceAvailable: Boolean,
): Boolean = sdkInt >= Build.VERSION_CODES.TIRAMISU && onDeviceAvailable
