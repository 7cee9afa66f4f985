package util

import ble.gatt.Disconnected
import result.GattResult

/** Checks on GATT results that the event filters share. */
object ResultChecks {
    /**
     * True when the result ends the wait whatever was awaited: it carries a change to the
     * disconnected state (0), after which no awaited event can come.
     */
    fun isComplete(result: GattResult): Boolean {
        val event = result.getOrNull()
        return event is Disconnected && event.status == 0
    }
}
