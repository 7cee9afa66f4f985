// Stand-in name: CameraX's ProcessCameraProvider (the stand-in in androidx.camera.lifecycle) under
// the minified name (S.g_2) the camera effects hold it as.
package S

typealias g_2 = androidx.camera.lifecycle.ProcessCameraProvider
