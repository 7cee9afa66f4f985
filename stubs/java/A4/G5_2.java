// Stand-in name: ML Kit's internal bitmap rotation helper (not served), under the minified name
// FrameAnalyzer calls for a JPEG frame: the bitmap turned by the frame's rotation, a working
// replacement over android.graphics.Matrix.
package A4;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class G5_2 {
    private G5_2() {}

    /** [bitmap] ([width] by [height]) turned clockwise by [rotation] degrees; itself for 0. */
    public static Bitmap c(Bitmap bitmap, int rotation, int width, int height) {
        if (rotation == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
