package app.teams.ui;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import b.i.j.p;
import b.t.b.o;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

/**
 * This class is the recycler view touch callback
 */

public class ItemTouchCallback extends o.d_2 {

    public final ItemSelection adapter;

    public ItemTouchCallback(ItemSelection adapter) {
        this.adapter = adapter;
    }

    /** Rows are dragged up and down; there is no swipe. */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.b0 viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /** Hands the dragged row's move over the target row to the adapter. */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.b0 viewHolder, RecyclerView.b0 target) {
        return adapter.onItemMove(recyclerView.J(viewHolder.a), recyclerView.J(target.a));
    }

    /**
     * Undoes the touch effects on the row: restores the value saved under the elevation tag, then
     * resets translation and alpha.
     */
    @Override
    public void a(RecyclerView recyclerView, RecyclerView.b0 viewHolder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View view = viewHolder.a;

            Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (originalElevation instanceof Float) {
                p.F(view, (Float) originalElevation);
            }

            // The tag must be cleared, because f only saves a value while the tag is null. A stale
            // tag would block the save on the next drag.
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
        }

        viewHolder.a.setTranslationX(0f);
        viewHolder.a.setTranslationY(0f);
        viewHolder.a.setAlpha(1.0f);

        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    @Override
    public void f(Canvas c, RecyclerView recyclerView, RecyclerView.b0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Swiping: fade the item out with its horizontal offset
        if (actionState == 1) {
            // Fades in step with the offset: dX of -150 on a 300-wide row gives alpha 0.5, and a
            // full-width swipe gives 0.
            float alpha = 1.0f - Math.abs(dX) / viewHolder.a.getWidth();
            viewHolder.a.setAlpha(alpha);
            viewHolder.a.setTranslationX(dX);

        } else {
            View view = viewHolder.a;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (isCurrentlyActive) {
                    Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                    // The original value is saved only on the first active frame. Later frames of
                    // the same drag see the tag and skip this.
                    if (originalElevation == null) {
                        Float originalValue = p.l(view);

                        float maxElevation = 0f;
                        int childCount = recyclerView.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View child = recyclerView.getChildAt(index);
                            if (child != view) {
                                float current = p.l(child);
                                if (current > maxElevation) {
                                    maxElevation = current;
                                }
                            }
                        }

                        // One above the highest value among the other children: children at 2 and
                        // 4 give 5. The floor is 0, so this is at least 1.
                        p.F(view, maxElevation + 1f);
                        view.setTag(R.id.item_touch_helper_previous_elevation, originalValue);
                    }
                }
            }

            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }
    }
}
