/*
 * Reacts to an expandable layout's events by starting an animator on the row's goals button, built
 * by the knockout match adapter. Only the pre-open and pre-close callbacks act; the other four are
 * left empty.
 */
package app.groups;

import com.github.aakira.expandablelayout.ExpandableLayoutListener;

public class ArrowRotateListener implements ExpandableLayoutListener {
    public final KnockoutMatchAdapter adapter;
    public final KnockoutMatchAdapter.MatchViewHolder holder;

    public ArrowRotateListener(KnockoutMatchAdapter adapter, KnockoutMatchAdapter.MatchViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {

    }

    @Override
    public void onPreClose() {
        // Closing passes the angles in the opposite order from opening, 180f then 0f.
        adapter.createRotationAnimator(holder.goalsButton, 180f, 0f).start();
    }

    @Override
    public void onOpened() {

    }

    @Override
    public void onPreOpen() {
        adapter.createRotationAnimator(holder.goalsButton, 0f, 180f).start();
    }

    @Override
    public void onClosed() {

    }
}
