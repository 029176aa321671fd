// Stand-in for Material's SwipeDismissBehavior, with the fields its Snackbar delegate sets: the
// swipe distances (fractions of the width) where fading starts and ends, and the swipe direction;
// clamp puts a value into [min, max].
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Unlike Material's class, this stub handles no drags, so nothing is ever swiped away or faded.
 */
public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int SWIPE_DIRECTION_START_TO_END = 0;

    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    public int swipeDirection;

    public static float clamp(float min, float value, float max) {
        return Math.min(Math.max(min, value), max);
    }
}
