package app.groups;

import android.view.View;

// group click listener used to remove chip
public class GroupChipRemoveClickListener implements View.OnClickListener {
    // adapter
    public final GroupChipAdapter adapter;
    // position chip to remove
    public final int position;

    // GroupChipRemoveClickListener
    public GroupChipRemoveClickListener(GroupChipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.chips.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyDataSetChanged();
    }
}
