// Stand-in for the expandable-layout library's Utils: the interpolator for a type code.
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class Utils {

    public static final int LINEAR_INTERPOLATOR = 8;

    /** The interpolator with the given code; 8 is linear, the one the app asks for. */
    public static TimeInterpolator createInterpolator(int type) {
        switch (type) {
            case 1: return new AccelerateInterpolator();
            case 2: return new AnticipateInterpolator();
            case 3: return new AnticipateOvershootInterpolator();
            case 4: return new BounceInterpolator();
            case 5: return new DecelerateInterpolator();
            case LINEAR_INTERPOLATOR: return new LinearInterpolator();
            case 10: return new OvershootInterpolator();
            // Codes 6, 7 and 9 also land here, whereas the library gives them its fast-out and
            // linear-out interpolators.
            default: return new AccelerateDecelerateInterpolator();
        }
    }
}
