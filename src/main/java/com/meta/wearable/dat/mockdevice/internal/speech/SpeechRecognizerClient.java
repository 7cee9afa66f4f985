/*
 * Puts the speech recognizer calls behind an interface: set a listener, start listening, check
 * support or download models, then destroy.
 */
package com.meta.wearable.dat.mockdevice.internal.speech;

import android.content.Intent;
import android.speech.RecognitionListener;

import java.util.concurrent.Executor;

public interface SpeechRecognizerClient {
  void setRecognitionListener(RecognitionListener listener);
  void startListening(Intent recognizerIntent);
  void checkRecognitionSupport(
      Intent recognizerIntent,
      Executor executor,
      RecognitionSupportClientCallback callback
  );
  void triggerModelDownload(Intent recognizerIntent);
  /**
   * Unlike the overload above, this one reports to a ModelDownloadClientListener on the given
   * Executor.
   */
  void triggerModelDownload(
      Intent recognizerIntent,
      Executor executor,
      ModelDownloadClientListener listener
  );

  void destroy();
}
