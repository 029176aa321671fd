// Stand-in for androidx.localbroadcastmanager's LocalBroadcastManager, with only the state the
// app's inlined sendBroadcast reads: the app context, the receivers (whose map is also the lock)
// and the receivers registered by action. Nothing here registers a receiver.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public class LocalBroadcastManager {

    /** Lock of the instance. */
    public static final Object mLock = new Object();
    /** The instance, made on first use. */
    public static LocalBroadcastManager mInstance;

    public final Context mAppContext;
    public final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> mReceivers = new HashMap<>();
    public final HashMap<String, ArrayList<BroadcastReceiver>> mActions = new HashMap<>();

    /**
     * Public here; AndroidX's is private, reached through getInstance with the application
     * context.
     */
    public LocalBroadcastManager(Context context) {
        this.mAppContext = context;
    }
}
