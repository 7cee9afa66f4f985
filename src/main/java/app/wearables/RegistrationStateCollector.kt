/*
 * Mirrors the registration state into view model state; because it is typed Nothing, it ends only
 * by cancellation or an exception.
 */
package app.wearables

import com.meta.wearable.dat.core.Wearables

class RegistrationStateCollector(private val viewModel: WearablesViewModel) {
  suspend operator fun invoke(): Nothing = Wearables.registrationState
      .collect(WearablesStateCollector(viewModel, 1))
}
