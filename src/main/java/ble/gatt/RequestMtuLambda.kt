/*
 * Wraps the manager's requestMtu with a fixed gatt and MTU size as a suspending scope function,
 * and ignores the scope.
 */
package ble.gatt

import android.bluetooth.BluetoothGatt
import kotlinx.coroutines.CoroutineScope

class RequestMtuLambda(
    private val manager: GattManager,
    private val gatt: BluetoothGatt,
    private val mtu: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return manager.requestMtu(gatt, mtu)
    }
}
