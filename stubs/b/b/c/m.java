// Stand-in for AndroidX AppCompat's AppCompatDelegateImpl under its short name b.b.c.m: content,
// menus and the action bar go to the host activity's framework window and action bar, which
// already follow configuration, lifecycle and title changes themselves.
package b.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;

import java.lang.ref.WeakReference;

public class m extends l {

    public final Context context;
    public final Activity activity;
    public Window window;
    public MenuInflater menuInflater;

    public m(Context context, Window window, Object callback, Object host) {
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
    public void c(View view, ViewGroup.LayoutParams params) {
        window().addContentView(view, params);
    }

    @Override
    public MenuInflater h() {
        if (menuInflater == null) {
            menuInflater = new MenuInflater(context);
        }
        return menuInflater;
    }

    @Override
    public void k() {
        window().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    @Override
    public void l(Configuration newConfig) {
    }

    @Override
    public void j() {
    }

    @Override
    public void m(Bundle savedInstanceState) {
        synchronized (b_4) {
            b_4.add(new WeakReference<l>(this));
        }
    }

    @Override
    public void n() {
        synchronized (b_4) {
            b_4.removeIf(ref -> ref.get() == null || ref.get() == this);
        }
    }

    @Override
    public void o(Bundle savedInstanceState) {
    }

    @Override
    public void p() {
    }

    @Override
    public void s() {
    }

    @Override
    public void A(CharSequence title) {
    }

    /** The window's setContentView also tells the activity that its content changed. */
    @Override
    public void v(int layoutResID) {
        window().setContentView(layoutResID);
    }

    @Override
    public void w(View view) {
        window().setContentView(view);
    }

    @Override
    public void x(View view, ViewGroup.LayoutParams params) {
        window().setContentView(view, params);
    }

    @Override
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = activity.getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
