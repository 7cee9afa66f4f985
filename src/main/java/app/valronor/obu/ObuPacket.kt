/*
 * Holds one packet as three byte arrays: header, leb128 and data.
 */
package app.valronor.obu

data class ObuPacket(
    val header: ByteArray,
    val leb128: ByteArray,
    val data: ByteArray,
) {
    /**
     * Compares array contents, because the generated data-class equals would compare only the
     * array references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObuPacket) return false
        return header.contentEquals(other.header) && leb128.contentEquals(other.leb128) && data.contentEquals(other.data)
    }

    /**
     * Combines the three content hashes with 31, in line with equals, so packets that are equal
     * also hash alike.
     */
    override fun hashCode(): Int {
        var result = header.contentHashCode()
        result = 31 * result + leb128.contentHashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }

    override fun toString(): String =
        "Obu(header=${header.contentToString()}, leb128=${leb128.contentToString()}, data=${data.contentToString()})"
}
