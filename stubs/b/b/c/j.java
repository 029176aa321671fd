// Stand-in for AndroidX AppCompat's AppCompatActivity under its short name b.b.c.j:
// u = setSupportActionBar, q = getSupportActionBar, l = getSupportFragmentManager.
package b.b.c;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import b.n.a.k;

public class j extends AppCompatActivity {

    public void u(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public a_2 q() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }

    public k l() {
        return getSupportFragmentManager();
    }
}
