package com.meta.wearable.dat.mockdevice.api.speech;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/** Defines how one mock-device speech utterance reaches the session STT ASR boundary. */
public enum MockSpeechSource {
  /** Use the public API injected utterance path. */
  INJECTED,
  /** Use injected text but route it through the fixed live-device microphone capture adapter. */
  LIVE_DEVICE_ASR;

  /**
   * Cached once; adding or reordering constants changes what getEntries() returns to callers.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
