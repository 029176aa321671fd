// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// The SDK's mediation start-up; there is no mediation here.
package c.d.b.a.e.a;

import android.content.Context;

public class ra {

    public static ra b;

    public void a(Context context, String appId) {
    }
}
