package com.meta.wearable.dat.mockdevice.internal.session;

import app.vision.text.EnumUtils;

import enums.CameraUiState;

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
  private static final CameraUiState $ENTRIES = EnumUtils.entriesOf(values());

  public static CameraUiState getEntries() {
    return $ENTRIES;
  }
}
