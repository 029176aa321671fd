// Stand-in for static helpers that R8 merged into one class: the expandable-layout library's
// interpolator factory (k) and the Mobile Ads SDK's log lines (r2, h2, m2). Written for this
// project from its callers; no ads SDK is present, so the log lines go to android.util.Log.
package b.b0;

import android.animation.TimeInterpolator;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class l {

    private static final String ADS_TAG = "Ads";

    /** The interpolator with the given code; 8 is linear, the one the app asks for. */
    public static TimeInterpolator k(int type) {
        switch (type) {
            case 1: return new AccelerateInterpolator();
            case 2: return new AnticipateInterpolator();
            case 3: return new AnticipateOvershootInterpolator();
            case 4: return new BounceInterpolator();
            case 5: return new DecelerateInterpolator();
            case 8: return new LinearInterpolator();
            case 10: return new OvershootInterpolator();
            default: return new AccelerateDecelerateInterpolator();
        }
    }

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
