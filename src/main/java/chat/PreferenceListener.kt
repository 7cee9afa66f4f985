package chat

import android.content.SharedPreferences
import app.camera2.CameraViewModel
import app.dispatch3.ActionDispatcher

/**
 * The camera view model's listener on "valronor_secure": each changed key goes to
 * app.dispatch3.ActionDispatcher's kind 1, where a change of the capture source, frame rate or
 * quality checks the running preview again 300 ms later (DelayedStreamCheckJob).
 */
class PreferenceListener(viewModel: CameraViewModel) : SharedPreferences.OnSharedPreferenceChangeListener {
    private val onKey = ActionDispatcher(1, viewModel)

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        key?.let(onKey)
    }
}
