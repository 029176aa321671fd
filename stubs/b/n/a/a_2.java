// Stand-in for AndroidX Fragment's BackStackRecord (short name b.n.a.a_2): a transaction of the
// given manager, run by a framework android.app.FragmentTransaction.
package b.n.a;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public class a_2 extends t {

    public final FragmentTransaction transaction;

    public a_2(k manager) {
        transaction = manager.manager.beginTransaction();
    }

    @Override
    public t g(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    @Override
    public t c(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    @Override
    public int d() {
        return transaction.commit();
    }
}
