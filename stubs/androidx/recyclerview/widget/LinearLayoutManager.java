// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView), written
// for this project: the stand-in RecyclerView stacks its rows in one vertical column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, and RecyclerView stacks rows vertically even for HORIZONTAL.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
