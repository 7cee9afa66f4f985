/*
 * Holds one encoded frame with its timestamp in microseconds and a flag marking codec-config data,
 * compared and hashed by the array's contents rather than by identity.
 */
package app.capture2

class EncodedFrame(
    val bytes: ByteArray,
    val timeUs: Long,
    val config: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncodedFrame) return false
        return bytes.contentEquals(other.bytes) &&
            timeUs == other.timeUs &&
            config == other.config
    }

    override fun hashCode(): Int {
        // Folds the content hash, time and flag together with factor 31, so frames with equal
        // bytes, time and flag hash alike.
        var result = bytes.contentHashCode()
        result = result * 31 + timeUs.hashCode()
        return result * 31 + config.hashCode()
    }

    override fun toString(): String {
        return "Frame(bytes=${bytes.contentToString()}, timeUs=$timeUs, config=$config)"
    }
}
