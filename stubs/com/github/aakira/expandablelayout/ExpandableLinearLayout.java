// Stand-in for com.github.aakira.expandablelayout.ExpandableLinearLayout (expandable-layout
// library), written for this project: a LinearLayout whose height animates between 0 (closed,
// the start state) and its content's height (open). Fields keep the short renamed names the app
// reads: b_4 duration, c_4 interpolator, g closed height, j expanded, o animating.
package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import c.c.a.a.a_2;

public class ExpandableLinearLayout extends LinearLayout {

    public int b_4 = 300;
    public TimeInterpolator c_4 = new LinearInterpolator();
    public int g;
    public boolean j;
    public boolean o;
    private a_2 listener;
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

    public void setListener(a_2 listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return getMeasuredHeight();
    }

    /** Toggles: opens when closed, closes when open. */
    public void f() {
        if (o) {
            return;
        }
        if (listener != null) {
            if (j) {
                listener.c();
            } else {
                listener.e();
            }
        }
        a(getCurrentPosition(), j ? g : layoutSize, b_4, c_4).start();
    }

    /** An animator of the shown height from one size to another; at its end j tells whether open. */
    public ValueAnimator a(int from, final int to, long duration, TimeInterpolator interpolator) {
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
                o = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                o = false;
                j = to > g;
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
        setMeasuredDimension(getMeasuredWidth(), o ? animatedSize : j ? layoutSize : g);
    }
}
