// Stand-in for Material's SwipeDismissBehavior, with the fields its Snackbar delegate sets:
// e_2/f = the swipe distances (fractions of the width) where fading starts and ends, c_4 = the
// swipe direction; D clamps a value into [min, max].
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public float e_2;
    public float f;
    public int c_4;

    public static float D(float min, float value, float max) {
        return Math.min(Math.max(min, value), max);
    }
}
