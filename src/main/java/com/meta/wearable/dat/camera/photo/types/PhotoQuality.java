package com.meta.wearable.dat.camera.photo.types;

import A4.i7_2;

import M7.a_2;

/**
 * Quality of the photo, from low to high.
 *
 * <p>See {@link PhotoResolution} for the resolution of the photo.
 */
public enum PhotoQuality {
  /** The lowest quality */
  LOW,
  /** Good quality for viewing */
  MEDIUM,

  /** The highest quality possible */
  HIGH;

  /**
   * Declaration order runs LOW to HIGH, so ordinal() rises with quality.
   */
  private static final a_2 $ENTRIES = i7_2.a(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
