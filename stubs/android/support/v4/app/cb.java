// Stand-in for support-v4's NotificationCompat.Builder (obfuscated cb): the framework's Notification.Builder on a channel.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class cb {
    private final Notification.Builder builder;

    public cb(Context context, String channelId) {
        builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
    }

    /** Small icon. */
    public cb a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Title. */
    public cb a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Text. */
    public cb b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** What a tap on the notification starts. */
    public cb a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public Notification b() {
        return builder.build();
    }
}
