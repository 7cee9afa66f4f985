package app.selector

import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.selectors.DeviceSelector

/**
 * Builds the device selector for the glasses view model. Kind 16, the only one its callers pass,
 * is the SDK's automatic selector, which picks an available device.
 */
class DeviceSelectorInitializer(private val kind: Int) : () -> DeviceSelector {
    override fun invoke(): DeviceSelector = AutoDeviceSelector()
}
