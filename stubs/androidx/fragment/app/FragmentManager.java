// Stand-in for AndroidX Fragment's FragmentManager: hands on to the activity's framework
// android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {

    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }
}
