/*
 * The three lifecycle states a voice-invocation stream's state flow reports: STARTING, STARTED,
 * STOPPED.
 */
package com.meta.wearable.dat.core.voiceinvocations.types;

import A4.i7_2;

import M7.a_2;

public enum SessionState {
  STARTING,
  STARTED,
  STOPPED;

  public static a_2 getEntries() {
    return entries;
  }

  private static final a_2 entries = i7_2.a(values());
}
