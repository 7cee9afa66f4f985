// Stand-in name: CameraX's PreviewView under the minified name (T.l_2), the CameraX stand-in's.
package T

typealias l_2 = androidx.camera.view.PreviewView
