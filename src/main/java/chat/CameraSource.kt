package chat

/** The camera a broadcast or preview captures from; label is the name shown (TextLabelContent). */
enum class CameraSource(@JvmField val label: String) {
    META_GLASSES("Meta glasses"),
    BACK_CAMERA("Back camera"),
    FRONT_CAMERA("Front camera"),
}

/** The capture settings' name for the same choice. */
typealias CaptureSource = CameraSource
