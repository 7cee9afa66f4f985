/*
 * A coroutine body that asks the wearables view model to request camera permission, passing the
 * held function, but only when the current UI state asks for it.
 */
package app.live.ui

import app.wearables.WearablesUiState
import app.wearables.WearablesViewModel
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus

class StateGatedCollector(
    private val viewModel: WearablesViewModel,
    private val action: Function2<*, *, *>,
    private val enabledState: androidx.compose.runtime.State<WearablesUiState>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The state is read once, when the coroutine runs. A false flag requests nothing.
        if (enabledState.value.shouldRequestCameraPermission) {
            viewModel.requestCameraPermission(action as suspend (Permission) -> PermissionStatus)
        }
    }
}
