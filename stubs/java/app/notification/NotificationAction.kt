package app.notification

import android.app.PendingIntent

// Stand-in name: a notification action (androidx.core's NotificationCompat.Action: icon, title,
// intent); NotificationBuilder hands it on to the real builder's addAction.
class NotificationAction(@JvmField val icon: Int, @JvmField val title: CharSequence, @JvmField val intent: PendingIntent?)
