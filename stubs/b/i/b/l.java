// Stand-in for androidx.core's NotificationManagerCompat, under the short name the app's inlined
// code uses: b_4 is the framework NotificationManager that posts. The side channel (g) is only for
// listener services that no app here provides, so its handler's messages go nowhere.
package b.i.b;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l {

    /** Lock of the side channel. */
    public static final Object f = new Object();
    /** The side channel, made on first use. */
    public static c_2 g;

    public final Context a_5;
    public final NotificationManager b_4;

    public l(Context context) {
        this.a_5 = context;
        this.b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A notification to post through the side channel. */
    public static class a_2 {

        public a_2(String packageName, int id, String tag, Notification notification) {
        }
    }

    /** The side channel. */
    public static class c_2 {

        public final Handler d;

        public c_2(Context context) {
            d = new Handler(Looper.getMainLooper());
        }
    }
}
