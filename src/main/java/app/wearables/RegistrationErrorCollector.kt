/*
 * Routes each registration error to the view model, clearing its pending-registration flag first.
 */
package app.wearables

import com.meta.wearable.dat.core.Wearables

class RegistrationErrorCollector(private val viewModel: WearablesViewModel) {
  suspend operator fun invoke() = Wearables.registrationErrorStream
      .collect(WearablesStateCollector(viewModel, 2))
}
