// Stand-in for AndroidX AppCompat's AppCompatActivity: the support action bar is the framework's
// own, set from a Toolbar (its navigation icon reaches onOptionsItemSelected as android.R.id.home).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Wraps anew on each call; AppCompat keeps one instance.
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
