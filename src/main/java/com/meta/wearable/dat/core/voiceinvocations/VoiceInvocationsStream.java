package com.meta.wearable.dat.core.voiceinvocations;

import app.flow.collect.L_2;
import app.flow.collect.c0_2;

import java.io.Closeable;

/**
 * Closeable, so a stream can be opened in try-with-resources.
 */
public interface VoiceInvocationsStream extends Closeable {
  c0_2 getState();

  L_2 getInvocations();

  L_2 getErrors();

  @Override
  void close();
}
