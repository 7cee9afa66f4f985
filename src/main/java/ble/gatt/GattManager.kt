package ble.gatt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import java.util.UUID
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import result.GattResult

/**
 * The GATT steps of the BLE link: each starts a request on the BluetoothGatt and waits for the
 * answer that callbacks (the handler given to connectGatt) reports, as a GattResult. Timeouts are
 * the caller's: it runs the step lambdas (ConnectLambda, DiscoverServicesLambda...) under one.
 */
class GattManager(private val callbacks: GattCallbackHandler) {

    /**
     * Waits until the connection that connectGatt started is up: success carries the
     * BluetoothGatt, a disconnect fails with NullResult.
     */
    suspend fun connectAndWait(gatt: BluetoothGatt, callback: GattCallbackHandler): Any? {
        val answer = callback.events
            .filter { it.fold(GattEventKeys.successFilter, GattEventKeys.failureFilter) as Boolean }
            .first()
        return answer.fold(
            { event: Disconnected ->
                if (event.status == BluetoothProfile.STATE_CONNECTED) GattResult(gatt, true) else GattResult(NullResult, false)
            },
            GattStepFunction.waitForConnectionErrorMapper,
        )
    }

    /** Success carries Unit. */
    suspend fun discoverServices(gatt: BluetoothGatt): Any? =
        request(2, GattEventKeys.thirdFailureFilter, GattError.SERVICES_DISCOVERED) { gatt.discoverServices() }
            .fold(GattStepFunction.discoverServicesResult, GattStepFunction.discoverServicesErrorMapper)

    /** Success carries the MTU agreed. */
    suspend fun requestMtu(gatt: BluetoothGatt, mtu: Int): Any? =
        request(1, GattEventKeys.secondFailureFilter, GattError.MTU_CHANGED) { gatt.requestMtu(mtu) }
            .fold(GattStepFunction.requestMtuResult, GattStepFunction.requestMtuErrorMapper)

    /**
     * Success carries the characteristic's bytes; a characteristic the services lack fails with
     * EmptyValue.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    suspend fun readCharacteristic(gatt: BluetoothGatt, serviceUuid: UUID, characteristicUuid: UUID): Any? {
        val characteristic = gatt.getService(serviceUuid)?.getCharacteristic(characteristicUuid)
            ?: return GattResult(EmptyValue, false)
        val onEvent: (Any?) -> Any? = ReadResultMapper(characteristicUuid, 0) as Any as (Any?) -> Any?
        val onError: (Any?) -> Any? = ReadResultMapper(characteristicUuid, 1) as Any as (Any?) -> Any?
        return request(0, GattEventKeys.firstFailureFilter, GattError.CHARACTERISTIC_READ) {
            gatt.readCharacteristic(characteristic)
        }.fold(onEvent, onError)
    }

    /**
     * Starts a request once this is listening, and returns the first result that EventMatcher
     * (kind: which event) or failureFilter lets through. A request the stack refuses fails at once
     * with GATT_FAILURE under the callback's code.
     */
    private suspend fun request(
        kind: Int,
        failureFilter: (Any?) -> Any?,
        code: Int,
        start: () -> Boolean,
    ): GattResult {
        callbacks.events.resetReplayCache()
        return callbacks.events
            .onSubscription {
                if (!start()) emit(GattResult(GattError(code, BluetoothGatt.GATT_FAILURE), false))
            }
            .filter { it.fold(EventMatcher(it, kind), failureFilter) as Boolean }
            .first()
    }
}
