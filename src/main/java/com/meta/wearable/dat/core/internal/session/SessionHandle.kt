package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.core.session.DeviceSessionState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** Handle for a device session. */
internal class SessionHandle
/**
 * Handles can be created only inside the module; stop() passes this handle to stopCallback.
 */
internal constructor(
    /** The state of the session. */
    public val state: StateFlow<DeviceSessionState>,
    /** Errors emitted for this session. */
    public val errors: SharedFlow<SessionError>,
    private val stopCallback: (SessionHandle) -> Unit,
) {
  /** Stop the device session. */
  public fun stop() = stopCallback(this)
}
