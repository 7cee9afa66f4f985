// A plain stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served
// here) that lets the code run: the real API shape, only the members the app calls. It binds over
// camera2, that is Robolectric's camera under test: bindToLifecycle finds the selected lens in
// CameraManager (throwing as CameraX does when there is none), opens it and, for an ImageAnalysis,
// runs a repeating capture into a YUV_420_888 ImageReader whose images go to the analyzer as
// ImageProxy frames. The Preview draws nothing. Unbinding closes the camera.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final String TAG = "CameraXStandIn";
    private static ProcessCameraProvider instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UseCase> bound = new ArrayList<>();
    private CameraDevice device;
    private ImageReader reader;

    private ProcessCameraProvider(Context context) {
        this.context = context;
    }

    /**
     * Unlike CameraX, whose provider is a single one per process and whose future completes only
     * once initialization finishes, this stub makes a new provider whenever the application
     * context changes and returns a future that is already done.
     */
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // A new application (each Robolectric test has its own) gets a provider over its own camera.
        if (instance == null || instance.context != context.getApplicationContext()) instance = new ProcessCameraProvider(context.getApplicationContext());
        return new Done<>(instance);
    }

    /**
     * Unlike CameraX, this stub neither checks for the main thread nor rejects use cases already
     * bound, and it opens the camera at once rather than when the lifecycle starts; only onDestroy
     * is observed, so stopping the owner leaves frames flowing.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        String id = null;
        try {
            for (String candidate : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(candidate).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == selector.getLensFacing()) {
                    id = candidate;
                    break;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera", e);
        }
        if (id == null) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        Collections.addAll(bound, useCases);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner o) {
                unbindAll();
            }
        });
        ImageAnalysis analysis = null;
        for (UseCase u : useCases) if (u instanceof ImageAnalysis) analysis = (ImageAnalysis) u;
        open(manager, id, analysis);
        // The returned Camera has no members, unlike CameraX's, which offers getCameraControl and
        // getCameraInfo.
        return new Camera() {};
    }

    private void open(CameraManager manager, String id, ImageAnalysis analysis) {
        try {
            manager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    device = camera;
                    notifyPreviews(true);
                    if (analysis != null) startFrames(camera, analysis);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.w(TAG, "camera error " + error);
                    camera.close();
                }
            }, main);
        } catch (Exception e) {
            Log.w(TAG, "camera not opened", e);
        }
    }

    private void startFrames(CameraDevice camera, ImageAnalysis analysis) {
        try {
            ImageReader r = ImageReader.newInstance(640, 480, ImageFormat.YUV_420_888, 2);
            reader = r;
            r.setOnImageAvailableListener(source -> {
                // The analysis's backpressure strategy is never read here: acquireLatestImage
                // drops queued images, so even STRATEGY_BLOCK_PRODUCER, which in CameraX hands on
                // every frame, skips frames in this stub.
                Image image = source.acquireLatestImage();
                if (image != null && bound.contains(analysis)) analysis.deliver(new Frame(image));
                else if (image != null) image.close();
            }, main);
            Surface surface = r.getSurface();
            List<Surface> targets = new ArrayList<>();
            targets.add(surface);
            camera.createCaptureSession(targets, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        request.addTarget(surface);
                        session.setRepeatingRequest(request.build(), null, main);
                    } catch (Exception e) {
                        Log.w(TAG, "no repeating capture", e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Log.w(TAG, "capture session not configured");
                }
            }, main);
        } catch (Exception e) {
            Log.w(TAG, "no analysis frames", e);
        }
    }

    public void unbind(UseCase... useCases) {
        for (UseCase u : useCases) bound.remove(u);
        if (bound.isEmpty()) close();
    }

    public void unbindAll() {
        notifyPreviews(false);
        bound.clear();
        close();
    }

    private void notifyPreviews(boolean streaming) {
        for (UseCase u : bound) {
            if (u instanceof Preview && ((Preview) u).getSurfaceProvider() != null) {
                ((Preview) u).getSurfaceProvider().onStreaming(streaming);
            }
        }
    }

    private void close() {
        if (device != null) device.close();
        device = null;
        if (reader != null) reader.close();
        reader = null;
    }

    /** An ImageReader image as CameraX's ImageProxy (rotation 0). */
    private static final class Frame implements ImageProxy {
        private final Image image;

        Frame(Image image) { this.image = image; }

        @Override public Image getImage() { return image; }

        @Override public ImageInfo getImageInfo() { return () -> 0; }

        @Override public int getWidth() { return image.getWidth(); }

        @Override public int getHeight() { return image.getHeight(); }

        @Override public int getFormat() { return image.getFormat(); }

        @Override public void close() { image.close(); }
    }

    /** A future that is already done (the provider is ready at once). */
    private static final class Done<T> implements ListenableFuture<T> {
        private final T value;

        Done(T value) { this.value = value; }

        @Override public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }

        @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }

        @Override public boolean isCancelled() { return false; }

        @Override public boolean isDone() { return true; }

        @Override public T get() { return value; }

        @Override public T get(long timeout, TimeUnit unit) { return value; }
    }

    /** Not CameraX API: the use cases bound now (a test hands a camera frame to the bound analysis). */
    public List<UseCase> getBoundUseCases() { return new ArrayList<>(bound); }
}
