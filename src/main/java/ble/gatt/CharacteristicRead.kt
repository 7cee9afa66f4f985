/*
 * Represents a GATT characteristic read, carrying the characteristic's UUID and its value bytes as
 * a GattEvent, with equality, hashing and text output all based on the byte contents rather than
 * the array reference.
 */
package ble.gatt

import java.util.UUID

class CharacteristicRead(
    val characteristicUUID: UUID,
    val value: ByteArray,
) : GattEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CharacteristicRead) return false

        if (characteristicUUID != other.characteristicUUID) return false
        // The value array is compared by content, not by reference
        if (!value.contentEquals(other.value)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = characteristicUUID.hashCode()
        // This mixes both hashes with the multiplier 31 and uses the content hash, so events that
        // equals treats as equal also hash the same.
        result = 31 * result + value.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "OnCharacteristicRead(characteristicUUID=$characteristicUUID, value=${value.contentToString()})"
    }
}
