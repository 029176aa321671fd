// Stand-in for AndroidX AppCompat's AppCompatDelegate under its short name b.b.c.l. b_4 holds the
// delegates of the created activities. Short members: c = addContentView, h = getMenuInflater,
// k = invalidateOptionsMenu, l = onConfigurationChanged, j = installViewFactory, m = onCreate,
// n = onDestroy, o = onPostCreate, p = onPostResume, s = onStop, A = setTitle,
// v/w/x = setContentView.
package b.b.c;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import java.lang.ref.WeakReference;

public abstract class l {

    public static final b.f.c_2<WeakReference<l>> b_4 = new b.f.c_2<>();

    public abstract void c(View view, ViewGroup.LayoutParams params);

    public abstract MenuInflater h();

    public abstract void k();

    public abstract void l(Configuration newConfig);

    public abstract void j();

    public abstract void m(Bundle savedInstanceState);

    public abstract void n();

    public abstract void o(Bundle savedInstanceState);

    public abstract void p();

    public abstract void s();

    public abstract void A(CharSequence title);

    public abstract void v(int layoutResID);

    public abstract void w(View view);

    public abstract void x(View view, ViewGroup.LayoutParams params);

    public abstract ActionBar getSupportActionBar();
}
