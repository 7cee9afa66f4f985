/*
 * Wraps a captured photo bitmap as a media capture value.
 */
package app.camera2

import android.graphics.Bitmap

data class PhotoCapture(val bitmap: Bitmap) : MediaCapture {
  override fun toString(): String = "Photo(bitmap=$bitmap)"
}
