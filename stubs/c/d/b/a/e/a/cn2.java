// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// Tells an initialization listener the status of an2.
package c.d.b.a.e.a;

import c.d.b.a.a.w.c_2;

public class cn2 implements Runnable {

    private final an2 settings;
    private final c_2 listener;

    public cn2(an2 settings, c_2 listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(settings.h);
    }
}
