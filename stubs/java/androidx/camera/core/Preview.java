// A plain stand-in for CameraX (androidx.camera, not served here) that lets the code run: the real
// API shape, only the members the app calls, over Robolectric's camera2 (see ProcessCameraProvider).
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {}

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Not CameraX API: the provider set, for the stand-in camera provider. */
    public SurfaceProvider getSurfaceProvider() { return surfaceProvider; }

    public interface SurfaceProvider {
        /** Not CameraX API: the stand-in camera provider tells whether frames flow to the surface. */
        default void onStreaming(boolean streaming) {}
    }

    public static final class Builder {
        public Preview build() { return new Preview(); }
    }
}
