package chat

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.camera2.CameraViewModel
import app.camera2.DelayedStreamCheckJob
import kotlinx.coroutines.launch

/**
 * The camera view model's listener on "valronor_secure": a change of the capture source, frame
 * rate or quality checks the running preview again 300 ms later (DelayedStreamCheckJob). The
 * same body stands as app.dispatch3.ActionDispatcher's kind 1, an R8 lambda group out of the build.
 */
class PreferenceListener(private val viewModel: CameraViewModel) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key in listOf("capture.source", "capture.fps", "capture.quality")) {
            // At most one delayed check is pending.
            viewModel.captureJob?.cancel()
            viewModel.captureJob = viewModel.viewModelScope.launch(block = DelayedStreamCheckJob(viewModel))
        }
    }
}
