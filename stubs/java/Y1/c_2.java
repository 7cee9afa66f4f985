package Y1;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;
import java.util.ArrayList;

/**
 * Stand-in under a minified name (UpdateHelper): androidx.core.app.NotificationCompat.Builder with
 * the fields the code sets (R8 inlined the setters): p = mNotification (icon, flags), e/f =
 * mContentTitle/mContentText, g = mContentIntent, b = mActions; c(flag) = setFlag(flag, true),
 * static b() = limitCharSequenceLength, a() = build(). a() hands them on to the real builder.
 */
public final class c_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final NotificationCompat.Builder builder;
    public final Notification p = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public final ArrayList<NotificationCompat.Action> b = new ArrayList<>();

    public c_2(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void c(int flag) {
        p.flags |= flag;
    }

    public Notification a() {
        builder.setSmallIcon(p.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setAutoCancel((p.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce((p.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        for (NotificationCompat.Action action : b) builder.addAction(action);
        return builder.build();
    }
}
