/*
 * Test helper that reaches a screen through `MainActivity`'s navigation drawer. It opens the
 * drawer, selects a menu item, checks that the drawer closed, and then builds the activity from
 * the intent the main screen recorded.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import org.robolectric.Robolectric;

/** Opens a screen as the user does: its item in MainActivity's drawer, then the started activity. */
final class FromDrawer {

    /**
     * Also checks that the recorded intent targets `screen`, so a wrong menu entry fails here and
     * not later, in a cast or a missing view.
     */
    static <T extends Activity> T open(Class<T> screen, int navId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pick(main, navId);
        // The item's click is only recorded by the shadow, so the screen is built from this intent
        // by hand.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Opens the drawer, taps the item and checks that the drawer closed. */
    static void pick(MainActivity main, int navId) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer is opened first, so the later assertion shows that the selection closed it.
        drawer.openDrawer(Gravity.START);
        ResultEntry.select(main, R.id.nav_view, navId);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }
}
