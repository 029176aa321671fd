// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle under its short name b.b.c.c_2: the
// toolbar's navigation icon (the arrow drawable c) opens the start drawer, or closes it when open.
// Short members: a = the toolbar delegate, c = the drawable, d/e = the open/close descriptions,
// f = "warned about a hidden icon", e(float) = setPosition.
package b.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.e.a.d_2;

public class c_2 implements DrawerLayout.DrawerListener {

    public final ToolbarDelegate a;
    public final DrawerLayout drawerLayout;
    public final d_2 c;
    public final int d;
    public final int e;
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
               int closeDrawerContentDescRes) {
        a = new ToolbarDelegate(toolbar);
        this.drawerLayout = drawerLayout;
        c = new d_2(toolbar.getContext());
        d = openDrawerContentDescRes;
        e = closeDrawerContentDescRes;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });
    }

    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1f);
        a.toolbar.setNavigationContentDescription(e);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0f);
        a.toolbar.setNavigationContentDescription(d);
    }

    /** Shows the toggle's icon on the toolbar: a = set the icon and its description, b = is it shown. */
    public static class ToolbarDelegate {

        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public void a(Drawable icon, int contentDescRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescRes);
        }

        public boolean b() {
            return true;
        }
    }
}
