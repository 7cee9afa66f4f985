/*
 * Runs UpdateWorker directly through TestWorkerBuilder against feeds that change one field at a
 * time. Each test then checks the worker's Result, whether a notification with the id used below
 * was posted, and the status string saved in the app_updates preferences. The feed must be served
 * before doWork, because the worker reads it during that call. The equal-versionCode cases also
 * need installedApkSha256 to have written the APK and pointed sourceDir at it first.
 */
package com.valronor.app.updates

import android.app.NotificationManager
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The update check's decision rules: the installed versionCode is 16; an equal one is decided by the APK's hash. */
@RunWith(RobolectricTestRunner::class)
class UpdateRulesTest {
  private val app = RuntimeEnvironment.getApplication()
  private lateinit var server: StandInServer
  private val url = "https://github.com/example-owner/streamwears/releases/download/v3.7.2/Streamwears.apk"

  @Before
  fun setUp() {
    server = StandInServer.start()
    shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
  }

  @After
  fun tearDown() = server.close()

  /**
   * versionName stays 3.7.2 in every call, so only versionCode, sha256 and url set the outcome.
   */
  private fun check(versionCode: Long, sha256: String, url: String = this.url): ListenableWorker.Result {
    server.serveUpdateFeed(
        """{"versionCode": $versionCode, "versionName": "3.7.2", "url": "$url", "sha256": "$sha256"}""")
    // doWork is called directly, so no WorkManager setup or constraint is involved; its Result is
    // returned for comparison.
    return TestWorkerBuilder.from(app, UpdateWorker::class.java, Executors.newSingleThreadExecutor()).build().doWork()
  }

  private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0x0CE7)

  private fun status() = app.getSharedPreferences("app_updates", Context.MODE_PRIVATE).getString("status", null)

  /** The installed APK: a file whose SHA-256 the worker compares with the feed's. */
  private fun installedApkSha256(): String {
    // The file holds 100,000 bytes counting 0..255 over and over (toByte wraps 256 to 0), so the
    // digest is the same on every run.
    val apk = File(app.filesDir, "installed.apk").apply { writeBytes(ByteArray(100_000) { it.toByte() }) }
    app.applicationInfo.sourceDir = apk.path
    // Each byte becomes two lowercase hex digits, giving a 64-character string in the same form
    // the feeds carry.
    return MessageDigest.getInstance("SHA-256").digest(apk.readBytes()).joinToString("") { "%02x".format(it) }
  }

  @Test
  fun equalVersionCodeWithTheInstalledHashPostsNone() {
    assertEquals(ListenableWorker.Result.success(), check(16, installedApkSha256()))
    assertNull(posted())
    assertEquals("You have the latest Android release.", status())
  }

  @Test
  fun equalVersionCodeWithAnotherHashPostsTheRelease() {
    // This call is made only to write the file and set sourceDir; the feed's repeated "0f" value
    // differs from the real hash.
    installedApkSha256()
    assertEquals(ListenableWorker.Result.success(), check(16, "0f".repeat(32)))
    assertNotNull(posted())
  }

  @Test
  fun olderVersionCodePostsNone() {
    assertEquals(ListenableWorker.Result.success(), check(15, "0f".repeat(32)))
    assertNull(posted())
    assertEquals("You have the latest Android release.", status())
  }

  @Test
  fun releaseWhoseUrlBreaksTheRulePostsNone() {
    // Only the host differs from the url used in the other tests, yet the result is retry rather
    // than success.
    val result = check(17, "0f".repeat(32), "https://example.com/example-owner/streamwears/releases/download/v3.8.0/Streamwears.apk")
    assertEquals(ListenableWorker.Result.retry(), result)
    assertNull(posted())
    assertEquals("Couldn't check for updates. We'll try again when connected.", status())
  }
}
