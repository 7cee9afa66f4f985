package com.meta.wearable.dat.camera.photo.types;

import A4.i7_2;

import M7.a_2;

/** Resolution of the photo. */
public enum PhotoResolution {
  /** Low resolution */
  SMALL,

  /** Medium resolution */
  MEDIUM,

  /** High resolution */
  LARGE,

  /** Full resolution */
  FULL;

  /**
   * Declaration order runs SMALL to FULL, so ordinal() rises with resolution.
   */
  private static final a_2 $ENTRIES = i7_2.a(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
