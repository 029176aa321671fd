package app.groups;

import android.view.View;

/**
 * Click handler for one MatchAdapter row; the adapter argument is not kept.
 */
public class CollapseGoalsClickListener implements View.OnClickListener {
    public final MatchAdapter.MatchViewHolder holder;

    public CollapseGoalsClickListener(MatchAdapter matchAdapter, MatchAdapter.MatchViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        this.holder.expandableLayout.toggle();
    }
}
