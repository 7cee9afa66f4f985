package geometry;

/**
 * A rounded rectangle under the name RoundedRectFactory uses (Compose's RoundRect, whose corner
 * radii are inline classes that Java cannot construct): its edges and the four corner radii, each
 * packed as x radius (high 32 bits) and y radius (low 32 bits) float bits.
 */
public final class RoundedRect {
    public final float left, top, right, bottom;
    public final long topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;

    public RoundedRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }
}
