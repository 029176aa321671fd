// Stand-in for Material's BottomNavigationView: a bar of the items of its app:menu, the first one
// selected; a tap selects the item unless the listener returns false.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.material.internal.MenuLayout;

public class BottomNavigationView extends MenuLayout {

    public OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, LinearLayout.HORIZONTAL);
        int menuRes = appResource(attrs, "menu");
        if (menuRes != 0) {
            // Any number of items inflates here, while Material's BottomNavigationView throws past
            // five.
            inflateMenu(menuRes);
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setCheckable(true);
            }
            if (menu.size() > 0) {
                check(menu.getItem(0));
            }
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) {
            check(item);
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
