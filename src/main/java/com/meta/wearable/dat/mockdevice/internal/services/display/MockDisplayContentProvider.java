package com.meta.wearable.dat.mockdevice.internal.services.display;

import kotlinx.coroutines.flow.StateFlow;

/** Provides synthetic display content for mock device simulation. */
public interface MockDisplayContentProvider {
  /** Returns the current value of the rendered content. */
  StateFlow<byte[]> getRenderedContent();
}
