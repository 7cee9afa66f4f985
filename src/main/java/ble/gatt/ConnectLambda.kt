/*
 * Wraps the manager's connectAndWait on a fixed gatt and callback as a suspending scope function,
 * and ignores the scope argument.
 */
package ble.gatt

import android.bluetooth.BluetoothGatt
import kotlinx.coroutines.CoroutineScope

class ConnectLambda(
    private val manager: GattManager,
    private val gatt: BluetoothGatt,
    private val callback: GattCallbackHandler
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return manager.connectAndWait(gatt, callback)
    }
}
