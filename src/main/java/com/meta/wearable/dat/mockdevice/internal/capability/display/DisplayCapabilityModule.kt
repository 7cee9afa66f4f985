/*
 * Exposes the display capability as a CapabilityModule by wrapping one DisplayCapabilityHandler.
 * createHandler returns that same instance every time, so rendered content, clicks and video
 * events all act on one shared state. Disconnecting resets the handler, which cancels its session
 * watcher and clears content and stream counters.
 */
package com.meta.wearable.dat.mockdevice.internal.capability.display

import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import kotlinx.coroutines.flow.StateFlow

internal class DisplayCapabilityModule(
    sessionStateObserver: SessionStateObserver,
    sendDisplayEvent: (ByteArray) -> Unit,
) : CapabilityModule {
  override val capability = Capability.CAPABILITY_DISPLAY
  private val handler = DisplayCapabilityHandler(sessionStateObserver, sendDisplayEvent)
  val renderedContent: StateFlow<ByteArray?> = handler.renderedContent

  override fun createHandler(): CapabilityHandler = handler

  override fun onDisconnect() {
    handler.resetState()
  }

  fun sendClick(identifier: String): Boolean = handler.sendClick(identifier)

  fun sendVideoPlaybackEvent(type: VideoPlaybackEventType): Boolean =
      handler.sendVideoPlaybackEvent(type)
}
