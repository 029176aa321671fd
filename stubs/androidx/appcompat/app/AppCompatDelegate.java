// Stand-in for AndroidX AppCompat's AppCompatDelegate.
package androidx.appcompat.app;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike AppCompat's class, this stub has no create() factory, so instances come only from
 * subclasses.
 */
public abstract class AppCompatDelegate {

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract MenuInflater getMenuInflater();

    public abstract void invalidateOptionsMenu();

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void installViewFactory();

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onDestroy();

    public abstract void onPostCreate(Bundle savedInstanceState);

    public abstract void onPostResume();

    public abstract void onStop();

    public abstract void setTitle(CharSequence title);

    public abstract void setContentView(int layoutResID);

    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract ActionBar getSupportActionBar();
}
