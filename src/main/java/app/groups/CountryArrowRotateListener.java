/*
 * Keeps a CountryMatchAdapter row's goals arrow in step with its expandable scorer panel. Just
 * before the panel opens or closes, it asks the adapter for a rotation and starts it at once. One
 * instance is set on the holder's expandLayout on every bind.
 */
package app.groups;

import com.github.aakira.expandablelayout.ExpandableLayoutListener;

/**
 * Only onPreClose() and onPreOpen() act. They rotate goalsButton back to 0 or out to 180 degrees,
 * starting the animation at once. The other callbacks are intentionally empty.
 */
public class CountryArrowRotateListener implements ExpandableLayoutListener {
    public final CountryMatchAdapter adapter;
    public final CountryMatchAdapter.MatchViewHolder holder;

    public CountryArrowRotateListener(CountryMatchAdapter matchAdapter, CountryMatchAdapter.MatchViewHolder holder) {
        this.adapter = matchAdapter;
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
        // Going from 180 to 0 returns the arrow to its resting angle, the same value the open
        // animation starts from.
        this.adapter.rotateView(this.holder.goalsButton, 180.0f, 0.0f).start();
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onPreOpen() {
        this.adapter.rotateView(this.holder.goalsButton, 0.0f, 180.0f).start();
    }

    @Override
    public void onClosed() {
    }
  
}
