/*
 * Pairs mock glasses, powers them on and puts them on, then opens a session through
 * AutoDeviceSelector. It records every state and error the session emits while it is started and
 * stopped. The states must be exactly IDLE, STARTING, STARTED, STOPPING and STOPPED in that order,
 * with no errors at all.
 */
package com.valronor.app

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** S5 on the mock glasses: a session starts and stops, reporting each state. */
@RunWith(RobolectricTestRunner::class)
class WearablesSessionTest {
  @Test
  fun startsAndStopsASession() {
    val app = RuntimeEnvironment.getApplication()
    Wearables.initialize(app)
    val kit = MockDeviceKit.getInstance(app)
    kit.enable(MockDeviceKitConfig(initiallyRegistered = true, initialPermissionsGranted = true))
    // Main.immediate runs the collectors on the test thread as soon as they are launched. That is
    // how the initial IDLE is recorded before start(), and why plain mutable lists are enough
    // here.
    val scope = CoroutineScope(Dispatchers.Main.immediate)
    try {
      val glasses = kit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
      glasses.powerOn()
      glasses.don()
      CompanionHost.idle()
      val session = Wearables.createSession(AutoDeviceSelector()).getOrNull()!!
      val states = mutableListOf<DeviceSessionState>()
      val errors = mutableListOf<Any>()
      session.state.onEach { states += it }.launchIn(scope)
      session.errors.onEach { errors += it }.launchIn(scope)
      session.start()
      CompanionHost.idle()
      session.stop()
      CompanionHost.idle()
      // The list is compared whole, so a repeated or skipped state fails as surely as a wrong one.
      assertEquals(
          listOf(
              DeviceSessionState.IDLE,
              DeviceSessionState.STARTING,
              DeviceSessionState.STARTED,
              DeviceSessionState.STOPPING,
              DeviceSessionState.STOPPED),
          states)
      assertEquals(emptyList<Any>(), errors)
      kit.unpairDevice(glasses)
    } finally {
      // Cancelling the scope stops both collectors before the kit is disabled.
      scope.cancel()
      kit.disable()
    }
  }
}
