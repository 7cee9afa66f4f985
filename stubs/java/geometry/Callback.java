// Stand-in name: Compose's Offset (x and y as float bits, packed in a long) under the invented name
// AccessibilityCollections uses; combine is Offset's plus.
package geometry;

public final class Callback {
    public final long packedValue;

    public Callback(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long combine(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) a) + Float.intBitsToFloat((int) b);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }
}
