// Stand-in for b.t.b.k, DefaultItemAnimator under its short renamed name (AndroidX RecyclerView).
package b.t.b;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class k extends DefaultItemAnimator {
}
