// A plain stand-in for CameraX (androidx.camera, not served here) that lets the code run: the real
// API shape, only the members the app calls, over Robolectric's camera2 (see ProcessCameraProvider).
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
