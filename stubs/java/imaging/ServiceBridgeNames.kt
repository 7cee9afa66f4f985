// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package imaging

import android.util.Size
import camerautil.ImageInfoHolder

interface FrameInfo {
    fun getTimestamp(): Long
}

interface ImageFrame {
    fun getWidth(): Int
    fun getHeight(): Int
    fun getImageInfo(): FrameInfo
}

class WrappedImageFrame(@JvmField val image: ImageFrame, @JvmField val size: Size, @JvmField val info: ImageInfoHolder) : ImageFrame {
    override fun getWidth(): Int = size.width
    override fun getHeight(): Int = size.height
    override fun getImageInfo(): FrameInfo = info.info
}

interface UseCaseBase

interface ImageCaptureCase : UseCaseBase

interface PreviewCase : UseCaseBase
