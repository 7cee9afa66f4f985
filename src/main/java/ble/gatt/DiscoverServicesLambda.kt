/*
 * Wraps the manager's discoverServices on a fixed gatt as a suspending scope function, and ignores
 * the scope argument.
 */
package ble.gatt

import android.bluetooth.BluetoothGatt
import kotlinx.coroutines.CoroutineScope

class DiscoverServicesLambda(
    private val manager: GattManager,
    private val gatt: BluetoothGatt
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return manager.discoverServices(gatt)
    }
}
