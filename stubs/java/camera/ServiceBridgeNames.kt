// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package camera

import android.view.Surface
import imaging.ImageFrame
import java.util.concurrent.Executor

interface CameraInfoInternal

interface ImageAvailableListener

interface ImageReaderSource {
    fun acquireLatestImage(): ImageFrame?
    fun acquireNextImage(): ImageFrame?
    fun close()
    fun getImageFormat(): Int
    fun getHeight(): Int
    fun getWidth(): Int
    fun getMaxImages(): Int
    fun getSurface(): Surface?
    fun clearOnImageAvailableListener()
    fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor)
}

class TagBundle {
    companion object {
        @JvmField val EMPTY = TagBundle()
    }
}
