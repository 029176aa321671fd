/*
 * Merges section headers into another RecyclerView adapter's list. Headers are kept in a
 * SparseArray keyed by outer list position. Every other position maps to the inner adapter by
 * subtracting the headers at or before it, and view types, ids, holders and binding are forwarded
 * with that mapped position. An observer on the inner adapter relays full and range changes, and
 * the whole list, headers included, shows nothing while the inner adapter is empty.
 */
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
public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RecyclerView.Adapter innerAdapter;
    /**
     * Cached emptiness flag that starts true and is refreshed only in the observer callbacks, so
     * getItemCount returns 0 whenever it is false, even if headers exist.
     */
    public boolean hasInnerItems = true;

    /**
     * Keys are outer list positions. toInnerPosition reads each item's position field instead, so
     * that field must match its key, and the values must ascend with index.
     */
    public SparseArray<HeaderItem> headers = new SparseArray<>();

    public final Context context;
    public int layoutId;
    public int textViewId;

    public HeaderAdapter(Context context, int layoutId, int textViewId, RecyclerView.Adapter adapter) {
        this.layoutId = layoutId;
        this.textViewId = textViewId;
        innerAdapter = adapter;
        this.context = context;

        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                // Recomputed before notifying, so getItemCount() already reflects the inner adapter when
                // observers query it.
                hasInnerItems = innerAdapter.getItemCount() > 0;
                HeaderAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                hasInnerItems = innerAdapter.getItemCount() > 0;
                HeaderAdapter.this.notifyItemRangeChanged(positionStart, itemCount);
            }
        };

        adapter.registerAdapterDataObserver(observer);
    }

    public boolean isHeader(int position) {
        return headers.get(position) != null;
    }

    /**
     * Returns -1 for a header. Otherwise it counts the headers at or before position and stops at
     * the first one beyond it; with headers at 0 and 3, position 5 maps to 5 - 2 = 3.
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
    public long getItemId(int position) {
        // Header ids count down from Integer.MAX_VALUE by the header's index in the array, so the
        // first header gets 2147483647 and the second 2147483646.
        return (isHeader(position)) ? (Integer.MAX_VALUE - headers.indexOfKey(position)) : innerAdapter.getItemId(toInnerPosition(position));
    }

    @Override
    public int getItemCount() {
        return (hasInnerItems) ? innerAdapter.getItemCount() + headers.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Inner view types are shifted up by one so 0 stays free for headers. onCreateViewHolder shifts them back.
        return (isHeader(position)) ? 0 : innerAdapter.getItemViewType(toInnerPosition(position)) + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Viewtype 0 is reserved for headers
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new HeaderAdapter.HeaderViewHolder(view, textViewId);

        } else {
            // For non-headers this is the itemType
            return innerAdapter.onCreateViewHolder(parent, viewType - 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on getItemViewType returning 0 for header positions, so this holder came
        // from the header branch of onCreateViewHolder.
        if (isHeader(position)) {
            ((HeaderAdapter.HeaderViewHolder) holder).titleView.setText(headers.get(position).title);
        } else {
            innerAdapter.onBindViewHolder(holder, toInnerPosition(position));
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public HeaderViewHolder(View itemView, int textViewId) {
            super(itemView);
            titleView = itemView.findViewById(textViewId);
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
