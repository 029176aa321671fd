// Stand-in for AndroidX Fragment's FragmentTransaction: a transaction of the given manager, run
// by a framework android.app.FragmentTransaction.
package androidx.fragment.app;

public class FragmentTransaction {

    public final android.app.FragmentTransaction transaction;

    public FragmentTransaction(FragmentManager manager) {
        transaction = manager.manager.beginTransaction();
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
