package preview

import app.camera2.MediaCapture
import app.camera2.PhotoCapture
import app.camera2.VideoCapture

/**
 * The share sheet's names (ChatPreviewLambda) for what the glasses camera produced: the same
 * types as the camera's preview (MultiActionTask kind 19 shares them).
 */
typealias ChatSharePreviewContent = MediaCapture
typealias BitmapPreview = PhotoCapture
typealias UriPreview = VideoCapture
