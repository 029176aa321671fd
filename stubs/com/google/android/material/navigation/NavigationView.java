// Stand-in for Material's NavigationView: the drawer panel, a scrolling list showing the layout's
// app:headerLayout above the items of its app:menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.internal.MenuLayout;

/**
 * Material's NavigationView is a frame, not a ScrollView, and this stub has no getMenu or
 * getHeaderView, so callers reach the menu through list.menu.
 */
public class NavigationView extends ScrollView {

    public OnNavigationItemSelectedListener listener;
    public final MenuLayout list;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        list = new MenuLayout(context, null, LinearLayout.VERTICAL) {
            @Override
            public void onItemClick(MenuItem item) {
                if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) {
                    check(item);
                }
            }
        };
        if (getBackground() != null) {
            list.setBackground(null);
        }
        addView(list);
        int header = MenuLayout.appResource(attrs, "headerLayout");
        if (header != 0) {
            list.addView(LayoutInflater.from(context).inflate(header, list, false));
        }
        int menuRes = MenuLayout.appResource(attrs, "menu");
        if (menuRes != 0) {
            list.inflateMenu(menuRes);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Checks the item with this id; an id that the menu lacks, or a non-checkable item, is ignored. */
    public void setCheckedItem(int id) {
        MenuItem item = list.menu.findItem(id);
        if (item != null && item.isCheckable()) {
            list.check(item);
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
