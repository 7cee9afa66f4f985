/*
 * Wraps the manager's readCharacteristic for one service and characteristic UUID pair on a fixed
 * gatt as a suspending scope function, and ignores the scope.
 */
package ble.gatt

import android.bluetooth.BluetoothGatt
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class ReadCharacteristicLambda(
    private val manager: GattManager,
    private val gatt: BluetoothGatt,
    private val serviceUuid: UUID,
    private val characteristicUuid: UUID
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return manager.readCharacteristic(gatt, serviceUuid, characteristicUuid)
    }
}
