// Stand-in for AndroidX Fragment's FragmentActivity: an Activity whose fragments run on the
// framework's own fragment machinery (android.app.FragmentManager).
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

public class FragmentActivity extends Activity {

    /** The default back: pop the fragment back stack, else finish. */
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(() -> {
        android.app.FragmentManager fragments = getFragmentManager();
        if (fragments.isStateSaved() || !fragments.popBackStackImmediate()) {
            FragmentActivity.super.onBackPressed();
        }
    });

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /**
     * A new wrapper on each call; AndroidX's FragmentActivity always returns the same
     * FragmentManager.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
