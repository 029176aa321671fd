// Stand-in for Material's NavigationView: the drawer panel showing the layout's app:headerLayout
// above the items of its app:menu. Short name: a_2 = OnNavigationItemSelectedListener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.material.internal.MenuLayout;

public class NavigationView extends MenuLayout {

    public a_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, LinearLayout.VERTICAL);
        int header = appResource(attrs, "headerLayout");
        if (header != 0) {
            addView(LayoutInflater.from(context).inflate(header, this, false));
        }
        int menuRes = appResource(attrs, "menu");
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
        this.listener = listener;
    }

    /** Checks the item with this id; an id that the menu lacks, or a non-checkable item, is ignored. */
    public void setCheckedItem(int id) {
        MenuItem item = menu.findItem(id);
        if (item != null && item.isCheckable()) {
            check(item);
        }
    }

    @Override
    public void onItemClick(MenuItem item) {
        if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) {
            check(item);
        }
    }

    public interface a_2 {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
