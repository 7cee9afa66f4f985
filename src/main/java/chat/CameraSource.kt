package chat

/** The camera a broadcast or preview captures from. */
enum class CameraSource {
    META_GLASSES,
    BACK_CAMERA,
    FRONT_CAMERA,
}

/** The capture settings' name for the same choice. */
typealias CaptureSource = CameraSource
