/*
 * Turns the outcome of one characteristic read into a GattResult and logs each case under the
 * GattReader2 tag. Kind 0 expects a GattEvent, and the result succeeds only for a read of the
 * expected characteristic. Any other kind expects a GattError and wraps it in a failed result.
 */
package ble.gatt

import logging.GattLog
import result.GattResult
import java.util.UUID
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ReadResultMapper(
    private val characteristicUuid: UUID,
    private val kind: Int
) : Lambda<GattResult>(1), Function1<Any?, GattResult> {

    override fun invoke(value: Any?): GattResult {
        return when (kind) {
            0 -> {
                val event = value as GattEvent
                // A disconnect during the read yields a failed result that holds NullResult.
                if (event is Disconnected) {
                    GattLog.logger.w(
                        "GattReader2",
                        "readCharacteristic: GATT disconnected while reading characteristicUUID=$characteristicUuid"
                    )
                    GattResult(NullResult, false)
                } else {
                    // Any event other than Disconnected is cast to CharacteristicRead, so another
                    // event type throws ClassCastException.
                    val read = event as CharacteristicRead
                    val bytes = read.value
                    val uuid = read.characteristicUUID
                    // Only a reply for the expected UUID succeeds and carries the read bytes. A
                    // reply for another characteristic fails with EmptyValue instead.
                    if (uuid == characteristicUuid) {
                        GattLog.logger.i(
                            "GattReader2",
                            "readCharacteristic: success for characteristicUUID=$characteristicUuid, valueSize=${bytes.size}"
                        )
                        GattResult(bytes, true)
                    } else {
                        GattLog.logger.w(
                            "GattReader2",
                            "readCharacteristic: UUID mismatch expected=$characteristicUuid, got=$uuid"
                        )
                        GattResult(EmptyValue, false)
                    }
                }
            }
            else -> {
                val error = value as GattError
                GattLog.logger.w(
                    "GattReader2",
                    "readCharacteristic: failed with error=$error for characteristicUUID=$characteristicUuid"
                )
                GattResult(error, false)
            }
        }
    }
}
