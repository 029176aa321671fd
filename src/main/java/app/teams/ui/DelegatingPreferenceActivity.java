package app.teams.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.c.l;
import b.b.c.m;

import java.lang.ref.WeakReference;

/**
 * PreferenceActivity that sends content-view, menu, title and lifecycle calls to a lazily created
 * delegate instead of handling them itself.
 */
public abstract class DelegatingPreferenceActivity extends PreferenceActivity {
    public l delegate;
    
    /**
     * The delegate is built on first use and then reused, so any override may call this first,
     * even before onCreate.
     */
    public final l getDelegate() {
        if (this.delegate == null) {
            // Touches the shared delegate set before the delegate is created
            b.f.c_2<WeakReference<l>> delegates = l.b_4;
            this.delegate = new m(this, null, null, this);
        }
        return this.delegate;
    }
    
    @Override public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().c(view, params);
    }
    
    @Override public MenuInflater getMenuInflater() {
        return getDelegate().h();
    }
    
    @Override public void invalidateOptionsMenu() {
        getDelegate().k();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().l(newConfig);
    }

    /**
     * Both delegate calls run before super.onCreate, so the delegate sees the saved state before
     * the framework does.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        getDelegate().j();
        getDelegate().m(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        getDelegate().n();
    }

    @Override public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().o(savedInstanceState);
    }

    @Override public void onPostResume() {
        super.onPostResume();
        getDelegate().p();
    }

    @Override public void onStop() {
        super.onStop();
        getDelegate().s();
    }

    @Override public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().A(title);
    }
    
    /**
     * None of the setContentView variants call super; content goes through the delegate only.
     */
    @Override public void setContentView(int layoutResID) {
        getDelegate().v(layoutResID);
    }
    
    @Override public void setContentView(View view) {
        getDelegate().w(view);
    }
    
    @Override public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().x(view, params);
    }
}
