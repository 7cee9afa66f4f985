/*
 * Wraps one SpeechCapabilityHandler built from the constructor arguments. createHandler returns
 * that same instance on every call, so calls made through handler change the state that request
 * handling reads.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver

/** Module that creates a speech [CapabilityHandler]. */
class SpeechCapabilityModule(
    sessionStateObserver: SessionStateObserver,
    isPermissionGranted: (permission: String) -> Boolean,
    sendSpeechEvent: (payloadBytes: ByteArray) -> Unit,
) : CapabilityModule {

  override val capability = Capability.CAPABILITY_SPEECH

  // Single handler instance, also exposed so callers can drive it directly
  val handler: SpeechCapabilityHandler =
      SpeechCapabilityHandler(sessionStateObserver, isPermissionGranted, sendSpeechEvent)

  override fun createHandler(): CapabilityHandler = handler

  override fun onDisconnect() {
    // Clears the active and listening flags and destroys any live engine, so the next connection
    // starts out not listening.
    handler.resetState()
  }
}
