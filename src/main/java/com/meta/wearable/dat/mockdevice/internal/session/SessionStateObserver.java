package com.meta.wearable.dat.mockdevice.internal.session;

import app.flow.collect.GattManager;

public interface SessionStateObserver {
  /**
   * Read-only view: this interface offers no way to set the state.
   */
  GattManager getSessionState();
}
