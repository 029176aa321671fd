// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// The SDK's main-thread handler.
package c.d.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public class ik {

    public static final Handler b = new Handler(Looper.getMainLooper());
}
