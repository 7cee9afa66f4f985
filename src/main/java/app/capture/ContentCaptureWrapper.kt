package app.capture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

/** A view's content-capture session, as ReferenceInvoker's default kind hands it back. */
class ContentCaptureWrapper(val session: ContentCaptureSession, val view: View)
