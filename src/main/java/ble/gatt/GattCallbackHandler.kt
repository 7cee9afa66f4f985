package ble.gatt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import kotlinx.coroutines.flow.MutableSharedFlow
import result.GattResult

/**
 * The BluetoothGattCallback given to connectGatt. Each callback becomes one GattResult on events:
 * a GattEvent on success, a GattError (code: which callback) on any other status.
 */
class GattCallbackHandler : BluetoothGattCallback() {
    /**
     * The last result is replayed, so a connection state that came before GattManager started
     * waiting is not lost; GattManager clears it before each request of its own.
     */
    val events = MutableSharedFlow<GattResult>(replay = 1, extraBufferCapacity = 63)

    private fun report(status: Int, code: Int, event: () -> GattEvent) {
        val result =
            if (status == BluetoothGatt.GATT_SUCCESS) GattResult(event(), true)
            else GattResult(GattError(code, status), false)
        events.tryEmit(result)
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        report(status, GattError.CONNECTION_STATE) { Disconnected(newState) }
        // A link lost with an error status is still a disconnect for whoever waits on an event.
        if (status != BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_DISCONNECTED) {
            events.tryEmit(GattResult(Disconnected(newState), true))
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        report(status, GattError.SERVICES_DISCOVERED) { ServicesDiscovered }
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        report(status, GattError.MTU_CHANGED) { MtuNegotiated(mtu) }
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int,
    ) {
        report(status, GattError.CHARACTERISTIC_READ) { CharacteristicRead(characteristic.uuid, value) }
    }

    @Deprecated("Before API 33 the value comes on the characteristic")
    @Suppress("DEPRECATION")
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        report(status, GattError.CHARACTERISTIC_READ) {
            CharacteristicRead(characteristic.uuid, characteristic.value ?: ByteArray(0))
        }
    }
}
