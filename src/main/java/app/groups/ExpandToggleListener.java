/*
 * Toggles the expandable layout of a knockout match row on each click, so one tap opens it and the
 * next closes it.
 */
package app.groups;

import android.view.View;

public class ExpandToggleListener implements View.OnClickListener {
    public final KnockoutMatchAdapter.MatchViewHolder holder;

    public ExpandToggleListener(KnockoutMatchAdapter adapter, KnockoutMatchAdapter.MatchViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.expandableLayout.toggle();
    }
}
