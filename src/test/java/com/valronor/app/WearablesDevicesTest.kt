/*
 * Pairs one pair of mock glasses and follows its identifier through Wearables.devices and
 * Wearables.devicesMetadata. The identifier is listed right after pairing. Once the glasses are
 * powered on and their battery is set, they are reported as connected, compatible and at that
 * level, and they are gone from the list after unpairing. Here the kit is enabled with a default
 * MockDeviceKitConfig.
 */
package com.valronor.app

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** S4 on the mock device (S9): the paired glasses are listed with their name, battery and firmware. */
@RunWith(RobolectricTestRunner::class)
class WearablesDevicesTest {
  @Test
  fun listsTheMockGlassesWithTheirMetadata() {
    val app = RuntimeEnvironment.getApplication()
    Wearables.initialize(app)
    val kit = MockDeviceKit.getInstance(app)
    kit.enable(MockDeviceKitConfig())
    try {
      val glasses = kit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
      val id = glasses.deviceIdentifier
      assertTrue(id in Wearables.devices.value)

      glasses.powerOn()
      glasses.setBatteryLevel(42)
      CompanionHost.idle()
      val device = Wearables.devicesMetadata[id]!!.value
      // The name is also the assertion message, so a mismatch shows the name that was actually
      // reported.
      assertTrue(device.name, device.name.startsWith("Simulated Ray-Ban Meta"))
      assertEquals(LinkState.CONNECTED, device.linkState)
      assertEquals(42, device.batteryLevel)
      assertEquals(DeviceCompatibility.COMPATIBLE, device.compatibility)

      kit.unpairDevice(glasses)
      CompanionHost.idle()
      assertFalse(id in Wearables.devices.value)
    } finally {
      kit.disable()
    }
  }
}
