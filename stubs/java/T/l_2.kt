// Stand-in name: CameraX's PreviewView (the stand-in in androidx.camera.view) under the minified
// name (T.l_2) the camera effects hold it as.
package T

typealias l_2 = androidx.camera.view.PreviewView
