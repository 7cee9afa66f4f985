/*
 * Lists the photo lifecycle states, including the transitional starting and stopping phases
 * between stopped and started.
 */
package com.meta.wearable.dat.camera.photo.types;

import A4.i7_2;

import M7.a_2;

/** Possible states of the photo. */
public enum PhotoState {
  STOPPED,
  STARTING,
  STARTED,
  STOPPING;

  private static final a_2 $ENTRIES = i7_2.a(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
