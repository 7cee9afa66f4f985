/*
 * Builds a rounded rectangle with one packed radius on all four corners, x in the high 32 bits and
 * y in the low 32. Also tests whether all four corners share one radius that is equal in x and y.
 */
package app.broadcast.control2;

import geometry.RoundedRect;

public abstract class RoundedRectFactory {
    public static final RoundedRect roundedRect(float left, float top, float right, float bottom, long radius) {
        int rx = (int) (radius >> 32);
        float radiusX = Float.intBitsToFloat(rx);
        int ry = (int) (radius & 0xFFFFFFFFL);
        float radiusY = Float.intBitsToFloat(ry);
        long packed = (long) Float.floatToRawIntBits(radiusX) << 32 | Float.floatToRawIntBits(radiusY) & 0xFFFFFFFFL;
        return new RoundedRect(left, top, right, bottom, packed, packed, packed, packed);
    }

    public static final boolean hasUniformCorners(RoundedRect rect) {
        long topLeft = rect.topLeftRadius;
        // Raw float bits are compared, so radii of 0.0 and -0.0 count as different.
        long xBits = topLeft >>> 32;
        long yBits = topLeft & 0xFFFFFFFFL;
        return xBits == yBits && topLeft == rect.topRightRadius && topLeft == rect.bottomRightRadius && topLeft == rect.bottomLeftRadius;
    }
}
