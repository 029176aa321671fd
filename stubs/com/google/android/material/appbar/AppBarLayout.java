// Stand-in for Material's AppBarLayout: a vertical LinearLayout holding the toolbar.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike Material's, it never reacts to scrolling.
        setOrientation(VERTICAL);
    }
}
