// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// The interstitial never loads, so show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

import c.d.b.a.e.a.bn2;

public final class InterstitialAd {

    /** The ad loader; it has no ad manager, so the ad never counts as loaded. */
    public final bn2 a = new bn2();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Empty here, whereas the SDK fetches an interstitial for show().
     */
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
