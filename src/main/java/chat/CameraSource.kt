package chat

// Written for the broadcast (issue 6): the camera a broadcast publishes; the first commit names
// the enum and its constants but does not define it.
enum class CameraSource { META_GLASSES, BACK_CAMERA, FRONT_CAMERA }
