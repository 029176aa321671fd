package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Opens a screen as the user does: its item in MainActivity's drawer, then the started activity. */
final class FromDrawer {

    static <T extends Activity> T open(Class<T> screen, int navId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pick(main, navId);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Opens the drawer, taps the item and checks that the drawer closed. */
    static void pick(MainActivity main, int navId) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        for (TextView row : ((NavigationView) main.findViewById(R.id.nav_view)).list.rows) {
            if (((MenuItem) row.getTag()).getItemId() == navId) {
                row.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }
}
