// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
package com.google.android.gms.ads;

import c.d.b.a.a.l;

public class LoadAdError extends l {
}
