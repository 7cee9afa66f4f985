/*
 * Acts as a predicate over GATT events, with kind choosing the event type it waits for: a read
 * (0), a negotiated MTU (1) or discovered services (otherwise). Any event is accepted once
 * ResultChecks.isComplete reports true for the held result.
 */
package ble.gatt

import result.GattResult
import util.ResultChecks

class EventMatcher(
    private val result: GattResult,
    private val kind: Int,
) : (GattEvent) -> Boolean {

    override fun invoke(event: GattEvent): Boolean {
        // Any kind other than 0 or 1, not only 2, falls through to the services case.
        return when (kind) {
            0 -> (event is CharacteristicRead) || ResultChecks.isComplete(result)
            1 -> (event is MtuNegotiated) || ResultChecks.isComplete(result)
            else -> (event is ServicesDiscovered) || ResultChecks.isComplete(result)
        }
    }
}

/** ResponseFilterCollector's name for EventMatcher (kinds 0-2: read, MTU, services). */
typealias SuccessFilter = EventMatcher
