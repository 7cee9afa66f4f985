/*
 * Acts as a click handler whose effect depends on the camera source and glasses state, read from
 * shared state holders at the moment of each click.
 */
package app.live.ui;

import app.camera2.CameraViewModel;
import chat.CameraSource;
import app.wearables.WearablesUiState;
import app.wearables.WearablesViewModel;

import kotlin.jvm.functions.Function0;

public final class ToggleActionLambda implements Function0 {
    public final F0.c0_2 modeState;
    public final F0.Y0_2 glassesState;
    public final F0.c0_2 pendingState;

    public ToggleActionLambda(WearablesViewModel wearablesViewModel, androidx.activity.ComponentActivity activity, boolean z, CameraViewModel cameraViewModel, F0.c0_2 mutableState2, F0.Y0_2 mutableState3, F0.c0_2 mutableState2_2) {
        this.glassesManager = wearablesViewModel;
        this.activity = activity;
        this.connectedOnly = z;
        this.viewModel = cameraViewModel;
        this.modeState = mutableState2;
        this.glassesState = mutableState3;
        this.pendingState = mutableState2_2;
    }

    public final WearablesViewModel glassesManager;
    public final androidx.activity.ComponentActivity activity;
    public final boolean connectedOnly;
    public final CameraViewModel viewModel;

    // Glasses source: register first, then stop or restart the stream; any other source flips the pending flag.
    @Override
    public final Object invoke() {
        if (((CameraSource)this.modeState.getValue()) != CameraSource.META_GLASSES) {
            F0.c0_2 mutableState = this.pendingState;
            // The pending flag is flipped from its current value, so two clicks on a non-glasses
            // source restore it.
            boolean newValue = !((Boolean)this.pendingState.getValue()).booleanValue();
            mutableState.setValue(newValue);
        } else if (!((WearablesUiState)this.glassesState.getValue()).isRegistered()) {
            // An unregistered glasses source only calls connect; stopping or resuming needs a
            // later click once isRegistered is true.
            this.glassesManager.connect(this.activity);
        } else if (this.connectedOnly) {
            this.viewModel.stopCamera();
        } else {
            // retryCount and isBroadcastMode are reset before resumeStream, so the resumed stream
            // starts with zero retries and broadcast mode off.
            CameraViewModel viewModel = this.viewModel;
            viewModel.retryCount = 0;
            viewModel.isBroadcastMode = false;
            viewModel.resumeStream();
        }
        return F7.o.a;
    }
}
