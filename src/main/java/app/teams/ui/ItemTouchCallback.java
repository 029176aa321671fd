/*
 * Drives drag reordering for a RecyclerView through ItemTouchHelper. Rows move only vertically,
 * and each move is reported to the ItemSelection adapter by adapter position. While a drag is
 * active, the dragged row is lifted above its siblings. onChildDraw saves the row's elevation in a
 * view tag on the first active frame, and clearView restores it, clears the tag and resets
 * translation and alpha when the gesture ends.
 */
package app.teams.ui;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

/**
 * This class is the recycler view touch callback
 */

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Receives onItemMove(from, to), and its boolean result becomes the return value of onMove.
     */
    public final ItemSelection adapter;

    public ItemTouchCallback(ItemSelection adapter) {
        this.adapter = adapter;
    }

    /** Rows are dragged up and down; there is no swipe. */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /** Hands the dragged row's move over the target row to the adapter. */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return adapter.onItemMove(recyclerView.getChildAdapterPosition(viewHolder.itemView), recyclerView.getChildAdapterPosition(target.itemView));
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Elevation is saved and restored only on API 21 and above, while translation and alpha
        // are reset on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View view = viewHolder.itemView;

            Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (originalElevation instanceof Float) {
                ViewCompat.setElevation(view, (Float) originalElevation);
            }

            // The tag must be cleared, because onChildDraw only saves a value while the tag is null. A stale
            // tag would block the save on the next drag.
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
        }

        viewHolder.itemView.setTranslationX(0f);
        viewHolder.itemView.setTranslationY(0f);
        viewHolder.itemView.setAlpha(1.0f);

        // Only holders that implement ItemTouchViewHolder get the onItemClear callback; other
        // holders are just reset.
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Swiping: fade the item out with its horizontal offset
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls with the share of the width moved: a dX of -150 on a 600-pixel row gives
            // 1 - 150/600 = 0.75.
            float alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);

        } else {
            View view = viewHolder.itemView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (isCurrentlyActive) {
                    Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                    // Saves only when no value is stored yet, so the first active frame records
                    // the row's resting elevation rather than the raised one.
                    if (originalElevation == null) {
                        Float originalValue = ViewCompat.getElevation(view);

                        float maxElevation = 0f;
                        int childCount = recyclerView.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View child = recyclerView.getChildAt(index);
                            if (child != view) {
                                float current = ViewCompat.getElevation(child);
                                if (current > maxElevation) {
                                    maxElevation = current;
                                }
                            }
                        }

                        // One above the highest sibling keeps the dragged row drawn on top:
                        // siblings at 2 and 4 put it at 5.
                        ViewCompat.setElevation(view, maxElevation + 1f);
                        view.setTag(R.id.item_touch_helper_previous_elevation, originalValue);
                    }
                }
            }

            // Runs on every drag frame, whether or not the gesture is active and on any API level,
            // so the row follows dX and dY.
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }
    }
}
