// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// Short name of the SDK's start-up singleton (MobileAds initialization state). Its settings
// manager does nothing, so initialization never completes and the listeners are told only that
// the feature is unavailable (see cn2).
package c.d.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

public class an2 {

    private static an2 instance;

    /** Listeners waiting for initialization. */
    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    /** Lock of the initialization block. */
    public final Object b_4 = new Object();
    public SettingsManager c_4;
    /** Initialization started. */
    public boolean d;
    /** Initialization finished. */
    public boolean e;
    /** Status handed to the listeners. */
    public InitializationStatus h;

    public static an2 e() {
        synchronized (an2.class) {
            if (instance == null) {
                instance = new an2();
            }
            return instance;
        }
    }

    /** The initialization status. */
    public InitializationStatus a() {
        return h;
    }

    /** The SDK version; the stand-in has none. */
    public String b() {
        return "stand-in";
    }

    /** Creates the settings manager once. */
    public void d(Context context) {
        if (c_4 == null) {
            c_4 = new SettingsManager();
        }
    }

    /** Callback of the settings manager when initialization completes. */
    public class a_2 {

        public a_2(Object unused) {
        }
    }

    /** The SDK's remote settings manager; the stand-in keeps nothing and loads nothing. */
    public static class SettingsManager {

        public void G0(a_2 callback) throws RemoteException {
        }

        public void J4(ya adapterCreator) throws RemoteException {
        }

        public void K() throws RemoteException {
        }

        public void t6(String appId, ObjectWrapper<?> wrapped) throws RemoteException {
        }
    }
}
