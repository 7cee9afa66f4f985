/*
 * Filters values on their way to a downstream collector, with the behavior fixed by a case number
 * set at construction. In cases 0 to 3 each value must be a GattResult. Each GattResult is folded
 * over a success filter and a failure filter into a Boolean that decides whether it passes
 * unchanged. Any other case expects a WearablesUiState.
 */
package ble.gatt

import kotlinx.coroutines.flow.FlowCollector
import app.wearables.WearablesUiState
import result.GattResult

class ResponseFilterCollector private constructor(
    private val caseId: Int,
    private val downstream: FlowCollector<Any?>?
) : FlowCollector<Any?> {

    /**
     * Passes the arguments to the private constructor in swapped order. Like the other public
     * constructor, it always supplies a non-null delegate, which each !! relies on.
     */
    constructor(delegate: FlowCollector<Any?>, caseId: Int) : this(caseId, delegate)

    // Cases 0-3 forward only the responses their filters accept; any other case forwards the state's flag.
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> if ((value as GattResult).fold(GattEventKeys.successFilter, GattEventKeys.failureFilter) as Boolean) {
                downstream!!.emit(value)
            }
            1 -> if ((value as GattResult).fold(SuccessFilter(value, 2), GattEventKeys.thirdFailureFilter) as Boolean) {
                downstream!!.emit(value)
            }
            2 -> if ((value as GattResult).fold(SuccessFilter(value, 0), GattEventKeys.firstFailureFilter) as Boolean) {
                downstream!!.emit(value)
            }
            3 -> if ((value as GattResult).fold(SuccessFilter(value, 1), GattEventKeys.secondFailureFilter) as Boolean) {
                downstream!!.emit(value)
            }
            else -> downstream!!.emit((value as WearablesUiState).enabled)
        }
    }

    /** This constructor always selects the flag-forwarding case. */
    constructor(delegate: FlowCollector<Any?>) : this(4, delegate)
}
