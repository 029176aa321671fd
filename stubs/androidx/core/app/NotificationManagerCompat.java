// Stand-in for androidx.core's NotificationManagerCompat, with the members the app's inlined code
// uses: mNotificationManager is the framework NotificationManager that posts. The side channel is
// only for listener services that no app here provides, so its handler's messages go nowhere.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NotificationManagerCompat {

    /** Lock of the side channel. */
    public static final Object sLock = new Object();
    /** The side channel, made on first use. */
    public static SideChannelManager sSideChannelManager;

    public final Context mContext;
    public final NotificationManager mNotificationManager;

    public NotificationManagerCompat(Context context) {
        this.mContext = context;
        this.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A notification to post through the side channel. */
    public static class NotifyTask {

        /**
         * Ignores its arguments, where AndroidX's NotifyTask keeps them to post to listener
         * services.
         */
        public NotifyTask(String packageName, int id, String tag, Notification notification) {
        }
    }

    /** The side channel. */
    public static class SideChannelManager {

        public final Handler mHandler;

        public SideChannelManager(Context context) {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }
}
