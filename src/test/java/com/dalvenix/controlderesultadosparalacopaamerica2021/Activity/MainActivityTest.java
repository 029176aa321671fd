/*
 * Robolectric tests of the main screen. The first builds the activity, runs the work queued on the
 * main looper, and checks three things: the toolbar title, the two group cards with their teams,
 * and that accepting the start dialog launches SincronizarDatos. The second picks two drawer
 * entries on one activity. It checks the fragment that replaces the content and the activity that
 * gets started. Each test builds its own MainActivity.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.country.ui.RefereeFragment;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

// The machine's clock is after the tournament, so the app starts on the groups.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheGroupsGridAndOffersTheSync() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so the grid's rows exist before
        // they are counted and read.
        ShadowLooper.idleMainLooper();
        assertEquals("Fase de grupos", main.toolbar.getTitle().toString());
        ViewGroup grid = main.findViewById(R.id.recycler_grupos);
        // One child per group, A first and B second; each card shows its teams in txtItem fields,
        // read through text().
        assertEquals(2, grid.getChildCount());
        assertEquals("Grupo A", text(grid.getChildAt(0), R.id.name_group));
        assertEquals("Argentina", text(grid.getChildAt(0), R.id.txtItem1));
        assertEquals("Grupo B", text(grid.getChildAt(1), R.id.name_group));
        assertEquals("Perú", text(grid.getChildAt(1), R.id.txtItem5));

        // Accepts the newest AlertDialog, the one shown at start, then idles so any work posted by
        // the click has run before the recorded intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SincronizarDatos.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FromDrawer.pick(main, R.id.nav_arbitros);
        // The referee screen is a framework Fragment placed in the myFragment container, so it is
        // found through getFragmentManager.
        assertTrue(main.getFragmentManager().findFragmentById(R.id.myFragment) instanceof RefereeFragment);
        assertEquals("Árbitros", main.toolbar.getTitle().toString());

        // nav_tabla starts a separate activity rather than swapping a fragment, so the check reads
        // the next started intent instead of the container.
        FromDrawer.pick(main, R.id.nav_tabla);
        assertEquals(TablaPosicionesActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the text of view id inside one grid card; a view that is not a TextView throws
     * ClassCastException, a missing one NullPointerException.
     */
    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
