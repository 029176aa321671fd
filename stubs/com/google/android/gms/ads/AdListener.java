// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// Every callback does nothing unless a subclass overrides it; none is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {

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
}
