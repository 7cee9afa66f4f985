/*
 * Maps sp to dp and back by looking values up in two parallel tables; toSp uses the same lookup
 * with the tables swapped. Equality, hashing and text all depend on the table contents rather than
 * the array identities.
 */
package ui.fontscale

import e4.g_2

/**
 * A class which converts between sp and dp values according to a table of matching points.
 */
class FontScaleConverter(
    @JvmField val fromSpValues: FloatArray,
    @JvmField val toDpValues: FloatArray
) : FontScale {
    init {
        // Sizes 3 and 2 throw, as do two empty arrays; only non-empty tables of equal length are
        // accepted.
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun toDp(sp: Float): Float {
        return g_2.a(sp, fromSpValues, toDpValues)
    }

    override fun toSp(dps: Float): Float {
        // The same helper is called with the tables in reverse order.
        return g_2.a(dps, toDpValues, fromSpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false
        // Content comparison makes two converters with equal tables equal, even when they use
        // different array instances.
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        // The hash is 31 times the sp table's hash plus the dp table's hash, which agrees with
        // equals.
        var result = 31 * fromSpValues.contentHashCode()
        result += toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        // For example, this gives "FontScaleConverter{fromSpValues=[1.0], toDpValues=[2.0]}".
        return "FontScaleConverter{" +
            "fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() +
            "}"
    }
}
