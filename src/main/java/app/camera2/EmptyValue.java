package app.camera2;

import androidx.lifecycle.ViewModelKt;

import com.meta.wearable.dat.core.selectors.DeviceSelector;

import app.flow.collect.MutableStateFlow;

import base.Unit;

import concurrency.CoroutineLauncher;
import concurrency.CoroutineScope;
import concurrency.DispatcherHolder;

import kotlin.jvm.functions.Function0;

import scheduling.DefaultScheduler;
import scheduling.IoScheduler;

/**
 * One Function0 whose behaviour is picked by action: 0 reads the device selector, 1 and 2 both
 * clear state, 3 drops the active preview, any other value takes a photo.
 */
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
                return (DeviceSelector) cameraViewModel.messages.deviceSelectorFlow.getValue();
            case 1:
                cameraViewModel.clearState();
                return unit;
            case 2:
                cameraViewModel.clearState();
                return unit;
            case 3:
                MutableStateFlow uiState = cameraViewModel.uiState;
                // Read before the update below, so the capture is still at hand after it leaves
                // the state.
                MediaCapture mediaCapture = ((CameraUiState) uiState.getValue()).activePreview;
                // Retry until the state update is applied.
                while (true) {
                    Object current = uiState.getValue();
                    if (uiState.compareAndSet(current, CameraUiState.copy((CameraUiState) current, null, null, false, false, false, 0L, false, null, false, false, 895))) {
                        break;
                    }
                }
                // Only a video capture has a recording to delete.
                if (mediaCapture instanceof VideoCapture) {
                    CoroutineScope scope = ViewModelKt.getViewModelScope(cameraViewModel);
                    DefaultScheduler defaultScheduler = DispatcherHolder.defaultScheduler;
                    // Deletion runs on the IO scheduler inside viewModelScope, so it does not
                    // block the caller and ends with the view model.
                    CoroutineLauncher.launch(scope, IoScheduler.INSTANCE, null, new TempRecordingDeleter(cameraViewModel, mediaCapture, null), 2);
                }
                return unit;
            default:
                cameraViewModel.takePhoto();
                return unit;
        }
    }
}
