// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// The SDK's AdListener under its real name; it is the short-named listener c.d.b.a.a.c_2 too.
package com.google.android.gms.ads;

import c.d.b.a.a.c_2;

public abstract class AdListener extends c_2 {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }

    /** Short name of onAdFailedToLoad. */
    public void s(LoadAdError error) {
    }
}
