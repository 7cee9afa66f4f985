/*
 * Covers both halves of camera permission. Requests go through an activity-result launcher: while
 * the app's package is not linked in CompanionApp the answer is Denied, and after linking it is
 * Granted and recorded in CompanionApp. Checks go to the glasses: with none paired the result is
 * NO_DEVICE, and with mock glasses paired it follows whatever kit.permissions holds.
 */
package com.valronor.app

import androidx.activity.ComponentActivity
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import companion.CompanionApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** S3: the app asks the companion app for the glasses camera, and checks it on the glasses. */
@RunWith(RobolectricTestRunner::class)
class WearablesPermissionTest {
  @Test
  fun requestsThroughTheCompanionAppAndChecksOnTheGlasses() {
    val app = RuntimeEnvironment.getApplication()
    Wearables.initialize(app)
    CompanionHost.install(app)
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    // The launcher's callback writes this, and both requests reuse the same launcher, so each
    // assertion reads the latest answer.
    var answer: DatResult<PermissionStatus, PermissionError>? = null
    val launcher =
        activity.activityResultRegistry.register("camera", Wearables.RequestPermissionContract()) { answer = it }

    // Not linked with the companion app: it does not grant.
    launcher.launch(Permission.CAMERA)
    // Asserting this before answer!! is read means an unanswered request fails with an assertion
    // rather than a NullPointerException.
    assertTrue(CompanionHost.answer(activity))
    assertEquals(PermissionStatus.Denied, answer!!.getOrNull())

    CompanionApp.link(app.packageName, "linked earlier")
    launcher.launch(Permission.CAMERA)
    assertTrue(CompanionHost.answer(activity))
    assertEquals(PermissionStatus.Granted, answer!!.getOrNull())
    assertTrue(CompanionApp.isGranted(app.packageName, Permission.CAMERA.name))
    CompanionApp.unlink(app.packageName)

    // The check asks the glasses.
    assertEquals(PermissionError.NO_DEVICE, runBlocking { Wearables.checkPermissionStatus(Permission.CAMERA) }.errorOrNull())
    val kit = MockDeviceKit.getInstance(app)
    // Permissions start ungranted here, so the Granted result below comes only from
    // kit.permissions.set.
    kit.enable(MockDeviceKitConfig(initiallyRegistered = true, initialPermissionsGranted = false))
    try {
      val glasses = kit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
      glasses.powerOn()
      CompanionHost.idle()
      kit.permissions.set(Permission.CAMERA, PermissionStatus.Granted)
      // Each check is a suspend call, so runBlocking waits for the glasses' reply before
      // comparing.
      assertEquals(PermissionStatus.Granted, runBlocking { Wearables.checkPermissionStatus(Permission.CAMERA) }.getOrNull())
      kit.permissions.set(Permission.CAMERA, PermissionStatus.Denied)
      assertEquals(PermissionStatus.Denied, runBlocking { Wearables.checkPermissionStatus(Permission.CAMERA) }.getOrNull())
      kit.unpairDevice(glasses)
    } finally {
      kit.disable()
    }
  }
}
