// Stand-in name: Compose's AndroidImageBitmap (an Android Bitmap as an ImageBitmap) under the
// minified name the share sheet wraps its photo in.
package c1

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class f_2(bitmap: Bitmap) {
    @JvmField val image: ImageBitmap = bitmap.asImageBitmap()
}
