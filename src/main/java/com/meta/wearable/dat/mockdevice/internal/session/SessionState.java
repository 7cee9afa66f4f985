package com.meta.wearable.dat.mockdevice.internal.session;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Represents the current state of the application's main session.
 */
public enum SessionState {
  /**
   * The session is terminated and ready to start.
   */
  STOPPED,
  /**
   * The session is exclusively active.
   */
  RUNNING,
  /**
   * The session is temporarily interrupted.
   */
  PAUSED;

  /**
   * Cached once from values(); STOPPED, RUNNING, PAUSED sets both the ordinals and the entries
   * order.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
