// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// The SDK's AdRequest under its real name; it is the short-named request c.d.b.a.a.e too.
package com.google.android.gms.ads;

import c.d.b.a.a.e;

public class AdRequest extends e {

    AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends e.a_2 {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
