// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView), written
// for this project: the stand-in RecyclerView lays its rows out in spanCount equal columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    int spanCount() {
        return spanCount;
    }
}
