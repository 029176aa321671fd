/*
 * Configures a swipe-to-dismiss behavior in one step. clamp bounds each value to 0..1, which
 * leaves fading to start at 0.1 and end at 0.6, and only start-to-end swipes dismiss.
 */
package com.google.android.material.snackbar;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class BehaviorDelegate {

    /**
     * Sets fixed values on the given behavior; no reference is kept.
     */
    public BehaviorDelegate(SwipeDismissBehavior<?> behavior) {
        behavior.alphaStartSwipeDistance = SwipeDismissBehavior.clamp(0f, 0.1f, 1.0f);
        behavior.alphaEndSwipeDistance = SwipeDismissBehavior.clamp(0f, 0.6f, 1.0f);
        behavior.swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
    }
}
