// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView), written for this
// project from its callers. The list binds one holder per item as soon as the adapter is set or
// notifies, stacks the rows (in columns for GridLayoutManager) with the
// decorations' offsets, scrolls vertically when its content is taller than itself (reporting
// nested scrolls to its parents), and hosts ItemTouchHelper's drag. It keeps no view pool and
// runs no item animations.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    private Adapter adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            bindAll();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Rebinds every row, where AndroidX rebinds only the rows in the changed range.
            bindAll();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Rebinds every row at once, where AndroidX drops the one removed holder and animates
            // the rest into place.
            bindAll();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            moveHolder(fromPosition, toPosition);
        }
    };
    private boolean binding;
    private int contentHeight;
    ItemTouchHelper touchHelper;
    private final int touchSlop;
    private boolean scrolling;
    private float downY, lastY;
    private final int[] nestedConsumed = new int[2];
    private final int[] nestedOffset = new int[2];

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setNestedScrollingEnabled(true);
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        removeAllViews();
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        bindAll();
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    /** A size hint for the real widget; every row is measured here anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }


    public void removeItemDecorationAt(int index) {
        decorations.remove(index);
        requestLayout();
    }


    public int getItemDecorationCount() {
        return decorations.size();
    }

    /** The adapter position of a row's view, or -1 when the view is not a row of this list. */
    public int getChildAdapterPosition(View child) {
        return holders.indexOf(holderOf(child));
    }


    ViewHolder holderOf(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    /** The row under a point given in this view's coordinates, or null. */
    View childUnder(float x, float y) {
        int cx = (int) x + getScrollX();
        int cy = (int) y + getScrollY();
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            if (cx >= child.getLeft() && cx < child.getRight() && cy >= child.getTop() && cy < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** Makes one holder per item, of the item's view type, and binds each to its position. */
    @SuppressWarnings("unchecked")
    private void bindAll() {
        if (binding) {
            return;
        }
        binding = true;
        try {
            int count = adapter == null ? 0 : adapter.getItemCount();
            for (int position = 0; position < count; position++) {
                int viewType = adapter.getItemViewType(position);
                ViewHolder holder = position < holders.size() ? holders.get(position) : null;
                if (holder == null || holder.viewType != viewType) {
                    ViewHolder created = adapter.onCreateViewHolder(this, viewType);
                    created.viewType = viewType;
                    if (holder != null) {
                        removeView(holder.itemView);
                        holders.set(position, created);
                    } else {
                        holders.add(created);
                    }
                    addView(created.itemView, position);
                    holder = created;
                }
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
            }
            while (holders.size() > count) {
                removeView(holders.remove(holders.size() - 1).itemView);
            }
        } finally {
            binding = false;
        }
        relayoutNow();
    }

    /** Moves a row's holder and view to another position without binding them again. */
    private void moveHolder(int from, int to) {
        if (from < 0 || to < 0 || from >= holders.size() || to >= holders.size()) {
            bindAll();
            return;
        }
        ViewHolder holder = holders.remove(from);
        holders.add(to, holder);
        View view = holder.itemView;
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        detachViewFromParent(view);
        attachViewToParent(view, to, params);
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
        relayoutNow();
    }

    /** Places the rows at once when the list already has a size, so a drag sees the new order. */
    private void relayoutNow() {
        if (getWidth() > 0) {
            measureRows(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY));
            placeRows();
        }
        requestLayout();
        invalidate();
    }

    /** Measures every row inside its cell and decoration offsets; returns the widest row. */
    private int measureRows(int widthSpec) {
        // Without a layout manager the rows still form one column; AndroidX lays out nothing then
        // and logs an error.
        int spanCount = layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount());
        int widthMode = MeasureSpec.getMode(widthSpec);
        int cellWidth = Math.max(0, MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()) / spanCount;
        Rect offsets = new Rect();
        Rect total = new Rect();
        int top = getPaddingTop();
        int rowHeight = 0;
        int rowWidth = 0;
        int widest = 0;
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int column = i % spanCount;
            if (column == 0) {
                top += rowHeight;
                rowHeight = 0;
                rowWidth = 0;
            }
            total.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                total.left += offsets.left;
                total.top += offsets.top;
                total.right += offsets.right;
                total.bottom += offsets.bottom;
            }
            int horizontal = total.left + total.right + params.leftMargin + params.rightMargin;
            int vertical = total.top + total.bottom + params.topMargin + params.bottomMargin;
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cellWidth, widthMode), horizontal, params.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), vertical, params.height));
            params.left = getPaddingLeft() + column * cellWidth + total.left + params.leftMargin;
            params.top = top + total.top + params.topMargin;
            if (child.getVisibility() != GONE) {
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + vertical);
                rowWidth += child.getMeasuredWidth() + horizontal;
                widest = Math.max(widest, rowWidth);
            }
        }
        contentHeight = top + rowHeight + getPaddingBottom();
        return widest + getPaddingLeft() + getPaddingRight();
    }

    private void placeRows() {
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            child.layout(params.left, params.top, params.left + child.getMeasuredWidth(), params.top + child.getMeasuredHeight());
        }
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adapter != null && adapter.getItemCount() != holders.size()) {
            bindAll();
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widest = measureRows(widthMeasureSpec);
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : widthMode == MeasureSpec.AT_MOST ? Math.min(widest, widthSize) : widest;
        if (widthMode != MeasureSpec.EXACTLY) {
            measureRows(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : heightMode == MeasureSpec.AT_MOST ? Math.min(contentHeight, heightSize) : contentHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        placeRows();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps y to the content and pins x at 0, moving the rows by the view's own scroll so
        // getScrollY is nonzero; AndroidX ignores scrollTo, logging a warning, and scrolls by
        // offsetting its children.
        super.scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
        if (touchHelper != null) {
            touchHelper.onDraw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (touchHelper != null && touchHelper.onTouch(event)) {
            return true;
        }
        return trackScroll(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down event has already gone through onInterceptTouchEvent, and so to the helper.
        if (touchHelper != null && event.getActionMasked() != MotionEvent.ACTION_DOWN && touchHelper.onTouch(event)) {
            return true;
        }
        return trackScroll(event) || touchHelper != null || contentHeight > getHeight();
    }

    /** Follows a vertical finger drag by scrolling the rows; true while it scrolls. */
    private boolean trackScroll(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                scrolling = false;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!scrolling && Math.abs(y - downY) > touchSlop && contentHeight > getHeight()) {
                    scrolling = true;
                    lastY = y;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (scrolling) {
                    int dy = Math.round(lastY - y);
                    // lastY takes the raw y; AndroidX subtracts the offset a nested-scrolling
                    // parent reports, so the parent's own movement does not feed back into the
                    // next dy.
                    lastY = y;
                    if (dispatchNestedPreScroll(0, dy, nestedConsumed, nestedOffset)) {
                        dy -= nestedConsumed[1];
                    }
                    int before = getScrollY();
                    scrollBy(0, dy);
                    int consumed = getScrollY() - before;
                    dispatchNestedScroll(0, consumed, 0, dy - consumed, nestedOffset);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The scroll ends with the finger; AndroidX flings on release with the finger's
                // velocity.
                scrolling = false;
                stopNestedScroll();
                break;
        }
        return scrolling;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Works with no layout manager; AndroidX throws IllegalStateException when none is set and
        // otherwise asks the layout manager.
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) params) : new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    /** A row's margins, and where the last measure placed it. */
    public static class LayoutParams extends MarginLayoutParams {
        int left;
        int top;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    /** The adapter's mObservable. */
    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount);
            }
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            mObservable.notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            mObservable.notifyItemMoved(fromPosition, toPosition);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            // A holder dropped from the list keeps its last position, where AndroidX returns
            // NO_POSITION (-1) for a removed item.
            return position;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public abstract static class LayoutManager {
        int spanCount() {
            return 1;
        }
    }

    /** Rows appear and go at once here, so an animator is only kept. */
    public abstract static class ItemAnimator {
    }
}
