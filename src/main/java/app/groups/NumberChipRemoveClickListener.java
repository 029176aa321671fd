/*
 * Removes the chip at a fixed position from a NumberChipAdapter's chips list when clicked, then
 * notifies the adapter.
 */
package app.groups;

import android.view.View;

// click listener used to remove a NumberLabel chip
public class NumberChipRemoveClickListener implements View.OnClickListener {
    // adapter
    public final NumberChipAdapter adapter;
    // position chip to remove
    public final int position;

    // NumberChipRemoveClickListener
    public NumberChipRemoveClickListener(NumberChipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.chips.remove(position);
        adapter.notifyItemRemoved(position);
        // The full refresh after the removal notice rebinds the remaining rows, whose positions
        // have shifted by one.
        adapter.notifyDataSetChanged();
    }
}
