// Stand-in for AndroidX Fragment's FragmentManager (short name b.n.a.k): hands on to the
// activity's framework android.app.FragmentManager.
package b.n.a;

import android.app.FragmentManager;

public class k {

    public final FragmentManager manager;

    public k(FragmentManager manager) {
        this.manager = manager;
    }
}
