/*
 * Runs a foreground service of the connected-device type that holds a partial CPU wake lock while
 * a stream runs. onCreate registers the low-importance "streaming_channel" channel, and
 * buildNotification posts to it. Each onStartCommand first enters the foreground with notification
 * id 1001, then either tears down on the STOP action or acquires the wake lock if none is held
 * yet. The wakeLock field is shared by the start, stop and destroy paths, and each release path
 * checks isHeld and then clears the field.
 */
package com.valronor.app.stream

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import app.broadcast.control.LocalBinder
import com.valronor.app.MainActivity
import com.valronor.app.R

/**
 * Start (intent without the stop action) and stop (intent with the
 * stop action) start the service in the foreground. The notification
 * has a fixed content intent that brings MainActivity to the top
 * or starts it if needed. The service lives until explicitly stopped.
 */
class StreamingService : Service() {

    /**
     * Returned from every onBind call; what a bound client can do through it is defined by
     * LocalBinder.
     */
    val binder = LocalBinder()
    /**
     * Null whenever this service holds no lock; the null check in onStartCommand keeps repeated
     * start commands from acquiring a second lock.
     */
    var wakeLock: PowerManager.WakeLock? = null

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("StreamingService", "Service created")
        // The channel must exist before startForeground posts to "streaming_channel"; onCreate
        // runs before the first onStartCommand, so the order holds.
        val channel = NotificationChannel(
            "streaming_channel",
            getString(R.string.notification_channel_streaming),
            NotificationManager.IMPORTANCE_LOW,
        )
        channel.description = getString(R.string.notification_channel_streaming_description)
        channel.setShowBadge(false)
        val manager = getSystemService(NotificationManager::class.java)
        // If the manager lookup returns null, no channel is created.
        manager?.createNotificationChannel(channel)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // This runs for every intent, the stop intent included, so the service enters the
            // foreground before the action is examined.
            startForeground(
                1001,
                buildNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            )
        } catch (t: Exception) {
            // Never crash when the service can't enter the foreground.
            Log.e("StreamingService", "Failed to enter foreground; stopping service", t)
            // START_NOT_STICKY keeps the system from recreating a service that could not enter the
            // foreground.
            stopSelf()
            return START_NOT_STICKY
        }

        // A null intent, which the system passes when it restarts a START_STICKY service, takes
        // the start path.
        if (intent?.action == "com.valronor.app.stream.STOP") {
            Log.d("StreamingService", "Service stopping")
            // A timed lock can expire by itself after its hour, and releasing a lock that is no
            // longer held throws, hence the isHeld check.
            wakeLock?.let {
                if (it.isHeld) {
                    it.release()
                    Log.d("StreamingService", "WakeLock released")
                }
            }
            wakeLock = null
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }

        Log.d("StreamingService", "Service started")
        // Keep the CPU running during long streams, for at most one hour
        if (wakeLock == null) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            val lock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "Valronor::StreamingWakeLock",
            )
            // 60 * 60 * 1000 = 3,600,000 ms, after which the system drops the lock even if no stop
            // arrives.
            lock.acquire(60 * 60 * 1000L)
            wakeLock = lock
            Log.d("StreamingService", "WakeLock acquired")
        }
        return START_STICKY
    }

    override fun onDestroy() {
        Log.d("StreamingService", "Service destroyed")
        wakeLock?.let {
            if (it.isHeld) {
                it.release()
                Log.d("StreamingService", "WakeLock released")
            }
        }
        wakeLock = null
        super.onDestroy()
    }

    /**
     * The content intent reuses request code 0, so every call yields the same PendingIntent, with
     * its extras refreshed by FLAG_UPDATE_CURRENT.
     */
    private fun buildNotification(): Notification {
        val launch = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity instance and removes the
            // activities above it, instead of stacking a new copy.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val pending = PendingIntent.getActivity(
            this,
            0,
            launch,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val builder = NotificationCompat.Builder(this, "streaming_channel")
            .setContentTitle(getString(R.string.notification_streaming_title))
            .setContentText(getString(R.string.notification_streaming_text))
            .setSmallIcon(R.drawable.ic_logo)
            .setOngoing(true)
            .setContentIntent(pending)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
        return builder.build()
    }

    companion object {
        const val defaultFlags = 0
    }
}
