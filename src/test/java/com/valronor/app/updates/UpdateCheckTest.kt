/*
 * Drives the on-demand update check end to end: a local server serves a feed naming versionCode
 * 17, the check is scheduled through UpdateHelper, the test driver releases its constraints, and
 * the test then reads the work's state, the posted notification and the saved status text. setUp
 * must run first, because it initialises WorkManager with a synchronous executor, so the work has
 * finished by the time setAllConstraintsMet returns.
 */
package com.valronor.app.updates

import android.app.NotificationManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.updates.UpdateHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** "Check for updates" runs the one-off check, which reads the feed and posts a newer release. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
  private val app = RuntimeEnvironment.getApplication()
  private lateinit var server: StandInServer

  @Before
  fun setUp() {
    server = StandInServer.start()
    shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
    // A SynchronousExecutor runs enqueued work on the calling thread, so the state read at the
    // assertion is already final.
    WorkManagerTestInitHelper.initializeTestWorkManager(
        app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
  }

  @After
  fun tearDown() = server.close()

  @Test
  fun checkForUpdatesPostsTheNewerRelease() {
    val url = "https://github.com/example-owner/streamwears/releases/download/v3.8.0/Streamwears.apk"
    // The sha256 is 64 hex characters, the length of a SHA-256 digest written in hex.
    server.serveUpdateFeed(
        """{"versionCode": 17, "versionName": "3.8.0", "url": "$url", "sha256": "${"ab".repeat(32)}"}""")

    // As SettingsIntentAction case 3 does; the device's network then meets the work's constraint.
    UpdateHelper.scheduleUpdateCheck(app, true)
    // single() throws unless exactly one work item sits under that unique name, so a doubled
    // schedule fails here.
    val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("valronor_check_now").get().single()
    WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)

    assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
    val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
    val notification = manager.getNotification(0x0CE7)
    assertEquals("app_updates", notification.channelId)
    // The notification's tap must open the feed's url exactly as it was served.
    assertEquals(url, shadowOf(notification.contentIntent).savedIntent.dataString)
    assertEquals("Version 3.8.0 is available.",
        app.getSharedPreferences("app_updates", Context.MODE_PRIVATE).getString("status", null))
  }
}
