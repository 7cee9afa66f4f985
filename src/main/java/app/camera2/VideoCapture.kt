/*
 * Wraps a recorded video's Uri as a media capture value.
 */
package app.camera2

import android.net.Uri

data class VideoCapture(@JvmField val uri: Uri) : MediaCapture {
  override fun toString(): String = "Video(uri=$uri)"
}
