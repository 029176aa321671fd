// Stand-in for AndroidX AppCompat's ActionBar under its short name b.b.c.a_2; r sets the title.
package b.b.c;

import androidx.appcompat.app.ActionBar;

public class a_2 extends ActionBar {

    public a_2(android.app.ActionBar bar) {
        super(bar);
    }

    public void r(int resId) {
        bar.setTitle(resId);
    }

    public void r(CharSequence title) {
        bar.setTitle(title);
    }
}
