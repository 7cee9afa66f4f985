// Stand-in for CameraX (androidx.camera:camera-core), which is not served: a plain stand-in with
// only the members the app calls, over the platform's camera2 (Robolectric's camera under tests).
// No frames are drawn: the surface provider is told when the bound camera opens and closes.
package androidx.camera.core;

/** The preview use case: hands the state of its bound camera to its surface provider. */
public final class Preview extends UseCase {
    /** Receives the preview. Stand-in: told whether the bound camera is streaming. */
    public interface SurfaceProvider {
        void onStreamingChanged(boolean streaming);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    /** Called by ProcessCameraProvider when the bound camera opens or closes. */
    public void notifyStreaming(boolean streaming) {
        SurfaceProvider provider = surfaceProvider;
        if (provider != null) provider.onStreamingChanged(streaming);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
