/*
 * Checks the results bracket screen, which fills its slots from stored knockout matches. match()
 * writes rows with TournamentDatabase.updateMatch before the screen is built. Slot views are then
 * found by resource name, so the asserts can list them as strings. One test stores all eight
 * knockout matches and also pans the bracket by touch. The other stores only the two placing
 * matches, tied and decided on penalties.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.copa.db.TournamentDatabase;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrganigramaResultadosTest {

    /**
     * JUnit creates a new test instance, and so a new helper, for every test method.
     */
    private final TournamentDatabase db = new TournamentDatabase(RuntimeEnvironment.getApplication());

    /** Stores a knockout match as the result sync does. */
    private void match(int id, int team1, int team2, String goals1, String goals2, String penalties) {
        // Only the ids, goals and penalties vary. Scorers and the other empty fields stay blank,
        // and every match gets the same fixed date, time and last argument.
        db.updateMatch(id, team1, team2, goals1, goals2, "", "", penalties, "", "", "2021-07-10", "00:00:00", "S");
    }

    private static View slot(Activity screen, String name) {
        // Resolves an id such as txtnameW24 by name at run time. getIdentifier returns 0 for an
        // unknown name, and findViewById then yields null.
        return screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
    }

    private static String[] texts(Activity screen, String... names) {
        String[] texts = new String[names.length];
        for (int i = 0; i < names.length; i++) texts[i] = ((TextView) slot(screen, names[i])).getText().toString();
        return texts;
    }

    @Test
    public void bracketFromTheDrawerShowsEveryTeamAndTheChampionAndPans() {
        // Slot txtnameWn shows the winner of match n and txtnameLn its loser. For example, match
        // 23 ends 0-2, so W23 holds its second team. That same team then loses match 26 1-0 and
        // appears in L26.
        match(21, 7, 3, "1", "0", "");
        match(22, 6, 4, "1", "0", "");
        match(23, 5, 10, "0", "2", "");
        match(24, 1, 9, "3", "0", "");
        match(25, 6, 7, "2", "1", "");
        match(26, 1, 10, "1", "0", "");
        match(27, 10, 7, "2", "1", "");
        match(28, 1, 6, "0", "1", "");
        OrganigramaResultados screen = FromDrawer.open(OrganigramaResultados.class, R.id.nav_organigrama);

        assertArrayEquals(new String[]{"Argentina", "Ecuador", "Paraguay", "Perú", "Brasil", "Chile", "Colombia", "Uruguay"},
                texts(screen, "txtname1A", "txtname4B", "txtname2A", "txtname3B", "txtname1B", "txtname4A", "txtname2B", "txtname3A"));
        assertArrayEquals(new String[]{"Argentina", "Perú", "Brasil", "Colombia", "Perú", "Colombia", "Argentina", "Brasil"},
                texts(screen, "txtnameW24", "txtnameW23", "txtnameW22", "txtnameW21", "txtnameL26", "txtnameL25", "txtnameW26", "txtnameW25"));
        assertEquals(View.VISIBLE, slot(screen, "imgW25").getVisibility());
        assertArrayEquals(new String[]{"Subcampeón", "Campeón", "3°", "4°"},
                texts(screen, "txtcampeon1", "txtcampeon2", "txtperdedor1", "txtperdedor2"));

        // A horizontal drag sent to the activity moves 100 px in total, from 300 through 240 to
        // 200. The scroll view ends at scrollX 100, the finger's travel.
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 240, 200, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 200, 0));
        assertEquals(100, screen.horizontalScroll.getScrollX());
    }

    @Test
    public void levelPlacingMatchesGoToPenaltiesAndOpenSlotsShowTheirCodes() {
        // Level scores carry a penalties string of two counts joined by '|'. The placing labels
        // still come out in the same order as in the first test.
        match(27, 10, 7, "1", "1", "5|3");
        match(28, 1, 6, "2", "2", "2|4");
        OrganigramaResultados screen = Robolectric.buildActivity(OrganigramaResultados.class).setup().get();

        assertArrayEquals(new String[]{"Subcampeón", "Campeón", "3°", "4°"},
                texts(screen, "txtcampeon1", "txtcampeon2", "txtperdedor1", "txtperdedor2"));
        // Matches 21 to 24 are not stored in this test, so their slots keep their codes and the
        // image for 1A stays hidden, while imgW26 is shown.
        assertArrayEquals(new String[]{"1A", "G24", "G21"}, texts(screen, "txtname1A", "txtnameW24", "txtnameW21"));
        assertEquals(View.GONE, slot(screen, "img1A").getVisibility());
        assertEquals(View.VISIBLE, slot(screen, "imgW26").getVisibility());
    }
}
