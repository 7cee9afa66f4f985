// A plain stand-in for CameraX (androidx.camera, not served here) that lets the code run: the real
// API shape, only the members the app calls, over Robolectric's camera2 (see ProcessCameraProvider).
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** An empty view where CameraX would draw the preview; the stand-in draws nothing. */
public class PreviewView extends FrameLayout {
    private ScaleType scaleType = ScaleType.FILL_CENTER;
    private final MutableLiveData<StreamState> streamState = new MutableLiveData<>(StreamState.IDLE);
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
        @Override
        public void onStreaming(boolean streaming) {
            post(() -> streamState.setValue(streaming ? StreamState.STREAMING : StreamState.IDLE));
        }
    };

    public PreviewView(Context context) {
        super(context);
    }

    public void setScaleType(ScaleType scaleType) { this.scaleType = scaleType; }

    public ScaleType getScaleType() { return scaleType; }

    public Preview.SurfaceProvider getSurfaceProvider() { return surfaceProvider; }

    public LiveData<StreamState> getPreviewStreamState() { return streamState; }

    public enum StreamState { IDLE, STREAMING }

    public enum ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }
}
