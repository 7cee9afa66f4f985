/*
 * Zero-argument action bound to a CameraViewModel, where the action number picks what invoke does.
 * Action 0 returns the current device-selector value, 1 and 2 both call clearState, and 3 replaces
 * the UI state and deletes a video preview's temporary recording in the background. Any other
 * number takes a photo. Every action except 0 returns Unit.
 */
package app.camera2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class EmptyValue implements Function0 {
    public final int action;
    public final CameraViewModel viewModel;

    public EmptyValue(CameraViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        CameraViewModel cameraViewModel = this.viewModel;
        switch (i) {
            case 0:
                return cameraViewModel.messages.deviceSelectorFlow.getValue();
            case 1:
                cameraViewModel.clearState();
                return unit;
            case 2:
                cameraViewModel.clearState();
                return unit;
            case 3:
                MutableStateFlow uiState = cameraViewModel.uiState;
                // The preview is read before the state is replaced, so the capture handled below
                // is the one that was active at the time of the call.
                MediaCapture mediaCapture = ((CameraUiState) uiState.getValue()).activePreview;
                // Retry until the state update is applied.
                while (true) {
                    Object current = uiState.getValue();
                    if (uiState.compareAndSet(current, CameraUiState.copy((CameraUiState) current, null, null, false, false, false, 0L, false, null, false, false, 895))) {
                        break;
                    }
                }
                // Only video previews start the deletion, and it runs on the IO dispatcher in the
                // view-model scope, so it is cancelled when the view model is cleared. Any other
                // capture type is only dropped from the state.
                if (mediaCapture instanceof VideoCapture) {
                    CoroutineScope scope = ViewModelKt.getViewModelScope(cameraViewModel);
                    DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
                    BuildersKt.launch(scope, DefaultIoScheduler.INSTANCE, CoroutineStart.DEFAULT, new TempRecordingDeleter(cameraViewModel, mediaCapture, null));
                }
                return unit;
            default:
                cameraViewModel.takePhoto();
                return unit;
        }
    }
}
