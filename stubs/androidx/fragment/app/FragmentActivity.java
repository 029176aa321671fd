// Stand-in for AndroidX Fragment's FragmentActivity: an Activity whose fragments run on the
// framework's own fragment machinery (android.app.FragmentManager).
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentManager;

import b.n.a.k;

public class FragmentActivity extends Activity {

    /** The back dispatcher; a() runs the default back: pop the fragment back stack, else finish. */
    public final BackDispatcher f = new BackDispatcher();

    public k getSupportFragmentManager() {
        return new k(getFragmentManager());
    }

    public class BackDispatcher {
        public void a() {
            FragmentManager fragments = getFragmentManager();
            if (fragments.isStateSaved() || !fragments.popBackStackImmediate()) {
                FragmentActivity.super.onBackPressed();
            }
        }
    }
}
