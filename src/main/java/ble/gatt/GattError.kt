package ble.gatt

/**
 * A GATT callback that reported a status other than GATT_SUCCESS. code names the callback
 * (the constants below), status is the status it gave.
 */
class GattError(val code: Int, val status: Int) {
    override fun equals(other: Any?): Boolean = other is GattError && other.code == code && other.status == status

    override fun hashCode(): Int = 31 * code + status

    override fun toString(): String = "GattError(code=$code, status=$status)"

    companion object {
        /** onConnectionStateChange (tested by GattStepFunction.errorCode1). */
        const val CONNECTION_STATE = 1

        /** onCharacteristicRead (GattStepFunction.errorCode3). */
        const val CHARACTERISTIC_READ = 3

        /** onMtuChanged (GattStepFunction.errorCode4). */
        const val MTU_CHANGED = 4

        /** onServicesDiscovered (GattStepFunction.errorCode5). */
        const val SERVICES_DISCOVERED = 5
    }
}

/** Failure payload: the link went down before the awaited event came. */
object NullResult {
    override fun toString(): String = "NullResult"
}

/** Failure payload: a read answered for another characteristic, or the characteristic is missing. */
object EmptyValue {
    override fun toString(): String = "EmptyValue"
}

/** Failure payload: an event other than the awaited one came. */
object UnexpectedEvent {
    override fun toString(): String = "UnexpectedEvent"
}
