/*
 * A WorkManager job that checks a remote JSON update feed and records the outcome in the
 * "app_updates" preferences. It defers with retry while a LIVE broadcast runs, fetches the feed
 * with a 20-second call timeout, reads at most 16,384 bytes and parses it with
 * UpdateHelper.parseRelease. A release counts as available when its version code exceeds 16, or
 * equals 16 while its sha256 differs from the installed APK's hash. Every failure writes a status
 * message and returns retry, so WorkManager reschedules the job. installedSha256 caches its result
 * in the same preferences file.
 */
package com.valronor.app.updates

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.broadcast.control.BroadcastState
import okhttp3.OkHttpClient
import okhttp3.Request
import app.updates.UpdateHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class UpdateWorker(
    context: Context,
    parameters: WorkerParameters,
) : Worker(context, parameters) {
    override fun doWork(): Result {
        val appContext = applicationContext
        val preferences = appContext.getSharedPreferences("app_updates", Context.MODE_PRIVATE)
        // Retry, rather than failure, makes WorkManager run the check again after the LIVE ends.
        if (BroadcastState.current().isLive) {
            preferences.edit().putString("status", "Update check will resume after your LIVE.").apply()
            return Result.retry()
        }
        val metadata = try {
            val builder = OkHttpClient.Builder()
            // OkHttp's callTimeout spans the whole call, reading the body included, so a slow feed
            // fails here instead of blocking the worker.
            builder.callTimeout(20L, java.util.concurrent.TimeUnit.SECONDS) // 20-second timeout
            val client = builder.build()
            val request = Request.Builder()
                .url(standin.StandIn.url("https://raw.githubusercontent.com/example-user/streamwears/main/updates/android.json"))
                .build()
            // execute is synchronous; network and timeout exceptions reach the catch below and
            // lead to a retry.
            client.newCall(request).execute()
        } catch (cause: Exception) {
            preferences.edit().putString("status", "Couldn't check for updates. We'll try again when connected.").apply()
            return Result.retry()
        }
        return try {
            // The use block closes the response even when error or require throws; those
            // exceptions land in the outer catch and cause a retry.
            val text = metadata.use {
                if (!metadata.isSuccessful) error("Check failed.")
                val body = metadata.body ?: error("Empty update feed")
                // The feed may be at most 16 KiB
                require(body.contentLength() <= 16_384)
                body.source().inputStream().use { s -> ByteArrayOutputStream().let { o ->
                    val b = ByteArray(2048); var n: Int
                    while (s.read(b).also { n = it } >= 0) {
                        // With the 2,048-byte buffer, eight full reads reach exactly 16,384 bytes;
                        // any further positive read then fails this require.
                        require(o.size() + n <= 16_384); o.write(b, 0, n)
                    }; o.toString(Charsets.UTF_8.name())
                } }
            }
            val release = UpdateHelper.parseRelease(text)
            // Same version code as installed: compare the installed APK's hash with the feed's
            val installed: String? =
                if (release.versionCode == 16L) installedSha256() else null
            // Examples: 17 is available; 15 is not; 16 is available only when the feed's sha256
            // differs from the computed hash. A hashing failure throws into the catch and causes a
            // retry instead.
            val available = release.versionCode > 16L ||
                (release.versionCode == 16L && installed != null && release.sha256 != installed)
            // The raw feed text is stored under "available" when an update exists, and is replaced
            // by an empty string otherwise.
            preferences.edit()
                .putLong("checked_at", System.currentTimeMillis())
                .putString("available", if (available) text else "")
                .putString(
                    "status",
                    if (available) "Version ${release.versionName} is available." else "You have the latest Android release."
                )
                .apply()
            if (available) UpdateHelper.showUpdateNotification(appContext, release)
            else appContext.getSystemService(NotificationManager::class.java)!!.cancel(3303)
            Result.success()
        } catch (cause: Exception) {
            preferences.edit().putString("status", "Couldn't check for updates. We'll try again when connected.").apply()
            Result.retry()
        }
    }

    @Throws(PackageManager.NameNotFoundException::class, IOException::class, NoSuchAlgorithmException::class)
    fun installedSha256(): String {
        val pm = applicationContext.packageManager
        val info = pm.getPackageInfo(applicationContext.packageName, 0)
        val prefs = applicationContext.getSharedPreferences("app_updates", Context.MODE_PRIVATE)
        // Cache key: last update time and APK size
        val identity = "${info.lastUpdateTime}:" +
            "${File(applicationContext.applicationInfo.sourceDir).length()}"
        // The cache is used only when the identity matches and a hash was stored with it;
        // otherwise the file is hashed again.
        if (prefs.getString("installed_identity", null) == identity) {
            prefs.getString("installed_sha256", null)?.let { return it }
        }
        val digest = MessageDigest.getInstance("SHA-256")
        File(applicationContext.applicationInfo.sourceDir).inputStream().buffered().use { s ->
            val b = ByteArray(65_536)
            while (true) {
                val n = s.read(b)
                if (n < 0) break
                // Give up while the work is stopped or a LIVE is running
                if (isStopped || BroadcastState.current().isLive) {
                    throw IllegalStateException("Deferred")
                }
                digest.update(b, 0, n)
            }
        }
        val value = digest.digest().joinToString("") { "%02x".format(it) }
        // The pair is written only after a full read, so an aborted hash never enters the cache.
        prefs.edit().putString("installed_identity", identity)
            .putString("installed_sha256", value).apply()
        return value
    }
}
