// Stand-in name: CameraX's Preview use case (the stand-in in androidx.camera.core) under the
// minified name (y.e0_2) the camera effects hold it as.
package y

typealias e0_2 = androidx.camera.core.Preview
