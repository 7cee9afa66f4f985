/*
 * Builds a single StreamCapabilityHandler from the given session observer and callbacks, hands
 * that same instance out on every createHandler call, and clears its stream flags when the
 * connection drops.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.stream

import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver

/** Registers the stream capability handler for the mock device. */
internal class StreamCapabilityModule(
    sessionStateObserver: SessionStateObserver,
    isPermissionGranted: (String) -> Boolean,
    sendStreamEvent: (ByteArray) -> Unit,
) : CapabilityModule {
  override val capability: Capability = Capability.CAPABILITY_STREAM
  private val handler =
      StreamCapabilityHandler(
          sessionStateObserver = sessionStateObserver,
          isPermissionGranted = isPermissionGranted,
          sendStreamEvent = sendStreamEvent,
      )

  /**
   * Returning the stored instance keeps the stream state shared across all callers of
   * createHandler.
   */
  override fun createHandler(): CapabilityHandler = handler

  override fun onDisconnect() {
    handler.resetState()
  }
}
