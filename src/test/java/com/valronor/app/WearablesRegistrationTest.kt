/*
 * Walks registration through the companion app. The state stays REGISTERING until the companion
 * answers, then becomes REGISTERED. A second registration yields exactly one ALREADY_REGISTERED on
 * the error stream. Unregistration then goes through UNREGISTERING to UNAVAILABLE.
 */
package com.valronor.app

import androidx.activity.ComponentActivity
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** S2: the app registers with the companion app and unregisters, as WearablesViewModel does. */
@RunWith(RobolectricTestRunner::class)
class WearablesRegistrationTest {
  @Test
  fun registersAndUnregistersThroughTheCompanionApp() {
    val app = RuntimeEnvironment.getApplication()
    Wearables.initialize(app)
    CompanionHost.install(app)
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val errors = mutableListOf<RegistrationError>()
    // Main.immediate collects on the test thread, which Robolectric's main looper runs, so errors
    // is current when it is asserted after CompanionHost.idle().
    val scope = CoroutineScope(Dispatchers.Main.immediate)
    Wearables.registrationErrorStream.onEach { errors += it }.launchIn(scope)
    // The SDK is process-wide and may still be registered from an earlier test in this sandbox, so
    // it is first brought back to unregistered; the result of that answer is not checked.
    if (Wearables.registrationState.value == RegistrationState.REGISTERED) {
      Wearables.startUnregistration(activity)
      CompanionHost.answer(activity)
    }

    Wearables.startRegistration(activity)
    CompanionHost.idle()
    assertEquals(RegistrationState.REGISTERING, Wearables.registrationState.value)
    assertTrue(CompanionHost.answer(activity))
    assertEquals(RegistrationState.REGISTERED, Wearables.registrationState.value)

    Wearables.startRegistration(activity)
    CompanionHost.idle()
    assertEquals(listOf(RegistrationError.ALREADY_REGISTERED), errors)

    Wearables.startUnregistration(activity)
    assertEquals(RegistrationState.UNREGISTERING, Wearables.registrationState.value)
    assertTrue(CompanionHost.answer(activity))
    assertEquals(RegistrationState.UNAVAILABLE, Wearables.registrationState.value)
    scope.cancel()
  }
}
