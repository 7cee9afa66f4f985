/*
 * Lists the three outcomes of on-device recognition: start listening, download a model, or report
 * the language unavailable.
 */
package com.meta.wearable.dat.mockdevice.internal.speech;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum OnDeviceRecognitionAction {
  START_LISTENING,
  DOWNLOAD_MODEL,
  REPORT_LANGUAGE_UNAVAILABLE;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
