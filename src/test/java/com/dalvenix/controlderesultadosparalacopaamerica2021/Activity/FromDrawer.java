package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;

/** Opens a screen as the user does: its item in MainActivity's drawer, then the started activity. */
final class FromDrawer {

    static <T extends Activity> T open(Class<T> screen, int navId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        for (TextView row : drawer.rows) {
            if (((MenuItem) row.getTag()).getItemId() == navId) row.performClick();
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}
