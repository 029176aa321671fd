// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// Initialization status used when the SDK's initialization feature is unavailable.
package c.d.b.a.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class fn2 implements InitializationStatus {

    public fn2(an2 settings) {
    }
}
