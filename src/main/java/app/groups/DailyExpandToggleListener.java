/*
 * Tapping a row's goals button flips its expandableLayout between open and closed, and
 * DailyArrowRotateListener then turns the arrow. A new instance is set on every bind.
 */
package app.groups;

import android.view.View;

/**
 * Click handler for one DailyMatchAdapter row; the adapter argument is not kept.
 */
public class DailyExpandToggleListener implements View.OnClickListener {
    public final DailyMatchAdapter.MatchViewHolder holder;

    public DailyExpandToggleListener(DailyMatchAdapter matchAdapter, DailyMatchAdapter.MatchViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        this.holder.expandableLayout.toggle();
    }
}
