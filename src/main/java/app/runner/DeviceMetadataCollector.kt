package app.runner

import app.wearables.WearablesViewModel
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies one device's metadata to the glasses view model: its firmware compatibility, and its
 * name and battery level for the status shown. Kind 9 is the one its callers pass.
 */
class DeviceMetadataCollector(
    private val kind: Int,
    private val viewModel: WearablesViewModel,
    private val deviceId: DeviceIdentifier,
) : FlowCollector<Device> {
    override suspend fun emit(value: Device) {
        viewModel.deviceCompatibilities[deviceId] = value.compatibility
        viewModel.updateFirmwareRequirement()
        viewModel.state.update {
            it.copy(deviceName = value.name.ifBlank { it.deviceName }, batteryLevel = value.batteryLevel)
        }
    }
}
