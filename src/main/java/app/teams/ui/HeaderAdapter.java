package app.teams.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a RecyclerAdapter and adds support for items with headers in the list.
 */
public class HeaderAdapter extends RecyclerView.e<RecyclerView.b0> {

    public RecyclerView.e innerAdapter;
    /**
     * When false, the count is 0, so headers are hidden too while the inner adapter is empty.
     */
    public boolean hasInnerItems = true;

    /**
     * Keyed by outer position. Each key must equal its HeaderItem.position, in ascending order,
     * for toInnerPosition to work.
     */
    public SparseArray<HeaderItem> headers = new SparseArray<>();

    public final Context context;
    public int layoutId;
    public int textViewId;

    public HeaderAdapter(Context context, int layoutId, int textViewId, RecyclerView.e adapter) {
        this.layoutId = layoutId;
        this.textViewId = textViewId;
        innerAdapter = adapter;
        this.context = context;

        RecyclerView.g observer = new RecyclerView.g() {

            @Override
            public void a() {
                // Recomputed before notifying, so a() already reflects the inner adapter when
                // observers query it.
                hasInnerItems = innerAdapter.a() > 0;
                HeaderAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void c(int positionStart, int itemCount) {
                hasInnerItems = innerAdapter.a() > 0;
                HeaderAdapter.this.notifyItemRangeChanged(positionStart, itemCount);
            }
        };

        adapter.registerAdapterDataObserver(observer);
    }

    public boolean isHeader(int position) {
        return headers.get(position) != null;
    }

    /**
     * Subtracts the headers at or before position. With headers at 0 and 3, position 4 maps to 2.
     * Header positions return -1.
     */
    public int toInnerPosition(int position) {
        if (isHeader(position)) {
            return -1;
        }

        int offset = 0;

        for (int i = 0; i < headers.size(); i++) {
            if (headers.valueAt(i).position > position) {
                break;
            }

            --offset;
        }

        return (position + offset);
    }

    @Override
    public long b(int position) {
        // Header ids count down from Integer.MAX_VALUE by header index, to keep them apart from
        // inner ids.
        return (isHeader(position)) ? (Integer.MAX_VALUE - headers.indexOfKey(position)) : innerAdapter.b(toInnerPosition(position));
    }

    @Override
    public int a() {
        return (hasInnerItems) ? innerAdapter.a() + headers.size() : 0;
    }

    @Override
    public int c(int position) {
        // Inner view types are shifted up by one so 0 stays free for headers. f shifts them back.
        return (isHeader(position)) ? 0 : innerAdapter.c(toInnerPosition(position)) + 1;
    }

    @Override
    public RecyclerView.b0 f(ViewGroup parent, int viewType) {
        // Viewtype 0 is reserved for headers
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new HeaderAdapter.HeaderViewHolder(view, textViewId);

        } else {
            // For non-headers this is the itemType
            return innerAdapter.f(parent, viewType - 1);
        }
    }

    @Override
    public void e(RecyclerView.b0 holder, int position) {
        if (isHeader(position)) {
            ((HeaderAdapter.HeaderViewHolder) holder).titleView.setText(headers.get(position).title);
        } else {
            innerAdapter.e(holder, toInnerPosition(position));
        }
    }

    public static class HeaderViewHolder extends RecyclerView.b0 {

        public TextView titleView;

        public HeaderViewHolder(View itemView, int textViewId) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(textViewId);
        }
    }

    public static class HeaderItem {
        public int position;
        public int order;
        public CharSequence title;

        public HeaderItem(int order, CharSequence title) {
            this.order = order;
            this.title = title;
        }
    }
}
