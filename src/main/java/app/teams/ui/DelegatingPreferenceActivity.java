/*
 * Gives a framework PreferenceActivity AppCompat behavior by routing its content views, menu
 * inflater, options-menu invalidation, title and lifecycle callbacks through one
 * AppCompatDelegate. getDelegate creates the delegate lazily, and every override uses it.
 * Lifecycle overrides call super first and then the delegate, except onCreate, which prepares the
 * delegate before super. The content-view overrides skip super entirely, so the delegate alone
 * builds the layout.
 */
package app.teams.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;

public abstract class DelegatingPreferenceActivity extends PreferenceActivity {
    public AppCompatDelegate delegate;
    
    /**
     * Creates the delegate on the first call and returns that same instance afterwards; because
     * the method is final, subclasses cannot substitute another one.
     */
    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = new AppCompatDelegateImpl(this, null, null, this);
        }
        return this.delegate;
    }
    
    @Override public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }
    
    @Override public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }
    
    @Override public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // The view factory and the delegate's onCreate run before super.onCreate, so both are in
        // place before the activity inflates any views.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override public void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().setTitle(title);
    }
    
    /**
     * None of the three setContentView overloads calls super, so the delegate places the content.
     */
    @Override public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }
    
    @Override public void setContentView(View view) {
        getDelegate().setContentView(view);
    }
    
    @Override public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }
}
