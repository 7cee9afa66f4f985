package com.meta.wearable.dat.mockdevice.internal.speech;

import app.vision.text.EnumUtils;

import enums.CameraUiState;

public enum OnDeviceRecognitionAction {
  START_LISTENING,
  DOWNLOAD_MODEL,
  REPORT_LANGUAGE_UNAVAILABLE;

  /**
   * Cached once; unlike the other enums here, no getEntries() exposes it.
   */
  private static final CameraUiState $ENTRIES = EnumUtils.entriesOf(values());
}
