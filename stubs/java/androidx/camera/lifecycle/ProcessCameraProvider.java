// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle), which is not
// served: a plain stand-in with only the members the app calls, over the platform's camera2
// (Robolectric's CameraManager under tests). bindToLifecycle opens the camera whose lens faces as
// the selector asks and tells the bound previews when it streams; with no such camera (or no
// permission) nothing is opened and the previews stay idle, where CameraX would throw.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final CameraManager cameraManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Preview> bound = new ArrayList<>();
    private CameraDevice device;
    private int generation;

    private ProcessCameraProvider(Context context) {
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) instance = new ProcessCameraProvider(context);
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(instance);
        return future;
    }

    public void unbindAll() {
        generation++;
        for (Preview preview : bound) preview.notifyStreaming(false);
        bound.clear();
        if (device != null) {
            device.close();
            device = null;
        }
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview) bound.add((Preview) useCase);
        }
        final int bindGeneration = ++generation;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && generation == bindGeneration) unbindAll();
        });
        String cameraId = findCamera(selector.getLensFacing());
        if (cameraId == null) {
            Log.w("ProcessCameraProvider", "no camera facing " + selector.getLensFacing());
            return;
        }
        try {
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    if (generation != bindGeneration) {
                        camera.close();
                        return;
                    }
                    device = camera;
                    for (Preview preview : bound) preview.notifyStreaming(true);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    if (device == camera) device = null;
                    for (Preview preview : bound) preview.notifyStreaming(false);
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    onDisconnected(camera);
                }
            }, main);
        } catch (CameraAccessException | SecurityException e) {
            Log.w("ProcessCameraProvider", "camera " + cameraId + " not opened", e);
        }
    }

    private String findCamera(int lensFacing) {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == lensFacing) return id;
            }
        } catch (CameraAccessException e) {
            Log.w("ProcessCameraProvider", "camera list not read", e);
        }
        return null;
    }
}
