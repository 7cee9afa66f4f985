/*
 * Handles one update release record from parsing to display. parseRelease turns JSON into an
 * UpdateRelease and validates it. scheduleUpdateCheck enqueues unique work for UpdateWorker under
 * the name "valronor_check_now", and the work only needs a connected network.
 * showUpdateNotification posts at most one notification per release digest. It shares the
 * "app_updates" preferences file with the status widget and uses "notified_sha256" to remember
 * which digest was already shown.
 */
package app.updates

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.valronor.app.updates.UpdateWorker
import org.json.JSONException
import org.json.JSONObject

object UpdateHelper {
    /**
     * Missing keys or wrong types throw JSONException. A record that parses but fails validate
     * throws from require, so callers must handle both kinds of exception; the status widget does
     * this with runCatching.
     */
    @Throws(JSONException::class)
    fun parseRelease(json: String): UpdateRelease {
        val parsed = JSONObject(json)

        return UpdateRelease(
            versionCode = parsed.getLong("versionCode"),
            versionName = parsed.getString("versionName"),
            url = parsed.getString("url"),
            sha256 = parsed.getString("sha256"),
        ).also(UpdateRelease::validate)
    }

    @JvmStatic
    fun scheduleUpdateCheck(context: Context, now: Boolean) {
        val builder: T.m_2 = a3.t_2(UpdateWorker::class.java)
        // Only requires a connected network; no content URI triggers.
        val constraints = a3.d_2(
            j3.d_2(null),
            androidx.work.NetworkType.CONNECTED,
            false,
            false,
            false,
            false,
            -1L,
            -1L,
            emptySet(),
        )
        (builder.c as i3.o).j = constraints
        val request = (builder.j() as a3.t_2).a() as a3.u_2

        val workManager = androidx.work.WorkManager.getInstance(context)
        // When now is true, REPLACE swaps out any pending check with the same unique name.
        // Otherwise KEEP leaves an existing one in place, so repeated calls do not stack checks.
        val policy = if (now) androidx.work.ExistingWorkPolicy.REPLACE else androidx.work.ExistingWorkPolicy.KEEP
        b3.m_2(
            workManager,
            "valronor_check_now",
            policy,
            listOf(request),
            0,
        ).a()
    }

    fun showUpdateNotification(context: Context, update: UpdateRelease) {
        val preferences = context.getSharedPreferences(
            "app_updates",
            Context.MODE_PRIVATE,
        )

        // A missing key gives null, which differs from any validated digest, so the first release
        // is always shown.
        if (preferences.getString("notified_sha256", null) == update.sha256) {
            return
        }

        // Creating a channel with an existing id updates its name and description but keeps any
        // importance the user has set.
        val manager = context.getSystemService(NotificationManager::class.java)!!
        val channel = NotificationChannel(
            "app_updates",
            "App updates",
            NotificationManager.IMPORTANCE_DEFAULT,
        ).apply {
            description = "New StreamwearsIRL Android releases"
        }
        manager.createNotificationChannel(channel)

        // Before API 33 (TIRAMISU) there is no runtime notification permission, so only the
        // enabled-state checks below apply.
        val notificationsGranted =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED

        // This returns before notified_sha256 is written. A later call for the same release can
        // therefore still notify once the user enables notifications.
        if (
            !notificationsGranted ||
            !androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled() ||
            manager.getNotificationChannel("app_updates").importance ==
            NotificationManager.IMPORTANCE_NONE
        ) {
            return
        }

        // 0x0CE7 is reused as the notification id below. FLAG_UPDATE_CURRENT makes a newer
        // release's URL replace the old one in the shared request code.
        val intent = PendingIntent.getActivity(
            context,
            0x0CE7,
            Intent(Intent.ACTION_VIEW, Uri.parse(update.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val notification = Y1.c_2(
            context,
            "app_updates",
        ).apply {
            // Small icon drawable resource.
            p.icon = 2131165320
            e = Y1.c_2.b("StreamwearsIRL update available")
            f = Y1.c_2.b("Version ${update.versionName} is ready. Tap to download the update.")
            g = intent
            c(Notification.FLAG_AUTO_CANCEL)
            c(Notification.FLAG_ONLY_ALERT_ONCE)
            // The action button fires the same intent as tapping the notification.
            b.add(
                androidx.core.app.NotificationCompat.Action(
                    0,
                    "Download update",
                    intent,
                ),
            )
        }.a()

        // Reusing the fixed id replaces an earlier update notification instead of adding a second
        // one.
        manager.notify(0x0CE7, notification)
        // The digest is recorded only after notify, and apply() writes it asynchronously.
        preferences.edit().putString(
            "notified_sha256",
            update.sha256,
        ).apply()
    }
}
