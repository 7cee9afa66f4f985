// Stand-in for CameraX (androidx.camera:camera-core), which is not served: a plain stand-in with
// only the members the app calls, over the platform's camera2 (Robolectric's camera under tests).
package androidx.camera.core;

/** A use case bound to a camera by ProcessCameraProvider (here only Preview). */
public abstract class UseCase {
}
