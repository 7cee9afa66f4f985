/*
 * Camera session helper whose behaviour depends on what value holds, set by a constructor or by
 * the caller. With a synchronized list, wrapCaptureCallback adds a tracked future per capture when
 * enabled, combineFutures joins them and cancelPending cancels them. With a SessionConfig,
 * buildRequest wraps it in a thick or thin session request; with a Range, the zoom getters read
 * its bounds; with a logging transport, logBillingEvent sends entries. Calling a method whose cast
 * does not match value throws ClassCastException.
 */
package app.session;

import app.vision.text.BodyConfig;
import app.vision.text.ThreadPools;
import app.camera.control.SecureKeyProvider;
import app.vision.text.RequestProvider;
import app.vision.text.SessionConfig;
import app.vision.text.SessionType;

import app.callbacks.CompletionRunnable;

import app.capture.CompositeCallback;

import app.futures.FutureList;
import app.futures.FutureUtils;
import app.futures.ImmediateFuture;

import app.pending.PendingFuture;

import app.logging.LogEntry;
import app.logging.LogPriority;

import app.transport.ValuesView;

import app.completer.CallbackFuture;

import app.config.ConfigBuilder;

import com.google.android.gms.internal.play_billing.s1_2;
import com.google.android.gms.internal.play_billing.u_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.util.Log;
import android.util.Range;

import app.mapping.Mapper;

import app.camera.options.CaptureRequestBuilder;

import app.camera.control.CaptureController;
import app.camera.control.CompleterCallback;
import app.camera.control.HttpRequest;

import app.camera.compat.CameraProperties;

import app.bridge.ServiceBridge;

/**
 * Shared helper for a camera session.
 *
 * <p>Monitors capture requests, applies and reports zoom settings, builds the
 * session request and logs billing events, depending on how it was constructed.
 */
public final class RequestMonitor implements CaptureController, RequestProvider {

    /**
     * Its effect depends on the method: it turns on capture tracking, selects the thick session
     * type, adds the settings override in applyZoomRatio, and makes logBillingEvent skip sending.
     */
    public boolean enabled;
    /**
     * Depending on the constructor and caller: a synchronized list of futures from
     * monitored capture requests, the session config, a zoom range or the logging
     * transport.
     */
    public Object value;

    public RequestMonitor(boolean enabled) {
        // Synchronized, so adds from wrapCaptureCallback and the copies made in combineFutures and
        // cancelPending each happen under the list's lock.
        this.value = Collections.synchronizedList(new ArrayList<>());
        this.enabled = enabled;
    }

    public RequestMonitor(boolean enabled, SessionConfig value) {
        this.enabled = enabled;
        this.value = value;

    }

    public static boolean isAeModeSupported(CameraProperties properties) {
        // Returns false at or below API level UPSIDE_DOWN_CAKE; only newer releases look for mode
        // 6 among the available AE modes.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return false;
        }
        int[] aeAvailableModes = properties.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);

        // A missing mode array counts as unsupported.
        if (aeAvailableModes != null) {
            for (int mode : aeAvailableModes) {
                if (mode == 6) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public SecureKeyProvider buildRequest() {
        HttpRequest request = new HttpRequest(1);
        // enabled selects TYPE_THICK, otherwise TYPE_THIN; value must hold the SessionConfig that
        // goes into the request body.
        SessionType sessionType = enabled ? SessionType.TYPE_THICK : SessionType.TYPE_THIN;
        SessionConfig config = (SessionConfig) value;
        request.sessionType = sessionType;
        ConfigBuilder configBuilder = new ConfigBuilder(1, false);
        configBuilder.config = config;
        request.body = new BodyConfig(configBuilder);
        return new SecureKeyProvider(request, 0);
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onCaptureCompleted(TotalCaptureResult result) {

    }

    public CameraCaptureSession.CaptureCallback wrapCaptureCallback(
            CameraCaptureSession.CaptureCallback callback) {
        // When enabled, each wrapped callback gets its own CompleterCallback whose future is
        // stored in value and observed through a CompletionRunnable on the thread pool; the
        // returned composite holds both the completer and the caller's callback. When disabled,
        // the callback comes back unchanged and nothing is tracked.
        if (enabled) {
            CompleterCallback requestListener = new CompleterCallback(2);

            CallbackFuture futureResult = (CallbackFuture) requestListener.future;
            ((List)this.value).add(futureResult);
            Log.d("RequestMonitor",
                    "RequestListener " + requestListener + " monitoring "
                            + this);
            futureResult.delegate.addListener(
                    new CompletionRunnable(this,
                            requestListener, futureResult, 17),
                    ThreadPools.executor());

            return new CompositeCallback(
                    Arrays.asList(requestListener, callback));
        } else {
            return callback;
        }
    }

    /**
     * Combines pending capture tasks into a single future.
     *
     * @return PendingFuture combining the results.
     */
    public PendingFuture combineFutures() {
        List<PendingFuture> list = (List) value;
        // With no tracked captures the shared empty future is returned at once.
        if (list.isEmpty()) {
            return ImmediateFuture.EMPTY;
        } else {
            // Works on a copy, so captures tracked after this call are not part of the combined
            // future.
            ArrayList arrayList = new ArrayList(list);
            return FutureUtils.wrap(
                    FutureUtils.transform(new FutureList(new ArrayList(arrayList), false,
                            ThreadPools.executor()), new ServiceBridge(12, new Mapper(14)),
                            ThreadPools.executor()));
        }
    }

    @Override
    public void applyZoomRatio(CaptureRequestBuilder captureRequestBuilder) {
        // The zoom ratio is always set to 1; CONTROL_SETTINGS_OVERRIDE is added only when enabled
        // and running at or above API level UPSIDE_DOWN_CAKE.
        captureRequestBuilder.set(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            captureRequestBuilder.set(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
        }
    }


    @Override
    public float getMaxZoomRatio() {

        // Both zoom getters need value to hold a Range of Float; the list, config and transport
        // forms throw ClassCastException here.
        return ((Range<Float>) value).getUpper();
    }

    /**
     * Returns the minimum zoom ratio supported by this camera capability
     */
    @Override
    public float getMinZoomRatio() {
        return ((Range<Float>) value).getLower();
    }

    /**
     * Cancels all pending requests in the queue.
     */
    public void cancelPending() {
        // Copies the list into a queue first, so cancelling works on a snapshot even while the
        // shared list changes.
        Queue<PendingFuture> queue = new LinkedList<>((List)this.value);
        while (!queue.isEmpty()) {
            PendingFuture poll = queue.poll();
            // A null entry stops the loop with NullPointerException, leaving the entries after it
            // uncancelled.
            Objects.requireNonNull(poll);
            poll.cancel(true);
        }
    }

    public void logBillingEvent(s1_2 billingEvent) {
        // Here a true flag means initialization failed, so nothing is sent and only a message is
        // logged.
        if (enabled) {
            u_2.h("BillingLogger",
                    "Skipping logging since initialization failed.");
            return;
        }
        // Any throwable from send is caught and logged, so a logging failure never reaches the
        // caller.
        try {
            ((ValuesView) value)
                    .send(new LogEntry(billingEvent, LogPriority.DEFAULT));
        } catch (Throwable unused) {
            u_2.h("BillingLogger", "logging failed.");
        }
    }

    /**
     * Leaves enabled false and value null; value must be set before any method that reads it.
     */
    public RequestMonitor() {}
}
