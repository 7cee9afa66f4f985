/*
 * Exposes a voice-invocation session as a current-state flow plus shared flows of invocations and
 * errors; close() overrides Closeable's without its checked IOException.
 */
package com.meta.wearable.dat.core.voiceinvocations;

import com.meta.wearable.dat.core.voiceinvocations.types.SessionState;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.io.Closeable;

public interface VoiceInvocationsStream extends Closeable {
  StateFlow<SessionState> getState();

  SharedFlow<?> getInvocations();

  SharedFlow<?> getErrors();

  @Override
  void close();
}
