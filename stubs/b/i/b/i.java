// Stand-in for androidx.core's NotificationCompat.Builder, under the short name the app's inlined
// notification code uses: the app sets its fields and a() builds a framework Notification from them
// on the given channel.
package b.i.b;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.app.PendingIntent;
import android.os.Build;

public class i {

    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public Context a;
    /** Content title. */
    public CharSequence d;
    /** Content text. */
    public CharSequence e;
    public PendingIntent f;
    /** Large icon. */
    public Bitmap g;
    /** Priority (Notification.PRIORITY_*). */
    public int h;
    public h j;
    /** Category. */
    public String k_2;
    /** Accent colour. */
    public int m;
    /** Lock-screen visibility. */
    public int n;
    /** Holds icon, defaults, flags, sound and vibration set directly by the app. */
    public Notification q = new Notification();

    private final String channelId;

    public i(Context context, String channelId) {
        this.a = context;
        this.channelId = channelId;
        q.when = System.currentTimeMillis();
        q.audioStreamType = Notification.STREAM_DEFAULT;
    }

    /** Cuts a text to the length a notification keeps. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    /** Sets the style. */
    public i c(h style) {
        if (j != style) {
            j = style;
            if (style != null) {
                style.a = this;
            }
        }
        return this;
    }

    /** Builds the notification. */
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(a, channelId) : new Notification.Builder(a);
        builder.setWhen(q.when)
                .setSmallIcon(q.icon)
                .setContentTitle(d)
                .setContentText(e)
                .setContentIntent(f)
                .setLargeIcon(g)
                .setPriority(h)
                .setCategory(k_2)
                .setColor(m)
                .setVisibility(n)
                .setDefaults(q.defaults)
                .setVibrate(q.vibrate);
        if (q.audioAttributes != null) {
            builder.setSound(q.sound, q.audioAttributes);
        } else {
            builder.setSound(q.sound, q.audioStreamType);
        }
        if (j != null) {
            Notification.BigTextStyle style = new Notification.BigTextStyle(builder)
                    .setBigContentTitle(j.b)
                    .bigText(j.e);
            if (j.d) {
                style.setSummaryText(j.c);
            }
        }
        Notification notification = builder.build();
        notification.flags |= q.flags;
        return notification;
    }
}
