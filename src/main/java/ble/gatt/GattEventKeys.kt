package ble.gatt

/**
 * The filters that pick, from everything the GATT callback reports, the results one operation
 * awaits: events through EventMatcher (or successFilter for the connection), errors by the code of
 * the callback that failed.
 */
object GattEventKeys {
    /** Waiting for a connection: a change to connected (2) or disconnected (0). */
    val successFilter: (Any?) -> Any? = GattStepFunction.disconnectWithStatus2Or0

    /** Waiting for a connection: onConnectionStateChange failed. */
    val failureFilter: (Any?) -> Any? = GattStepFunction.errorCode1

    /** Reading a characteristic (EventMatcher kind 0): onCharacteristicRead failed. */
    val firstFailureFilter: (Any?) -> Any? = GattStepFunction.errorCode3

    /** Requesting the MTU (EventMatcher kind 1): onMtuChanged failed. */
    val secondFailureFilter: (Any?) -> Any? = GattStepFunction.errorCode4

    /** Discovering services (EventMatcher kind 2): onServicesDiscovered failed. */
    val thirdFailureFilter: (Any?) -> Any? = GattStepFunction.errorCode5
}
