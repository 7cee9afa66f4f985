package app.camera

// Stand-in (RootEncoder replacement): RootEncoder's CameraCallbacks, as the selfie PiP's
// ResultHolder kind 3 implements it: Camera2ApiManager reports a camera that fails or goes away.
interface CameraCallbacks {
    fun reportError(error: String)
}
