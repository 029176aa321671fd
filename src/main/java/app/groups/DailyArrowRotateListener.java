/*
 * Keeps a DailyMatchAdapter row's goals arrow in step with its expandable scorer panel. Just
 * before the panel opens or closes, it asks the adapter for a 300 ms rotation and starts it. The
 * adapter sets a fresh instance on the row's expandableLayout on every bind.
 */
package app.groups;

import com.github.aakira.expandablelayout.ExpandableLayoutListener;

/**
 * Only onPreClose() and onPreOpen() react, turning goalsButton from 180 back to 0 degrees and from 0
 * to 180. The other callbacks do nothing.
 */
public class DailyArrowRotateListener implements ExpandableLayoutListener {

    public final DailyMatchAdapter adapter;
    /**
     * The holder is fixed at construction, which is why the adapter replaces this listener
     * whenever the holder is rebound.
     */
    public final DailyMatchAdapter.MatchViewHolder holder;

    public DailyArrowRotateListener(DailyMatchAdapter adapter, DailyMatchAdapter.MatchViewHolder holder) {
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
        this.adapter.createRotationAnimator(this.holder.goalsButton, 180.0f, 0.0f).start();
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onPreOpen() {
        this.adapter.createRotationAnimator(this.holder.goalsButton, 0.0f, 180.0f).start();
    }

    @Override
    public void onClosed() {
    }

}
