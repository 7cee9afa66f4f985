package com.meta.wearable.dat.mockdevice.api.speech;

import app.flow.collect.FlowFactory;
import app.flow.collect.GattManager;

public final class MockSpeechKitKt {
  /**
   * Built once from a null initial value and shared package-wide.
   */
  static final GattManager EMPTY_LIVE_SOURCE_DIAGNOSTIC = FlowFactory.create(null);
}
