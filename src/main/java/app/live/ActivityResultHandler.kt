/*
 * Routes activity results by requestCode. Code 0 handles the multi-permission result that gates
 * wearable registration, code 1 schedules an update check when its single permission is granted,
 * and code 2 resumes permissionContinuation with a wearable permission status. Any other code
 * resumes recordAudioContinuation with the grant. Each stored continuation is cleared right after
 * it is resumed.
 */
package app.live

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.updates.UpdateHelper
import app.wearables.ActiveDeviceCollector
import app.wearables.DevicesCollector
import app.wearables.RegistrationErrorCollector
import app.wearables.RegistrationStateCollector
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.PermissionStatus
import com.valronor.app.MainActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ActivityResultHandler(
    private val activity: MainActivity,
    private val requestCode: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        when (requestCode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = o as Map<String, Boolean>
                val viewModel = activity.permissionViewModel
                // A missing Bluetooth-connect entry counts as denied, and canRegister follows the
                // grant on every result.
                val granted = result[Manifest.permission.BLUETOOTH_CONNECT] == true
                viewModel.state.update { it.copy(canRegister = granted) }
                if (granted) {
                    Wearables.initialize(activity)
                    // Start the wearable collectors only once per view model.
                    if (!viewModel.monitoringStarted) {
                        viewModel.monitoringStarted = true
                        // Only the registration collector's Job is stored; the other three
                        // launches are not tracked.
                        viewModel.registrationJob = viewModel.viewModelScope.launch { RegistrationStateCollector(viewModel)() }
                        viewModel.viewModelScope.launch { DevicesCollector(viewModel).invoke() }
                        viewModel.viewModelScope.launch { ActiveDeviceCollector(viewModel)() }
                        viewModel.viewModelScope.launch { RegistrationErrorCollector(viewModel)() }
                    }
                } else {
                    viewModel.reportError("Allow Nearby devices so Glasscast can connect to your Meta glasses.")
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val prefs = activity.getSharedPreferences("app_updates", Context.MODE_PRIVATE)
                    // The flag is written before the launch, so the notification request is made
                    // at most once, whatever the user answers.
                    if (!prefs.getBoolean("notification_prompted", false)) {
                        prefs.edit().putBoolean("notification_prompted", true).apply()
                        activity.singlePermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
            1 -> {
                val granted = o as Boolean
                if (granted) UpdateHelper.scheduleUpdateCheck(activity, true)
            }
            2 -> {
                // A failed result is treated as Denied.
                val status = (o as DatResult<PermissionStatus, *>)
                    .getOrDefault(PermissionStatus.Denied)
                activity.permissionContinuation?.resume(status)
                // Clearing the field keeps a repeated result from resuming the same continuation
                // twice, which would throw.
                activity.permissionContinuation = null
            }
            else -> {
                // The boolean grant is handed straight to the waiting coroutine.
                val granted = o as Boolean
                activity.recordAudioContinuation?.resume(granted)
                activity.recordAudioContinuation = null
            }
        }
    }
}
