package ble.gatt

/**
 * What the GATT callback (GattCallbackHandler) reports on success: one event per callback.
 * CharacteristicRead, in its own file, is the fourth kind.
 */
sealed class GattEvent

/**
 * A connection-state change. status is the new state as BluetoothProfile gives it: 2 for
 * connected, 0 for disconnected; only status 0 is a link that has gone.
 */
class Disconnected(val status: Int) : GattEvent() {
    override fun equals(other: Any?): Boolean = other is Disconnected && other.status == status

    override fun hashCode(): Int = status

    override fun toString(): String = "OnConnectionStateChange(state=$status)"
}

/** The MTU that the peer agreed to. */
class MtuNegotiated(val mtu: Int) : GattEvent() {
    override fun equals(other: Any?): Boolean = other is MtuNegotiated && other.mtu == mtu

    override fun hashCode(): Int = mtu

    override fun toString(): String = "OnMtuChanged(mtu=$mtu)"
}

/** Service discovery finished with success; the services are on the BluetoothGatt. */
object ServicesDiscovered : GattEvent() {
    override fun toString(): String = "OnServicesDiscovered"
}
