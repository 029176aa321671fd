// Stand-in for b.t.b.o, ItemTouchHelper under its short renamed name (AndroidX RecyclerView);
// d_2 is its Callback, i attachToRecyclerView.
package b.t.b;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class o extends ItemTouchHelper {

    public o(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public void i(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    public abstract static class d_2 extends ItemTouchHelper.Callback {
    }
}
