package app.live.ui

import app.wearables.WearablesUiState
import app.wearables.WearablesViewModel

class StateGatedCollector(
    private val viewModel: WearablesViewModel,
    private val action: Function2<*, *, *>,
    private val enabledState: F0.c0_2<WearablesUiState>,
) : suspend (g8.B_2) -> Unit {
    override suspend fun invoke(scope: g8.B_2) {
        SettingsScreens.DEFAULT_INT
        // The camera permission is requested only while the current state asks for it.
        if (enabledState.getValue().shouldRequestCameraPermission) {
            viewModel.requestCameraPermission(action)
        }
    }
}
