/*
 * Robolectric tests of TablaPosicionesActivity. Each test writes match results into
 * TournamentDatabase, opens the standings screen and reads its TextViews by resource-id names
 * built from row and group numbers. The first test opens the screen through the navigation drawer
 * in landscape and also checks that a drag scrolls vScroll. The second fills both groups to check
 * how ties are broken.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import app.copa.db.TournamentDatabase;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TablaPosicionesActivityTest {

    /**
     * JUnit makes a new instance per test, so each test opens this database on its own Robolectric
     * application.
     */
    private final TournamentDatabase db = new TournamentDatabase(RuntimeEnvironment.getApplication());

    /** Enters results as {match id, home goals, away goals}. */
    private void results(String[][] scores) {
        // The three further arguments are always passed empty, and rows are applied in the order
        // given.
        for (String[] s : scores) db.updateMatchResult(s[0], s[1], s[2], "", "", "");
    }

    private static String text(Activity screen, String id) {
        // Looks the id up by name, so names can be built from row and group numbers; an unknown
        // name gives id 0, then a null view and a NullPointerException.
        return ((TextView) screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()))).getText().toString();
    }

    private static String[] names(Activity screen, String suffix) {
        String[] names = new String[5];
        // An empty suffix reads group A's rows and "_2" reads group B's: n = 3 with "_2" reads
        // posic_country3_2.
        for (int n = 1; n <= 5; n++) names[n - 1] = text(screen, "posic_country" + n + suffix);
        return names;
    }

    @Test
    @Config(qualifiers = "land")
    public void tableFromTheDrawerFollowsPointsGoalDifferenceAndGoalsAndPans() {
        // Argentina 2-0 Chile, Paraguay 3-1 Bolivia, Brasil 0-3 Venezuela
        results(new String[][]{{"3", "2", "0"}, {"4", "3", "1"}, {"1", "0", "3"}});
        TablaPosicionesActivity screen = FromDrawer.open(TablaPosicionesActivity.class, R.id.nav_tabla);

        // Paraguay and Argentina both have 3 points and +2, and Paraguay's 3 goals beat
        // Argentina's 2; unplayed Uruguay, at 0, sits above Bolivia (1 goal, -2) and Chile (0
        // goals, -2).
        assertArrayEquals(new String[]{"Paraguay", "Argentina", "Uruguay", "Bolivia", "Chile"}, names(screen, ""));
        String[] first = new String[8];
        String[] columns = {"pj", "pg", "pe", "pp", "gf", "gc", "dg", "pt"};
        for (int i = 0; i < 8; i++) first[i] = text(screen, "posic_" + columns[i] + "_1");
        // Paraguay's row: one match, one win, 3 goals for, 1 against, +2 and 3 points.
        assertArrayEquals(new String[]{"1", "1", "0", "0", "3", "1", "2", "3"}, first);
        assertNotNull(((ImageView) screen.findViewById(R.id.img_posic5)).getDrawable());
        assertEquals("Grupo B", text(screen, "txt_name_grup_tabla2"));
        assertEquals("Venezuela", text(screen, "posic_country1_2"));
        assertEquals("Brasil", text(screen, "posic_country5_2"));

        long t = SystemClock.uptimeMillis();
        // A 150-pixel upward drag, from y 250 to y 100, should leave vScroll scrolled by the same
        // 150.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 250, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 150, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 100, 0));
        assertEquals(150, screen.vScroll.getScrollY());
    }

    @Test
    public void tiesGoToHeadToHeadOrMiniTableThenToTheSavedDraw() {
        // Group A: Argentina, Bolivia and Uruguay all end 7 points, 2-1 in goals; Uruguay beat both
        // others and Argentina-Bolivia was 0-0, so the mini-table leaves those two level and the
        // saved draw puts Bolivia second.
        results(new String[][]{{"3", "1", "0"}, {"4", "0", "1"}, {"7", "0", "1"}, {"8", "0", "1"}, {"11", "0", "0"},
                {"12", "1", "0"}, {"15", "0", "1"}, {"16", "0", "0"}, {"19", "0", "1"}, {"20", "0", "0"}});
        db.insertDraw(2, 2, "A", 1);
        // Group B: Brasil and Venezuela end level on 5 points, and Venezuela won their match 1-0.
        results(new String[][]{{"1", "0", "1"}, {"2", "0", "1"}, {"5", "1", "0"}, {"6", "0", "0"}, {"9", "0", "0"},
                {"10", "0", "0"}, {"13", "0", "0"}, {"14", "1", "0"}, {"17", "0", "0"}, {"18", "0", "0"}});

        // Built directly, so this test does not go through the drawer.
        TablaPosicionesActivity screen = Robolectric.buildActivity(TablaPosicionesActivity.class).setup().get();

        assertArrayEquals(new String[]{"Uruguay", "Bolivia", "Argentina", "Paraguay", "Chile"}, names(screen, ""));
        assertArrayEquals(new String[]{"Ecuador", "Venezuela", "Brasil", "Perú", "Colombia"}, names(screen, "_2"));
        // Third rows: Argentina on 7 in group A, and Brasil on 5 in group B.
        assertEquals("7", text(screen, "posic_pt_3"));
        assertEquals("5", text(screen, "posic_pt_3_2"));
    }
}
