/*
 * Routes values from several flows into a CameraViewModel, choosing the handler by the kind number
 * fixed at construction, so one class can collect many different streams. Kinds 0 to 2 rewrite
 * uiState through compare-and-set retry loops. Kind 3 tears down a stream request when false
 * arrives, and kind 4 and the default log session or stream errors and show them to the user. Kind
 * 5 fans each compressed video frame out to a shared broadcast buffer, a broadcast decoder, a
 * preview decoder and, while SCO is active, an event channel. Every branch returns Unit without
 * suspending.
 */
package app.camera2;

import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import com.meta.wearable.dat.camera.types.StreamError;
import com.meta.wearable.dat.camera.types.VideoFrame;
import com.meta.wearable.dat.core.session.DeviceSession;
import com.meta.wearable.dat.core.types.DeviceSessionError;
import com.valronor.app.broadcast.BroadcastService;

import app.broadcast.control.GlassesSource;
import app.capture2.HevcDecoder;
import app.capture2.ScoManager;
import app.capture2.SurfaceConfigure;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;

import java.nio.ByteBuffer;

public final class CameraStateCollector implements FlowCollector {
    /**
     * Selects the branch in emit. Values 0 to 5 pick specific handlers and any other value falls
     * to the StreamError handler, so the emitted value's type must match the kind or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public final CameraViewModel viewModel;

    public CameraStateCollector(CameraViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                boolean enabled = ((Boolean) value).booleanValue();
                MutableStateFlow uiState = this.viewModel.uiState;
                // Retry loop: it reads the current state, builds a copy from it and commits only
                // if no other writer changed uiState in between. On a lost race the copy is
                // rebuilt from the newer value, so no concurrent update is dropped.
                while (true) {
                    Object current = uiState.getValue();
                    if (uiState.compareAndSet(current, CameraUiState.copy((CameraUiState) current, null, null, false, false, enabled, 0L, false, null, false, false, 1007))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                long number = ((Number) value).longValue();
                MutableStateFlow uiState = this.viewModel.uiState;
                // Same compare-and-set retry as kind 0, with the received long passed into the
                // copy.
                while (true) {
                    Object current = uiState.getValue();
                    if (uiState.compareAndSet(current, CameraUiState.copy((CameraUiState) current, null, null, false, false, false, number, false, null, false, false, 991))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                boolean active = ((Boolean) value).booleanValue();
                CameraViewModel cameraViewModel = this.viewModel;
                if (!active) {
                    ScoManager scoManager = cameraViewModel.streamController;
                    MutableStateFlow uiState = cameraViewModel.uiState;
                    // Acts only when the flag turns false while SCO is still reported active and
                    // the current state includes audio in the stream. Otherwise uiState is left
                    // unchanged.
                    if (scoManager.scoMonitor.scoActiveFlow.getValue().booleanValue() && ((CameraUiState) uiState.getValue()).includeAudioInStream) {
                        while (true) {
                            Object current = uiState.getValue();
                            if (uiState.compareAndSet(current, CameraUiState.copy((CameraUiState) current, null, null, false, false, false, 0L, false, null, false, false, 959))) {
                                break;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Only false triggers teardown. A true value is ignored here.
                if (!((Boolean) value).booleanValue()) {
                    CameraViewModel cameraViewModel = this.viewModel;
                    cameraViewModel.isStreamRequested = false;
                    Job cancellableJob = cameraViewModel.startJob;
                    if (cancellableJob != null) {
                        cancellableJob.cancel(null);
                    }
                    // startJob is nulled after cancelling, so later code sees no pending start
                    // even if the job has not finished unwinding.
                    cameraViewModel.startJob = null;
                    DeviceSession deviceSession = cameraViewModel.session;
                    if (deviceSession != null) {
                        // The session is stopped but its reference is kept, so session stays
                        // non-null after this branch.
                        deviceSession.stop();
                    }
                }
                return Unit.INSTANCE;
            case 4: {
                DeviceSessionError deviceSessionError = (DeviceSessionError) value;
                Log.e("Valronor:CameraViewModel", "Session error: " + deviceSessionError.getDescription());
                CameraViewModel cameraViewModel = this.viewModel;
                // The log gets the plain description, while the user sees the localized one built
                // with the application context.
                cameraViewModel.messages.showError(deviceSessionError.getLocalizedDescription(cameraViewModel.getApplication()));
                return Unit.INSTANCE;
            }
            case 5: {
                VideoFrame videoFrame = (VideoFrame) value;
                CameraViewModel cameraViewModel = this.viewModel;
                // Uncompressed frames return at once without touching any state, so only
                // compressed frames reach the buffers and decoders.
                if (!videoFrame.isCompressed()) {
                    return Unit.INSTANCE;
                }
                cameraViewModel.pendingDelayMillis = SystemClock.elapsedRealtime();
                ByteBuffer buffer = videoFrame.getBuffer();
                int width = videoFrame.getWidth();
                int height = videoFrame.getHeight();
                long presentationTimeUs = videoFrame.getPresentationTimeUs();
                int remaining = buffer.remaining();
                byte[] bytes = new byte[remaining];
                // Copies the payload and then restores the buffer position, so the VideoFrame's
                // buffer is left as it was received. The single byte array is then shared by every
                // consumer below rather than copied again.
                int position = buffer.position();
                buffer.get(bytes);
                buffer.position(position);
                cameraViewModel.resourceTracker.append(bytes);
                Object captureLock = BroadcastService.captureLock;
                synchronized (captureLock) {
                    // A resolution change clears the shared pool before appending, so it never
                    // mixes frames of two sizes. For example, with 1280x720 stored and a 1920x1080
                    // frame arriving, the pool is reset, the sizes are updated, and then the new
                    // bytes are appended.
                    if (BroadcastService.captureWidth != width || BroadcastService.captureHeight != height) {
                        BroadcastService.bufferPool.reset();
                    }
                    BroadcastService.captureWidth = width;
                    BroadcastService.captureHeight = height;
                    BroadcastService.bufferPool.append(bytes);
                }
                BroadcastService.Companion.setLastFrameTimestamp(SystemClock.elapsedRealtime());
                BroadcastService broadcastService = BroadcastService.instance;
                // Each link of instance, glassesSource and decoder is null-checked, so the
                // broadcast decoder silently misses frames until all three exist.
                if (broadcastService != null) {
                    GlassesSource glassesSource = broadcastService.glassesSource;
                    if (glassesSource != null) {
                        HevcDecoder decoder = glassesSource.decoder;
                        if (decoder != null) {
                            decoder.queueFrame(presentationTimeUs, bytes);
                        }
                    }
                }
                Object lock = cameraViewModel.lock;
                // lock guards previewSurface and previewDecoder. The preview decoder is made only
                // once, when none exists and a surface is present, and is first fed the latest
                // tracked data at time 0.
                synchronized (lock) {
                    Surface surface = cameraViewModel.previewSurface;
                    // Create the preview decoder once a surface is available and prime it with the latest data.
                    if (cameraViewModel.previewDecoder == null && surface != null) {
                        HevcDecoder hevcDecoder = new HevcDecoder();
                        hevcDecoder.handler.post(new SurfaceConfigure(hevcDecoder, width, height, surface));
                        byte[] latest = cameraViewModel.resourceTracker.latest();
                        if (latest != null) {
                            hevcDecoder.queueFrame(0L, latest);
                        }
                        cameraViewModel.previewDecoder = hevcDecoder;
                    }
                    HevcDecoder previewDecoder = cameraViewModel.previewDecoder;
                    if (previewDecoder != null) {
                        // The current frame is queued on every call, including the call that just
                        // created the decoder, after any primed data.
                        previewDecoder.queueFrame(presentationTimeUs, bytes);
                    }
                }
                // offer (trySend for Java) does not suspend, and its result is ignored.
                if (cameraViewModel.streamController.scoMonitor.scoActiveFlow.getValue().booleanValue()) {
                    cameraViewModel.eventChannel.offer(new EncodedFrame(bytes, presentationTimeUs, width, height, videoFrame.isCodecConfig()));
                }
                // The guard reads hasReceivedFirstFrame, so the retry loop runs only while it is
                // still false. Codec-config frames never trigger it, even when they arrive first.
                if (!videoFrame.isCodecConfig() && !cameraViewModel.uiState.getValue().hasReceivedFirstFrame) {
                    MutableStateFlow uiState = cameraViewModel.uiState;
                    while (true) {
                        Object current = uiState.getValue();
                        if (uiState.compareAndSet(current, CameraUiState.copy((CameraUiState) current, null, null, true, false, false, 0L, false, null, false, false, 1019))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached by any kind other than 0 to 5. Like kind 4, it logs the description and
                // shows the localized message.
                StreamError streamError = (StreamError) value;
                Log.e("Valronor:CameraViewModel", "Stream error: " + streamError.getDescription());
                CameraViewModel cameraViewModel = this.viewModel;
                cameraViewModel.messages.showError(streamError.getLocalizedDescription(cameraViewModel.getApplication()));
                return Unit.INSTANCE;
            }
        }
    }
}
