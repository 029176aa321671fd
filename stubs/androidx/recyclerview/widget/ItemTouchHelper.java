// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (AndroidX RecyclerView), written for
// this project: drag to reorder. A long press on a row starts a drag when the callback's
// getMovementFlags allows one; moving the finger over another row calls the callback's onMove
// with both holders; while dragging, the list's drawing calls onChildDraw with the offset,
// and releasing calls clearView. Swiping is not offered.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class ItemTouchHelper {

    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    private final Callback callback;
    private RecyclerView recyclerView;
    private GestureDetector detector;
    private RecyclerView.ViewHolder selected;
    private int dragFlags;
    private float downX, downY, dx, dy;
    private int startLeft, startTop;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView list) {
        if (recyclerView != null) {
            recyclerView.touchHelper = null;
        }
        recyclerView = list;
        if (list != null) {
            list.touchHelper = this;
            detector = new GestureDetector(list.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent event) {
                    // Starts a drag on any long press; AndroidX first asks the callback's
                    // isLongPressDragEnabled, which is true by default.
                    startDrag(event);
                }
            });
        }
    }

    private void startDrag(MotionEvent event) {
        View child = recyclerView.childUnder(event.getX(), event.getY());
        if (child == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.holderOf(child);
        dragFlags = (callback.getMovementFlags(recyclerView, holder) >> (ACTION_STATE_DRAG * 8)) & 0xff;
        if (dragFlags == 0) {
            return;
        }
        selected = holder;
        downX = event.getX();
        downY = event.getY();
        dx = 0;
        dy = 0;
        startLeft = child.getLeft();
        startTop = child.getTop();
        ViewParent parent = recyclerView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        recyclerView.invalidate();
    }

    /** Takes each touch event of the list; true while a row is being dragged. */
    boolean onTouch(MotionEvent event) {
        if (selected == null) {
            detector.onTouchEvent(event);
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dx = event.getX() - downX;
                dy = event.getY() - downY;
                moveOver(event.getX(), event.getY());
                recyclerView.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Runs at once on release; AndroidX first animates the row back to its place and
                // calls clearView after.
                callback.clearView(recyclerView, selected);
                selected = null;
                recyclerView.invalidate();
                break;
        }
        return true;
    }

    /**
     * Asks the callback to move the dragged row toward the row under the finger, one neighbour at
     * a time, as a finger passing over each row in turn would.
     */
    private void moveOver(float x, float y) {
        // The row under the finger is the target; AndroidX picks it from the dragged row's bounds
        // through the callback's chooseDropTarget.
        View over = recyclerView.childUnder(x, y);
        if (over == null || over == selected.itemView) {
            return;
        }
        int to = recyclerView.holders.indexOf(recyclerView.holderOf(over));
        int from = recyclerView.holders.indexOf(selected);
        if ((to < from && (dragFlags & (UP | LEFT)) == 0) || (to > from && (dragFlags & (DOWN | RIGHT)) == 0)) {
            return;
        }
        int step = to > from ? 1 : -1;
        for (int next = from + step; next != to + step; next += step) {
            RecyclerView.ViewHolder target = recyclerView.holders.get(next);
            if (!callback.onMove(recyclerView, selected, target)) {
                return;
            }
            // After notifyItemMoved the dragged holder itself sits at the target; after a full
            // notifyDataSetChanged the holder there now shows the dragged item.
            RecyclerView.ViewHolder now = recyclerView.holders.get(next);
            if (now != selected) {
                callback.clearView(recyclerView, selected);
                selected = now;
            }
        }
    }

    void onDraw(Canvas canvas) {
        if (selected == null) {
            return;
        }
        View view = selected.itemView;
        float offsetX = (dragFlags & (LEFT | RIGHT)) != 0 ? startLeft + dx - view.getLeft() : 0f;
        float offsetY = (dragFlags & (UP | DOWN)) != 0 ? startTop + dy - view.getTop() : 0f;
        callback.onChildDraw(canvas, recyclerView, selected, offsetX, offsetY, ACTION_STATE_DRAG, true);
    }

    public abstract static class Callback {

        /** Drag directions in bits 16-23, swipe directions in bits 8-15, both in bits 0-7. */
        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        /** Called when the dragged row passes over target; true once the adapter has moved it. */
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return (dragFlags | swipeFlags) | (swipeFlags << 8) | (dragFlags << (ACTION_STATE_DRAG * 8));
        }

        /**
         * Only resets translation; AndroidX also restores the elevation it raised during the drag.
         */
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0f);
            viewHolder.itemView.setTranslationY(0f);
        }

        /**
         * Only translates the row; AndroidX also raises the active row's elevation above the other
         * rows.
         */
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }
    }
}
