package com.meta.wearable.dat.mockdevice.api.speech;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MockSpeechKitKt {
  /**
   * Built once from a null initial value and shared package-wide.
   */
  static final StateFlow EMPTY_LIVE_SOURCE_DIAGNOSTIC = StateFlowKt.MutableStateFlow(null);

  /** The accessor by which the served MockSpeechKit interface reads the field above. */
  public static StateFlow access$getEMPTY_LIVE_SOURCE_DIAGNOSTIC$p() {
    return EMPTY_LIVE_SOURCE_DIAGNOSTIC;
  }
}
