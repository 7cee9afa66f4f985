/*
 * Passes each set of known devices from Wearables into the view model's device tracking.
 */
package app.wearables

import com.meta.wearable.dat.core.Wearables

class DevicesCollector(private val viewModel: WearablesViewModel) {
  suspend fun invoke() {
    Wearables.devices.collect(WearablesStateCollector(viewModel, 3))
  }
}
