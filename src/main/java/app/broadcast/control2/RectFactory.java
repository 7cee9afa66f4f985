/*
 * Turns a packed top-left point and a packed size into a Rect; for example, (10, 20) with size 30
 * × 40 gives left 10, top 20, right 40, bottom 60.
 */
package app.broadcast.control2;

import androidx.compose.ui.geometry.Rect;

public abstract class RectFactory {
    public static final Rect rectFromPacked(long topLeft, long size) {
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL));
        return new Rect(left, top, Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)));
    }
}
