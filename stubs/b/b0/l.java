// Stand-in for the Mobile Ads SDK's log lines (r2, h2, m2), under the short name the app's inlined
// SDK code uses. Written for this project from its callers; no ads SDK is present, so the log
// lines go to android.util.Log.
package b.b0;

import android.util.Log;

public class l {

    private static final String ADS_TAG = "Ads";

    public static void r2(String message) {
        Log.i(ADS_TAG, message);
    }

    public static void h2(String message, Throwable error) {
        Log.e(ADS_TAG, message, error);
    }

    public static void m2(String message, Throwable error) {
        Log.w(ADS_TAG, message, error);
    }
}
