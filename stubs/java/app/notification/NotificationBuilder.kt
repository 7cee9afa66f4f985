package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

// Stand-in name: androidx.core's NotificationCompat.Builder as the code reaches it (its fields
// as properties); build() and limitLength hand on to the real builder.
class NotificationBuilder(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)
    /** Holds the small icon the caller sets (the real builder's mNotification is package-private). */
    val notification = Notification()
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null
    var contentIntent: PendingIntent? = null
    val actions = ArrayList<NotificationAction>()
    private var flags = 0

    fun addFlag(flag: Int) { flags = flags or flag }

    fun build(): Notification {
        builder.setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent)
            .setSmallIcon(notification.icon).setOngoing(flags and Notification.FLAG_ONGOING_EVENT != 0)
        actions.forEach { builder.addAction(it.icon, it.title, it.intent) }
        return builder.build().apply { this.flags = this.flags or this@NotificationBuilder.flags }
    }

    companion object {
        @JvmStatic fun limitLength(text: CharSequence?): CharSequence? = text?.let { if (it.length > 5120) it.subSequence(0, 5120) else it }
    }
}
