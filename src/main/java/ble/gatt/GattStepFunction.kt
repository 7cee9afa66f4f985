/*
 * One class serves as twelve fixed functions, each a companion instance with its own kind. invoke
 * casts its untyped input to GattError or GattEvent according to kind, so passing the other type
 * throws ClassCastException. Kinds 0 to 6 return Booleans that test an error code or a disconnect
 * status. Higher kinds return a GattResult pairing a payload with a success flag, and they log
 * under the tag GattReader2. Callers must cast the Any? result to the type their kind produces.
 */
package ble.gatt

import logging.GattLog
import result.GattResult

// Predicates on GATT errors and events, and mappers from them to results; kind selects which.
class GattStepFunction(
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kinds 0, 2, 3, 4 and 6 compare only the error code, and kinds 2 and 6 apply the same
            // test.
            0 -> (input as GattError).code == 5
            1 -> (input as GattEvent).let { it is Disconnected && it.status == 0 }
            2 -> (input as GattError).code == 1
            3 -> (input as GattError).code == 3
            4 -> (input as GattError).code == 4
            5 -> {
                val event = input as GattEvent
                // Status 0 matches both this kind and kind 1, while a disconnect with status 2
                // matches only this kind.
                event is Disconnected && event.status in setOf(2, 0)
            }
            6 -> (input as GattError).code == 1
            // Service discovery: a disconnect fails, any other event succeeds
            7 -> (input as GattEvent).let {
                when (it) {
                    is Disconnected -> {
                        GattLog.logger.w("GattReader2", "discoverServices: GATT disconnected during service discovery")
                        // A disconnect fails with NullResult as the payload rather than the event.
                        GattResult(NullResult, false)
                    }
                    else -> {
                        GattLog.logger.i("GattReader2", "discoverServices: success")
                        GattResult(Unit, true)
                    }
                }
            }
            8 -> (input as GattError).let {
                GattLog.logger.w("GattReader2", "discoverServices: failed with error=$it")
                // The error itself becomes the failure payload, so callers keep access to its
                // code.
                GattResult(it, false)
            }
            // MTU request: succeeds only with a negotiated MTU
            9 -> (input as GattEvent).let {
                // Any event other than a disconnect or an MTU event, such as a characteristic
                // read, fails with UnexpectedEvent.
                when (it) {
                    is Disconnected -> {
                        GattLog.logger.w("GattReader2", "requestMtu: GATT disconnected during MTU negotiation")
                        GattResult(NullResult, false)
                    }
                    is MtuNegotiated -> {
                        GattLog.logger.i("GattReader2", "requestMtu: negotiated mtu=${it.mtu}")
                        // The success payload is the MTU number itself, so mtu=247 gives
                        // GattResult(247, true).
                        GattResult(it.mtu, true)
                    }
                    else -> GattResult(UnexpectedEvent, false)
                }
            }
            10 -> (input as GattError).let {
                GattLog.logger.w("GattReader2", "requestMtu: failed with error=$it")
                GattResult(it, false)
            }
            else -> (input as GattError).let {
                // Every kind above 10 reaches this branch, but only 11 is created in the
                // companion.
                GattLog.logger.w("GattReader2", "waitForConnection: failed with error=$it")
                GattResult(it, false)
            }
        }
    }

    companion object {
        /**
         * Each instance holds no state beyond kind, so sharing it changes nothing between calls.
         */
        val errorCode5 = GattStepFunction(0)
        val disconnectedStatus0 = GattStepFunction(1)
        val errorCode1 = GattStepFunction(2)
        val errorCode3 = GattStepFunction(3)
        val errorCode4 = GattStepFunction(4)
        val disconnectWithStatus2Or0 = GattStepFunction(5)
        val errorCode1Other = GattStepFunction(6)
        val discoverServicesResult = GattStepFunction(7)
        val discoverServicesErrorMapper = GattStepFunction(8)
        val requestMtuResult = GattStepFunction(9)
        val requestMtuErrorMapper = GattStepFunction(10)
        val waitForConnectionErrorMapper = GattStepFunction(11)
    }
}
