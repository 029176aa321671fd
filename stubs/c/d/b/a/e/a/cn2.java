// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// Tells an initialization listener the status of an2.
package c.d.b.a.e.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class cn2 implements Runnable {

    private final an2 settings;
    private final OnInitializationCompleteListener listener;

    public cn2(an2 settings, OnInitializationCompleteListener listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(settings.h);
    }
}
