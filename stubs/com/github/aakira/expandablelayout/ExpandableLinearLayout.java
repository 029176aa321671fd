// Stand-in for com.github.aakira.expandablelayout.ExpandableLinearLayout (expandable-layout
// library), written for this project: a LinearLayout whose height animates between 0 (closed,
// the start state) and its content's height (open).
package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    public int duration = 300;
    public TimeInterpolator interpolator = new LinearInterpolator();
    public int closePosition;
    public boolean isExpanded;
    public boolean isAnimating;
    private ExpandableLayoutListener listener;
    private int layoutSize;
    private int animatedSize;

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return getMeasuredHeight();
    }

    /** Toggles: opens when closed, closes when open. */
    public void toggle() {
        if (isAnimating) {
            return;
        }
        // Only onPreOpen or onPreClose ever reaches the listener here, whereas the library's
        // layout also reports animation start and end, onOpened and onClosed.
        if (listener != null) {
            if (isExpanded) {
                listener.onPreClose();
            } else {
                listener.onPreOpen();
            }
        }
        createExpandAnimator(getCurrentPosition(), isExpanded ? closePosition : layoutSize, duration, interpolator).start();
    }

    /** An animator of the shown height from one size to another; at its end isExpanded tells whether open. */
    public ValueAnimator createExpandAnimator(int from, final int to, long duration, TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedSize = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                isExpanded = to > closePosition;
                requestLayout();
            }
        });
        animatedSize = from;
        return animator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layoutSize = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), isAnimating ? animatedSize : isExpanded ? layoutSize : closePosition);
    }
}
