// Stand-in for androidx.localbroadcastmanager's LocalBroadcastManager, with only the state the
// app's inlined sendBroadcast reads: the app context (a), the receiver lock (b) and the receivers
// registered by action (c). Nothing here registers a receiver.
package b.r.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public class a_2 {

    /** Lock of the instance. */
    public static final Object f = new Object();
    /** The instance, made on first use. */
    public static a_2 g;

    public final Context a;
    public final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> b = new HashMap<>();
    public final HashMap<String, ArrayList<BroadcastReceiver>> c = new HashMap<>();

    public a_2(Context context) {
        this.a = context;
    }
}
