package com.meta.wearable.dat.mockdevice.internal.input

import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEvent
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability

/**
 * Mock capability module exposing the Inputs capability.
 *
 * This module is a thin wrapper that delegates request/response handling to
 * [MockInputCapabilityHandler].
 */
internal class MockInputCapabilityModule(
    sendInputEvent: (ByteArray) -> Unit,
    onActiveChanged: (Boolean) -> Unit = {},
) : CapabilityModule {
    override val capability: Capability = Capability.CAPABILITY_INPUT
    // One handler is built per module, and createHandler returns that same instance every time.
    // This lets injectInputEvent reach the state that requests have changed.
    private val handler = MockInputCapabilityHandler(sendInputEvent, onActiveChanged)

    override fun createHandler(): CapabilityHandler = handler

    // Disconnect clears the state but does not call onActiveChanged.
    override fun onDisconnect() = handler.resetState()

    /**
     * Forwards a synthetic input event to [MockInputCapabilityHandler.injectInputEvent]. Returns
     * `false` if the event was dropped.
     */
    fun injectInputEvent(event: InputEvent): Boolean = handler.injectInputEvent(event)
}
