// Stand-in for CameraX's PreviewView (androidx.camera:camera-view), which is not served: a plain
// stand-in with only the members the app calls. It is an empty FrameLayout whose stream state
// follows the camera bound to its surface provider (ProcessCameraProvider, over camera2).
package androidx.camera.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class PreviewView extends FrameLayout {
    public enum ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    public enum StreamState { IDLE, STREAMING }

    private final MutableLiveData<StreamState> streamState = new MutableLiveData<>(StreamState.IDLE);
    private final Handler main = new Handler(Looper.getMainLooper());
    private ScaleType scaleType = ScaleType.FILL_CENTER;
    private final Preview.SurfaceProvider surfaceProvider =
            streaming -> main.post(() -> streamState.setValue(streaming ? StreamState.STREAMING : StreamState.IDLE));

    public PreviewView(Context context) {
        super(context);
    }

    public void setScaleType(ScaleType type) {
        scaleType = type;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public LiveData<StreamState> getPreviewStreamState() {
        return streamState;
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
