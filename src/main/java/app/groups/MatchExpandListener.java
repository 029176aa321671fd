package app.groups;

import com.github.aakira.expandablelayout.ExpandableLayoutListener;

// listener used with animations in group match
public class MatchExpandListener implements ExpandableLayoutListener {
    // adapter
    public final GroupMatchAdapter adapter;
    // holder
    public final GroupMatchAdapter.MatchViewHolder holder;

    // MatchExpandListener
    public MatchExpandListener(GroupMatchAdapter adapter, GroupMatchAdapter.MatchViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Rotates btnGoleadores from 180 back to 0 degrees. onPreOpen() makes the opposite turn, so
     * both must use the same angle pair.
     */
    @Override
    public void onPreClose() {
        adapter.createRotationAnimator(holder.btnGoleadores, 180f, 0f).start();
    }

    @Override
    public void onPreOpen() {
        adapter.createRotationAnimator(holder.btnGoleadores, 0f, 180f).start();
    }

    /**
     * The remaining callbacks need no action.
     */
    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }
}
