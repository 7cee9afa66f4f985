/*
 * Exposes the current SessionState as a StateFlow for observers to collect.
 */
package com.meta.wearable.dat.mockdevice.internal.session;

import kotlinx.coroutines.flow.StateFlow;

public interface SessionStateObserver {
  StateFlow<SessionState> getSessionState();
}
