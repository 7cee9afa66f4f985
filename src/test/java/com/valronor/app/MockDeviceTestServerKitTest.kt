/*
 * Starts the mock kit's control server, pairs one pair of glasses, and reads three routes over
 * plain HTTP on the loopback address. The kit is enabled before the server starts. The finally
 * block stops the server before disabling the kit, so a failed assertion leaves neither of them
 * running.
 */
package com.valronor.app

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * S9: the mock kit's control server answers on 127.0.0.1 (served router, bundled server), with
 * its routes and the paired glasses.
 */
@RunWith(RobolectricTestRunner::class)
class MockDeviceTestServerKitTest {
  @Test
  fun answersOnLoopback() {
    val app = RuntimeEnvironment.getApplication()
    Wearables.initialize(app)
    val kit = MockDeviceKit.getInstance(app)
    kit.enable(MockDeviceKitConfig(initiallyRegistered = true, initialPermissionsGranted = true))
    try {
      // The returned value is the port that the requests below go to; !! fails the test at once if
      // the server did not start.
      val port = kit.startTestServer(0).getOrNull()!!
      val glasses = kit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
      CompanionHost.idle()
      assertEquals(200, get(port, "/health").first)
      assertTrue(get(port, "/capabilities").second.contains("\"/camera/set-feed\""))
      assertTrue(get(port, "/device/state").second.contains("\"pairedDeviceCount\":1"))
      kit.unpairDevice(glasses)
    } finally {
      kit.stopTestServer()
      kit.disable()
    }
  }

  private fun get(port: Int, path: String): Pair<Int, String> {
    val connection = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
    val code = connection.responseCode
    // For codes of 400 and up, HttpURLConnection puts the body on errorStream and inputStream
    // would throw, so the body text comes back either way.
    val body = (if (code < 400) connection.inputStream else connection.errorStream).use { String(it.readBytes()) }
    return code to body
  }
}
