// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (AndroidX RecyclerView), written for
// this project: drag to reorder. A long press on a row starts a drag when the callback's
// getMovementFlags allows one; moving the finger over another row calls the callback's onMove
// with both holders; while dragging, the list's drawing calls onChildDraw (f) with the offset,
// and releasing calls clearView (a). Swiping is not offered.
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
    public static final int ACTION_STATE_DRAG = 2;

    private final Callback callback;
    private RecyclerView recyclerView;
    private GestureDetector detector;
    private RecyclerView.b0 selected;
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
        RecyclerView.b0 holder = recyclerView.holderOf(child);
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
                callback.a(recyclerView, selected);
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
        View over = recyclerView.childUnder(x, y);
        if (over == null || over == selected.a) {
            return;
        }
        int to = recyclerView.holders.indexOf(recyclerView.holderOf(over));
        int from = recyclerView.holders.indexOf(selected);
        if ((to < from && (dragFlags & (UP | LEFT)) == 0) || (to > from && (dragFlags & (DOWN | RIGHT)) == 0)) {
            return;
        }
        int step = to > from ? 1 : -1;
        for (int next = from + step; next != to + step; next += step) {
            RecyclerView.b0 target = recyclerView.holders.get(next);
            if (!callback.onMove(recyclerView, selected, target)) {
                return;
            }
            // After notifyItemMoved the dragged holder itself sits at the target; after a full
            // notifyDataSetChanged the holder there now shows the dragged item.
            RecyclerView.b0 now = recyclerView.holders.get(next);
            if (now != selected) {
                callback.a(recyclerView, selected);
                selected = now;
            }
        }
    }

    void onDraw(Canvas canvas) {
        if (selected == null) {
            return;
        }
        View view = selected.a;
        float offsetX = (dragFlags & (LEFT | RIGHT)) != 0 ? startLeft + dx - view.getLeft() : 0f;
        float offsetY = (dragFlags & (UP | DOWN)) != 0 ? startTop + dy - view.getTop() : 0f;
        callback.f(canvas, recyclerView, selected, offsetX, offsetY, ACTION_STATE_DRAG, true);
    }

    /** ItemTouchHelper.Callback: a is clearView, f is onChildDraw. */
    public abstract static class Callback {

        /** Drag directions in bits 16-23, swipe directions in bits 8-15, both in bits 0-7. */
        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.b0 viewHolder);

        /** Called when the dragged row passes over target; true once the adapter has moved it. */
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.b0 viewHolder, RecyclerView.b0 target);

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return (dragFlags | swipeFlags) | (swipeFlags << 8) | (dragFlags << (ACTION_STATE_DRAG * 8));
        }

        public void a(RecyclerView recyclerView, RecyclerView.b0 viewHolder) {
            viewHolder.a.setTranslationX(0f);
            viewHolder.a.setTranslationY(0f);
        }

        public void f(Canvas c, RecyclerView recyclerView, RecyclerView.b0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.a.setTranslationX(dX);
            viewHolder.a.setTranslationY(dY);
        }
    }
}
