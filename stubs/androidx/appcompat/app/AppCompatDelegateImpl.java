// Stand-in for AndroidX AppCompat's AppCompatDelegateImpl: content,
// menus and the action bar go to the host activity's framework window and action bar, which
// already follow configuration, lifecycle and title changes themselves.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class AppCompatDelegateImpl extends AppCompatDelegate {

    public final Context context;
    public final Activity activity;
    public Window window;
    public MenuInflater menuInflater;

    public AppCompatDelegateImpl(Context context, Window window, Object callback, Object host) {
        this.context = context;
        this.window = window;
        this.activity = host instanceof Activity ? (Activity) host : null;
    }

    public Window window() {
        if (window == null) {
            window = activity.getWindow();
        }
        return window;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        window().addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            menuInflater = new MenuInflater(context);
        }
        return menuInflater;
    }

    @Override
    public void invalidateOptionsMenu() {
        window().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Empty, so inflated framework widgets stay as they are; the AppCompat delegate installs a
     * LayoutInflater factory that swaps in AppCompat widgets.
     */
    @Override
    public void installViewFactory() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onPostResume() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Ignored here; the AppCompat delegate shows the title on its action bar or title view.
     */
    @Override
    public void setTitle(CharSequence title) {
    }

    /** The window's setContentView also tells the activity that its content changed. */
    @Override
    public void setContentView(int layoutResID) {
        window().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        window().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        window().setContentView(view, params);
    }

    @Override
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = activity.getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
