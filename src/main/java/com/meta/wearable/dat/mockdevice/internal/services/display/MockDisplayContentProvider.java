package com.meta.wearable.dat.mockdevice.internal.services.display;

import app.flow.collect.GattManager;

/** Provides synthetic display content for mock device simulation. */
public interface MockDisplayContentProvider {
  /** Returns the current value of the rendered content. */
  GattManager getRenderedContent();
}
