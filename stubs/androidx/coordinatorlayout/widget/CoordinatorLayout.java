// Stand-in for AndroidX CoordinatorLayout: a FrameLayout (children placed by layout_gravity and
// margins) that hands each child's layout and the nested scrolls of its descendants to the
// child's Behavior. Short name: f = LayoutParams, whose b sets the Behavior.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = ((f) child.getLayoutParams()).behavior;
            if (behavior != null) {
                behavior.onLayoutChild(this, child, getLayoutDirection());
            }
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean onStartNestedScroll(View directChild, View target, int axes) {
        boolean accepted = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            f params = (f) child.getLayoutParams();
            params.nestedScrollAccepted = params.behavior != null
                    && params.behavior.onStartNestedScroll(this, child, directChild, target, axes, 0);
            accepted |= params.nestedScrollAccepted;
        }
        return accepted;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            f params = (f) child.getLayoutParams();
            if (params.nestedScrollAccepted) {
                params.behavior.onNestedScroll(this, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, 0);
            }
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        for (int i = 0; i < getChildCount(); i++) {
            ((f) getChildAt(i).getLayoutParams()).nestedScrollAccepted = false;
        }
    }

    @Override
    public f generateLayoutParams(AttributeSet attrs) {
        return new f(getContext(), attrs);
    }

    @Override
    protected f generateDefaultLayoutParams() {
        return new f(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected f generateLayoutParams(ViewGroup.LayoutParams params) {
        return new f(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof f;
    }

    @SuppressWarnings("rawtypes")
    public static class f extends FrameLayout.LayoutParams {

        public Behavior behavior;
        public boolean nestedScrollAccepted;

        public f(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public f(int width, int height) {
            super(width, height);
        }

        public f(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void b(Behavior behavior) {
            this.behavior = behavior;
        }
    }

    /** What a child does when its CoordinatorLayout lays it out or a descendant scrolls. */
    public static class Behavior<V extends View> {

        public Behavior() {
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                                           View target, int axes, int type) {
            return false;
        }

        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed,
                                   int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        }
    }
}
