package app.groups;

import android.view.View;

// helper used to expand or collapse the expandable layout in a group match
public class ExpandCollapseClickListener implements View.OnClickListener {
    // holder
    public final GroupMatchAdapter.MatchViewHolder holder;

    // ExpandCollapseClickListener
    public ExpandCollapseClickListener(GroupMatchAdapter adapter, GroupMatchAdapter.MatchViewHolder holder) {
        // Only the holder is kept, so each instance acts on the card it was bound to.
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.expandableLayout.toggle();
    }
}
