// Stand-in for AndroidX Fragment's Fragment, kept on the framework's android.app.Fragment, with
// the short member names the app also calls: g = arguments, D(...) = onCreateView, H() = onStart
// (D = the "super was called" flag), f() = getActivity, k() = requireActivity, s() = getResources.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    public Bundle g;
    public boolean D;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        g = args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return D(inflater, container, savedInstanceState);
    }

    public View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        H();
    }

    public void H() {
        D = true;
    }

    public FragmentActivity f() {
        return (FragmentActivity) getActivity();
    }

    public FragmentActivity k() {
        return requireActivity();
    }

    public Resources s() {
        return getResources();
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public FragmentActivity requireActivity() {
        FragmentActivity activity = f();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
