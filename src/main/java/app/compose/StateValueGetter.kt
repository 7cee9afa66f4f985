package app.compose

import androidx.compose.runtime.State

/**
 * Reading through this getter still records a snapshot read on receiver.
 */
class StateValueGetter(
    // The [State] whose current value is returned on each call.
    private val receiver: State<*>,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return receiver.value
    }
}
