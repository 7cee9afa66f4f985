/*
 * Starts MainActivity through Robolectric's full lifecycle, answers the runtime permission request
 * it makes, and checks what follows. setUp prepares the key store and a test WorkManager before
 * any activity is built. startAndAnswer grants or denies every requested permission and idles the
 * main looper so the answer is handled. The tests then inspect the unique update work, the
 * permission view model's state, and a wearable permission request that CompanionHost answers as
 * the companion app.
 */
package com.valronor.app

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import companion.CompanionApp
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import androidx.work.testing.WorkManagerTestInitHelper
import host.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app starts as a user starts it, asks for its permissions, and goes on with the answer. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
  @Before
  fun setUp() {
    AndroidKeyStoreStandIn.install()
    // Initialised before the activity is built, because the first test looks up the update work
    // that starting the activity schedules.
    WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
  }

  private fun startAndAnswer(granted: Boolean): MainActivity {
    // setup() drives the activity through create, start and resume, so the permission request read
    // on the next line has already been made.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val request = shadowOf(activity).lastRequestedPermission
    assertTrue(request.requestedPermissions.contains(Manifest.permission.BLUETOOTH_CONNECT))
    val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    // Gives one answer per requested permission, all the same, so the results array matches the
    // permissions array in length.
    activity.onRequestPermissionsResult(
        request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { answer })
    // Runs the work that the permission result posted to the main looper before the caller
    // inspects any state.
    shadowOf(Looper.getMainLooper()).idle()
    return activity
  }

  @Test
  fun startsWithTheHourlyUpdateCheckAndGoesOnWhenNearbyDevicesIsAllowed() {
    val activity = startAndAnswer(granted = true)
    val updates = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("valronor_updates").get()
    assertEquals(1, updates.size)
    val glasses = activity.permissionViewModel
    assertTrue(glasses.uiState.value.canRegister)
    assertTrue(glasses.monitoringStarted)
  }

  @Test
  fun saysWhatIsMissingWhenNearbyDevicesIsDenied() {
    val glasses = startAndAnswer(granted = false).permissionViewModel
    assertFalse(glasses.uiState.value.canRegister)
    assertFalse(glasses.monitoringStarted)
    assertTrue(glasses.uiState.value.recentError!!.message.contains("Allow Nearby devices"))
  }

  @OptIn(ExperimentalCoroutinesApi::class)
  @Test
  fun aGlassesPermissionRequestResumesWithTheCompanionAppsAnswer() {
    val activity = startAndAnswer(granted = true)
    CompanionHost.install(activity)
    fun ask(): PermissionStatus {
      // async starts the suspending request on the activity's scope. CompanionHost.idle lets it
      // start the companion screen, and answer feeds that screen's result back. getCompleted then
      // reads the value and throws if the request has not finished.
      val asked = activity.lifecycleScope.async { activity.requestWearablePermission(Permission.CAMERA) }
      CompanionHost.idle()
      assertTrue(CompanionHost.answer(activity))
      return asked.getCompleted()
    }
    // The app is not linked with the companion app yet: it answers denied.
    assertEquals(PermissionStatus.Denied, ask())
    // The link is undone in finally so that it does not carry over into other tests.
    CompanionApp.link(activity.packageName, "linked earlier")
    try {
      assertEquals(PermissionStatus.Granted, ask())
    } finally {
      CompanionApp.unlink(activity.packageName)
    }
  }
}
