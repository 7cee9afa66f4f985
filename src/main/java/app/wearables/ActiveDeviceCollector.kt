/*
 * Feeds the selected device flow into the view model's hasActiveDevice flag.
 */
package app.wearables

class ActiveDeviceCollector(private val viewModel: WearablesViewModel) {
  suspend operator fun invoke() = viewModel.deviceSelector.value.activeDeviceFlow()
      .collect(WearablesStateCollector(viewModel, 0))
}
