/*
 * Halves both dimensions of a size packed as float bits, width high and height low; for example,
 * 100 × 40 becomes 50 × 20.
 */
package app.broadcast.control2;

public abstract class PackedSizes {
    public static final long halve(long packedSize) {
        int widthBits = (int) (packedSize >> 32);
        float width = Float.intBitsToFloat(widthBits);

        float halfWidth = width / 2.0f;

        int heightBits = (int) (packedSize & 0xFFFFFFFFL);
        float height = Float.intBitsToFloat(heightBits);

        float halfHeight = height / 2.0f;

        return (Float.floatToRawIntBits(halfHeight) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(halfWidth) << 32);
    }
}
