// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// Initialization status used when the SDK's initialization feature is unavailable.
package c.d.b.a.e.a;

import c.d.b.a.a.w.b_2;

public class fn2 implements b_2 {

    public fn2(an2 settings) {
    }
}
