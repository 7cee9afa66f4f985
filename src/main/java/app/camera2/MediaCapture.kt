package app.camera2

/** What the camera produced for the preview sheet: a photo or a recorded clip. */
sealed interface MediaCapture
