package com.meta.wearable.dat.mockdevice.api.camera;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/** Defines the camera facing options for simulation. */
public enum CameraFacing {
  /** Specifies the users front facing camera. */
  FRONT,
  /** Specifies the users back facing camera. */
  BACK;

  /**
   * Built once from values(), so getEntries() always returns the same shared object.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
