// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// The start-up task handed to the settings manager, which never runs it.
package c.d.b.a.e.a;

import android.content.Context;

public class dn2 {

    public dn2(an2 settings, Context context) {
    }
}
