/*
 * Robolectric tests for the group screen. They cover the match list with its scorer chips, edit
 * and delete buttons, the standings tab and its tie-breaks (head to head, a mini table of three
 * teams, or a manual draw settled by dragging rows), and the locks that apply once a quarter-final
 * is played. Results are seeded through `TournamentDatabase` and read back with raw SQL through
 * `cell`. `tab` and `answerYes` idle the main looper so that posted work is done before each
 * assertion.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.copa.db.TournamentDatabase;
import app.groups.GroupMatchAdapter;
import app.model.GroupMatch;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GrupoActivityTest {

    // Group A (ids 1 Argentina, 2 Bolivia, 3 Uruguay, 4 Chile, 5 Paraguay) by idPartido: Argentina
    // wins all; Bolivia and Uruguay draw 1-1 and beat Chile and Paraguay 1-0, so they end level on
    // every figure; Chile beats Paraguay.
    static final String[][] TIE = {{"3", "2", "0"}, {"4", "0", "1"}, {"7", "0", "1"}, {"8", "1", "0"},
            {"11", "1", "0"}, {"12", "2", "0"}, {"15", "1", "1"}, {"16", "1", "0"}, {"19", "1", "0"}, {"20", "0", "1"}};

    /**
     * JUnit creates a new test instance for each test, so each test gets its own helper, bound to
     * that test's application.
     */
    final TournamentDatabase db = new TournamentDatabase(RuntimeEnvironment.getApplication());

    void enter(String[][] results) {
        for (String[] r : results) {
            // Only the first team's scorer column gets a value, "1", and only when that team
            // scored. The second team's scorers and the penalties stay blank.
            db.updateMatchResult(r[0], r[1], r[2], r[1].equals("0") ? "" : "1", "", "");
        }
    }

    GrupoActivity openGroupA() {
        // The intent is built by hand with the `title_grupo` extra, so these tests skip the main
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrupoActivity.class).putExtra("title_grupo", "Grupo A");
        return Robolectric.buildActivity(GrupoActivity.class, intent).setup().get();
    }

    static void tab(GrupoActivity activity, int index) {
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).rows.get(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Confirms the latest dialog and idles, so the work the confirmation posts has finished before
     * the next assertion.
     */
    static void answerYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(GrupoActivity activity, int id) {
        // Searching from the decor view finds views from whichever tab is showing.
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Returns the first column of the first row, so every query here selects a single value.
     */
    String cell(String sql) {
        Cursor c = db.database.rawQuery(sql, null);
        c.moveToFirst();
        return c.getString(0);
    }

    @Test
    public void groupCardShowsTheGroupsMatchesAndStandings() {
        // The first nine TIE results leave match 20 unplayed, so its row still offers entry.
        enter(java.util.Arrays.copyOf(TIE, 9));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first group card is group A.
        main.findViewById(R.id.cardview_group).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        GrupoActivity group = Robolectric.buildActivity(GrupoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Grupo A", ((Toolbar) group.findViewById(R.id.toolbar)).getTitle());

        RecyclerView list = group.findViewById(R.id.recycler_match_group);
        assertEquals(10, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("Argentina 2 - 0 Chile", text(first, R.id.equipo_match1) + " " + text(first, R.id.equipo_match_marcador) + " " + text(first, R.id.equipo_match2));
        first.findViewById(R.id.btn_expandable_goals).performClick();
        // Idling one second lets the expand animation run to its end, so the height check sees the
        // opened layout.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(first.findViewById(R.id.expandableLayout).getHeight() > 0);
        // The "1" written as the first side's scorer appears as the first chip.
        assertEquals("Emiliano Martínez", text(((RecyclerView) first.findViewById(R.id.recycler_goleadores_match1)).getChildAt(0), R.id.name_jugador_marcador));

        // Row 9 is match 20, the unplayed one. Its add button targets the editor with the match id
        // and the group letter.
        list.getChildAt(9).findViewById(R.id.btnAddMacht).performClick();
        Intent edit = shadowOf(group).getNextStartedActivity();
        assertEquals(EditarMarcadorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(20, edit.getIntExtra("id_partido", 0));
        assertEquals("A", edit.getStringExtra("nombreGrupo"));

        first.findViewById(R.id.btnRemoveMacht).performClick();
        answerYes();
        // The score is hidden in the same row and cleared in the table, with no reload.
        assertEquals(View.GONE, first.findViewById(R.id.equipo_match_marcador).getVisibility());
        assertEquals("", cell("SELECT marcador1 FROM partido WHERE idPartido=3"));

        // Without 1-4: Bolivia 7 points (+2), Uruguay 7 (+1), Argentina 6 from two matches.
        tab(group, 1);
        assertEquals("Bolivia", text(group, R.id.posic_country1));
        assertEquals("Uruguay", text(group, R.id.posic_country2));
        assertEquals("Argentina", text(group, R.id.posic_country3));
        assertEquals("2", text(group, R.id.posic_pj_3));
        assertEquals("6", text(group, R.id.posic_pt_3));
        // No two teams are left level, so there is no draw button.
        assertEquals(View.GONE, group.findViewById(R.id.btnDesempateSorteo).getVisibility());
    }

    @Test
    public void dragAndConfirmSettleATieAndFillTheQuarterFinals() {
        // With all of TIE entered, Bolivia and Uruguay are level on every figure, so the standings
        // offer a draw.
        enter(TIE);
        GrupoActivity group = openGroupA();
        tab(group, 1);
        assertEquals("Bolivia", text(group, R.id.posic_country2));
        assertEquals("Uruguay", text(group, R.id.posic_country3));
        group.findViewById(R.id.btnDesempateSorteo).performClick();
        ShadowLooper.idleMainLooper();
        Dialog draw = ShadowDialog.getLatestDialog();

        // Long press on Bolivia, then move the finger over Uruguay's row and let go.
        RecyclerView list = draw.findViewById(R.id.recycler_ordenar_desempate);
        View top = list.getChildAt(0);
        // `to` is row 1's top plus half a row's height, which is the middle of row 1, so the drag
        // ends over Uruguay.
        float x = top.getWidth() / 2f, from = top.getHeight() / 2f, to = list.getChildAt(1).getTop() + from;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // The idle lets the long-press timeout fire before the move, so the move drags the row
        // instead of scrolling the list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, to, 0));
        assertEquals("Uruguay", text(list.getChildAt(0), R.id.txt_item_country_sorteo));
        assertEquals("Bolivia", text(list.getChildAt(1), R.id.txt_item_country_sorteo));
        // The released row is back on the accent frame, not marked selected.
        assertEquals(group.getColor(R.color.colorAccent), ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());

        draw.findViewById(R.id.btn_guardar).performClick();
        answerYes();
        assertTrue(!draw.isShowing());
        // The `sorteo` table keeps the new order as position:country, with Uruguay (3) second and
        // Bolivia (2) third.
        assertEquals("2:3,3:2", cell("SELECT group_concat(posicion||':'||idCountry) FROM sorteo WHERE grupo='A' AND parte=1"));
        // Saving the draw also refills the quarter-final slots: Uruguay as 2A in match 23 and
        // Bolivia as 3A in match 21.
        assertEquals("3 2A", cell("SELECT idCountry1||' '||grupoclasif1 FROM partido WHERE idPartido=23"));
        assertEquals("2 3A", cell("SELECT idCountry2||' '||grupoclasif2 FROM partido WHERE idPartido=21"));
        assertEquals("Uruguay", text(group, R.id.posic_country2));
        assertEquals("Bolivia", text(group, R.id.posic_country3));
    }

    @Test
    public void headToHeadWinnerGoesAboveWithoutADraw() {
        // As TIE, but Uruguay beats Bolivia and loses to Chile, and Chile draws with Paraguay:
        // Bolivia and Uruguay stay level on 6 points, 2-2 goals.
        enter(TIE);
        // These results replace three of TIE's, so the rows are rewritten, not added.
        enter(new String[][]{{"15", "0", "1"}, {"11", "0", "1"}, {"16", "0", "0"}});
        GrupoActivity group = openGroupA();
        tab(group, 1);
        assertEquals("Uruguay", text(group, R.id.posic_country2));
        assertEquals("Bolivia", text(group, R.id.posic_country3));
        assertEquals("6", text(group, R.id.posic_pt_3));
        assertEquals(View.GONE, group.findViewById(R.id.btnDesempateSorteo).getVisibility());
    }

    @Test
    public void threeWayTieSettledByTheirMiniTableNeedsNoDraw() {
        // Argentina, Uruguay and Chile end on 9 points, 8-4; among themselves Argentina 3-0
        // Uruguay, Uruguay 2-0 Chile, Chile 1-0 Argentina. Bolivia 1-2 Argentina goes through the editor.
        enter(new String[][]{{"3", "0", "1"}, {"4", "0", "0"}, {"7", "4", "1"}, {"8", "3", "0"}, {"11", "2", "0"},
                {"12", "3", "2"}, {"15", "0", "3"}, {"16", "3", "1"}, {"19", "3", "1"}});
        // Only the last match goes through the editor, so its save is the one that fills the
        // quarter-final slots from the final order.
        ResultEntry.enter(20, "1", "2", null, null);
        // The final order is Argentina (1), Uruguay (3), Chile (4) and Paraguay (5). They go to
        // the first team of match 24, the first team of match 23, the second team of match 21 and
        // the second team of match 22.
        assertEquals("1 3 4 5", cell("SELECT (SELECT idCountry1 FROM partido WHERE idPartido=24)||' '||"
                + "(SELECT idCountry1 FROM partido WHERE idPartido=23)||' '||(SELECT idCountry2 FROM partido WHERE idPartido=21)||' '||"
                + "(SELECT idCountry2 FROM partido WHERE idPartido=22)"));

        GrupoActivity group = openGroupA();
        tab(group, 1);
        assertEquals("Argentina Uruguay Chile", text(group, R.id.posic_country1) + " " + text(group, R.id.posic_country2)
                + " " + text(group, R.id.posic_country3));
        assertEquals(View.GONE, group.findViewById(R.id.btnDesempateSorteo).getVisibility());
    }

    @Test
    public void playedQuarterFinalFreezesTheDrawAndTheResults() {
        enter(TIE);
        // Team 2 is placed under the 2A label, then match 23 gets a 1-0 result, so a quarter-final
        // with that slot has been played.
        db.assignQualifiedTeam(2, "2A", "2A", 2);
        db.updateMatchResult("23", "1", "0", "", "", "");
        GrupoActivity group = openGroupA();
        tab(group, 1);
        group.findViewById(R.id.btnDesempateSorteo).performClick();
        ShadowLooper.idleMainLooper();
        Dialog draw = ShadowDialog.getLatestDialog();
        draw.findViewById(R.id.btn_guardar).performClick();
        answerYes();
        // With that quarter-final played, the draw is refused, the dialog stays open and `sorteo`
        // stays empty.
        assertEquals(group.getString(R.string.message_toast_no_register), ShadowToast.getTextOfLatestToast());
        assertTrue(draw.isShowing());
        assertEquals("0", cell("SELECT count(*) FROM sorteo"));

        tab(group, 0);
        ((RecyclerView) group.findViewById(R.id.recycler_match_group)).getChildAt(0).findViewById(R.id.btnRemoveMacht).performClick();
        answerYes();
        // Deleting a group result is refused the same way, and match 3 keeps its 2.
        assertEquals(group.getString(R.string.message_toast_no_delete_in_group), ShadowToast.getTextOfLatestToast());
        assertEquals("2", cell("SELECT marcador1 FROM partido WHERE idPartido=3"));
    }

    @Test
    public void aReusedMatchCardShowsOnlyItsOwnScorers() {
        // Argentina 2-0 Chile with a scorer on each side, then Paraguay 1-0 Bolivia with Paraguay's
        // scorer alone.
        GroupMatchAdapter adapter = new GroupMatchAdapter(RuntimeEnvironment.getApplication(), java.util.Arrays.asList(
                new GroupMatch(3, "", "", 1, "Argentina", R.drawable.arg, 4, "Chile", R.drawable.chi, "2", "0", "1", "1"),
                new GroupMatch(4, "", "", 5, "Paraguay", R.drawable.par, 2, "Bolivia", R.drawable.bol, "1", "0", "1", "")), "A");
        // As in the country adapter test, one holder is bound to two matches in turn to stand in
        // for recycling.
        GroupMatchAdapter.MatchViewHolder card = adapter.onCreateViewHolder(new RecyclerView(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(card, 0);
        adapter.onBindViewHolder(card, 1);
        assertEquals(1, card.recyclerGoleadorTeam1.getChildCount());
        // After rebinding, the second side has no scorer, so Chile's chip must not remain on the
        // card.
        assertEquals(0, card.recycler_goleador_team_2.getChildCount());
    }
}
