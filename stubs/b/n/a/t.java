// Stand-in for AndroidX Fragment's FragmentTransaction (short name b.n.a.t): g = replace,
// c = addToBackStack, d = commit.
package b.n.a;

import androidx.fragment.app.Fragment;

public abstract class t {

    public abstract t g(int containerViewId, Fragment fragment);

    public abstract t c(String name);

    public abstract int d();
}
