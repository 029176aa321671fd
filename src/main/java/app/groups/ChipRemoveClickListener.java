package app.groups;

import android.view.View;

// click listener used to remove chip
public class ChipRemoveClickListener implements View.OnClickListener {
    // adapter
    public final ChipAdapter adapter;
    // position chip to remove
    public final int position;

    // ChipRemoveClickListener
    public ChipRemoveClickListener(ChipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Removes by the position captured at bind time, so that index must still match the list
        // when the click happens.
        adapter.chips.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyDataSetChanged();
    }
}
