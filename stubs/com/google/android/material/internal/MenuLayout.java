// Stand-in for Material's menu views (the item lists of NavigationView and BottomNavigationView):
// a LinearLayout showing a menu resource as framework list rows, one per visible item (a submenu's
// title heads its items), with the checked item's row activated; a bar's labels sit on one line.
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuLayout extends LinearLayout {

    public static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    public final Menu menu;
    public final List<TextView> rows = new ArrayList<>();
    public MenuItem checked;

    public MenuLayout(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        setOrientation(orientation);
        menu = new PopupMenu(context, this).getMenu();
        if (getBackground() == null) {
            TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
            setBackgroundColor(a.getColor(0, 0xFFFFFFFF));
            a.recycle();
        }
        setClickable(true);
    }

    /** The resource that the layout gives to the app attribute of this name, or 0. */
    public static int appResource(AttributeSet attrs, String name) {
        return attrs == null ? 0 : attrs.getAttributeResourceValue(RES_AUTO, name, 0);
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        addRows(menu);
    }

    /**
     * Rows are built once, when the menu is inflated, so later changes to its items (titles,
     * visibility, icons, added items) never reach them, unlike Material's menu views, which follow
     * such changes.
     */
    public void addRows(Menu items) {
        for (int i = 0; i < items.size(); i++) {
            final MenuItem item = items.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = (TextView) LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_list_item_activated_1, this, false);
            row.setText(item.getTitle());
            addView(row);
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu());
                continue;
            }
            // Every bar label shows here, while Material's default shows only the selected item's
            // label once the bar has more than three items.
            if (getOrientation() == HORIZONTAL) {
                row.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                row.setGravity(Gravity.CENTER);
                row.setPaddingRelative(0, 0, 0, 0);
                row.setSingleLine(true);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(null, item.getIcon(), null, null);
            } else {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
                row.setCompoundDrawablePadding(row.getPaddingStart());
            }
            row.setTag(item);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item);
                }
            });
            rows.add(row);
        }
    }

    public abstract void onItemClick(MenuItem item);

    public void check(MenuItem item) {
        if (checked != null) {
            checked.setChecked(false);
        }
        checked = item;
        item.setChecked(true);
        for (TextView row : rows) {
            row.setActivated(row.getTag() == item);
        }
    }
}
