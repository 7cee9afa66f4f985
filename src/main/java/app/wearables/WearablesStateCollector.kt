/*
 * Applies values from four Wearables flows to one view model, switching on kind. Registration
 * states go into state, errors go to reportError, and each device set is reconciled against the
 * view model's deviceJobs map by starting or cancelling one metadata job per device.
 */
package app.wearables

import androidx.lifecycle.viewModelScope
import app.runner.DeviceMetadataCollector
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Applies flow values to the view model state. [kind] selects the source: 0 active device,
 * 1 registration state, 2 registration errors, anything else the set of known devices.
 */
class WearablesStateCollector(
    private val viewModel: WearablesViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (kind) {
      // Any non-null value counts as an active device, and null clears the flag.
      0 -> viewModel.state.update { it.copy(hasActiveDevice = value != null) }
      1 -> viewModel.state.update {
        val registrationState = value as RegistrationState
        // Once true, the flag stays true here. It is set when REGISTERED arrives while connect has
        // a registration pending, and only requestCameraPermission clears it.
        it.copy(
            registrationState = registrationState,
            shouldRequestCameraPermission =
                it.shouldRequestCameraPermission ||
                    (registrationState == RegistrationState.REGISTERED &&
                        viewModel.isRegistrationPending),
        )
      }
      2 -> {
        // Clearing the pending flag first means a later REGISTERED state won't trigger a camera
        // permission request.
        viewModel.isRegistrationPending = false
        viewModel.reportError((value as RegistrationError).getLocalizedDescription(viewModel.getApplication()))
      }
      else -> {
        val devices = value as Set<DeviceIdentifier>
        viewModel.state.update { it.copy(devices = devices.toPersistentList()) }

        // If {A,B} are tracked and the new set is {B,C}, this gives {A}, whose metadata job is
        // cancelled and whose compatibility is forgotten.
        val removedDevices = viewModel.deviceJobs.keys - devices
        removedDevices.forEach { deviceId ->
          val job = viewModel.deviceJobs[deviceId]
          job?.cancel()
          viewModel.deviceJobs.remove(deviceId)
          viewModel.deviceCompatibilities.remove(deviceId)
        }
        // This is recomputed after removal, so devices that have gone no longer force a firmware
        // update.
        viewModel.updateFirmwareRequirement()

        // This is computed after removal, so in the example only C gets a new job while B's job
        // keeps running.
        val newDevices = devices - viewModel.deviceJobs.keys
        newDevices.forEach { deviceId ->
          val job = viewModel.viewModelScope.launch {
            // With no metadata flow the job ends at once but stays recorded, so C isn't retried
            // while it remains listed.
            val device = Wearables.devicesMetadata[deviceId] ?: return@launch
            device.collect(DeviceMetadataCollector(9, viewModel, deviceId))
          }
          viewModel.deviceJobs[deviceId] = job
        }
      }
    }
  }
}
