package com.meta.wearable.dat.mockdevice.api.camera;

import app.vision.text.EnumUtils;

import enums.CameraUiState;

/** Defines the camera facing options for simulation. */
public enum CameraFacing {
  /** Specifies the users front facing camera. */
  FRONT,
  /** Specifies the users back facing camera. */
  BACK;

  /**
   * Built once from values(), so getEntries() always returns the same shared object.
   */
  private static final CameraUiState $ENTRIES = EnumUtils.entriesOf(values());

  public static CameraUiState getEntries() {
    return $ENTRIES;
  }
}
