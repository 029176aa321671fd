package app.groups;

import com.github.aakira.expandablelayout.ExpandableLayoutListener;

/**
 * Only c and e act. c turns the goals button from 180 to 0 degrees and e from 0 to 180; the rest
 * do nothing.
 */
public class ArrowRotateListener implements ExpandableLayoutListener {
    public final MatchAdapter3 adapter;
    public final MatchAdapter3.MatchViewHolder holder;

    public ArrowRotateListener(MatchAdapter3 adapter, MatchAdapter3.MatchViewHolder holder) {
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
