// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// The banner view: it keeps the visibility its layout gives it and never calls its listener,
// since no ad loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdListener(AdListener listener) {
    }

    /** No ad is requested. */
    public void loadAd(AdRequest request) {
    }
}
