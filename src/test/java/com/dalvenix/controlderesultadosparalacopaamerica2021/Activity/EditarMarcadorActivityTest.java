/*
 * Robolectric tests for the score editor. They cover the editor opened from a day's match card,
 * automatic filling of knockout slots once a group or a knockout match is saved, and the refusals
 * on save. The `ResultEntry` helpers seed and read the `partido` table and open or fill the
 * editor. `pickScorer` works the squad-picker dialog, whose search runs off the main thread. Each
 * assertion reads the stored columns back after a save, so it checks what was written and not only
 * what is on screen.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import static com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ResultEntry.column;
import static com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ResultEntry.enter;
import static com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ResultEntry.set;
import static com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ResultEntry.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditarMarcadorActivityTest {

    /**
     * Resolves a string resource, so toasts and chips are compared with the app's own text rather
     * than a copy of it.
     */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Picks a scorer in the squad dialog, typing a search word when one is given. */
    static void pickScorer(EditarMarcadorActivity editor, int addButton, String search) throws Exception {
        // The add button opens the squad dialog, which is then taken as the latest dialog shown.
        editor.findViewById(addButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView players = dialog.findViewById(R.id.recycler_jugadores_select);
        ((EditText) dialog.findViewById(R.id.txt_name_jugador_search)).setText(search);
        // The filter works on its own thread and hands the list back to the main one.
        for (int i = 0; i < 200 && players.getChildCount() != 1; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        players.getChildAt(0).findViewById(R.id.card_item_jugador_lista).performClick();
    }

    static String chip(EditarMarcadorActivity editor, int list) {
        // Only the first chip is read, because each test here picks at most one scorer per side.
        View chip = ((RecyclerView) editor.findViewById(list)).getChildAt(0);
        return ((TextView) chip.findViewById(R.id.name_jugador_marcador)).getText().toString();
    }

    @Test
    public void entersScoreAndScorersFromAMatchCard() throws Exception {
        // The first card on that day's list is the match the editor assertion expects, with
        // Argentina as team one.
        MainActivity main = ResultEntry.openDay(2021, 6, 14);
        RecyclerView cards = main.findViewById(R.id.recycler_partidos_fecha);
        cards.getChildAt(0).findViewById(R.id.btnAddMacht).performClick();
        EditarMarcadorActivity editor = Robolectric.buildActivity(EditarMarcadorActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Argentina", ((TextView) editor.findViewById(R.id.equipo_marcador1)).getText().toString());

        type(editor, R.id.cant_marcador1, "1");
        type(editor, R.id.cant_marcador2, "1");
        pickScorer(editor, R.id.btn_add_marcador1, "messi");
        // The search is typed in upper case and still finds the own-goal entry.
        pickScorer(editor, R.id.btn_add_marcador2, "AUTOGOL");
        assertEquals("Lionel Messi", chip(editor, R.id.recycler_marcador1));
        assertEquals(text(R.string.title_autogol), chip(editor, R.id.recycler_marcador2));
        shadowOf(editor).clickMenuItem(R.id.action_ok);

        assertTrue(editor.isFinishing());
        assertEquals(text(R.string.message_toast_Marcador_ok), ShadowToast.getTextOfLatestToast());
        // The four columns are joined with `|`. A 1-1 score stores the chosen player as 6 on side
        // one and the own goal as 0 on side two.
        assertEquals("1|1|6|0", column(3, "marcador1||'|'||marcador2||'|'||goleadores1||'|'||goleadores2"));
    }

    @Test
    public void finishedGroupFillsItsQuarterFinalSlotsAndThenStaysFixed() {
        // Group A ends Argentina (1), Uruguay (3), Paraguay (5), Chile (4), Bolivia (2); the
        // stronger team wins each match 1-0 and the last one is entered in the editor.
        int[] strength = {0, 5, 1, 4, 2, 3};
        Cursor matches = ResultEntry.db().rawQuery(
                "SELECT idPartido, idCountry1, idCountry2 FROM partido WHERE namegrup='A' AND idPartido<>20", null);
        while (matches.moveToNext()) {
            // Both teams' values decide which side gets the 1, so every seeded result follows the
            // group order in the comment above.
            boolean first = strength[matches.getInt(1)] > strength[matches.getInt(2)];
            set(matches.getInt(0), "marcador1=?, marcador2=?", first ? "1" : "0", first ? "0" : "1");
        }
        matches.close();
        // Only match 20 is left to the editor, so its save is the one that finishes the group and
        // fills the slots.
        enter(20, "0", "1", null, null);

        // With the group finished, 3rd place (Paraguay, 5) and 4th place (Chile, 4) go to the
        // second team of matches 21 and 22, 2nd place (Uruguay, 3) to the first team of match 23,
        // and 1st place (Argentina, 1) to the first team of match 24, labelled "1A". Bolivia, in
        // 5th place, is given no slot.
        assertEquals("5", column(21, "idCountry2"));
        assertEquals("4", column(22, "idCountry2"));
        assertEquals("3", column(23, "idCountry1"));
        assertEquals("1", column(24, "idCountry1"));
        assertEquals("1A", column(24, "grupoclasif1"));
        // The other side of match 24 stays 0 because no other group has been finished.
        assertEquals("0", column(24, "idCountry2"));

        set(24, "marcador1='2', marcador2='0'");
        // Once quarter-final 24 has a score, a new result for group match 20 is refused. The
        // stored `marcador1` keeps its "0" and the editor stays open.
        EditarMarcadorActivity editor = enter(20, "2", "0", null, null);
        assertEquals(text(R.string.message_toast_no_register), ShadowToast.getTextOfLatestToast());
        assertEquals("0", column(20, "marcador1"));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void knockoutWinnersOnScoreOrPenaltiesMoveOnAndSemiFinalLosersPlayForThird() {
        set(21, "idCountry1=10, idCountry2=5");
        // Level at 3-3, team 10 wins 4-3 on penalties, moves on as team two of match 25, and the
        // penalties are stored as `4|3`.
        enter(21, "3", "3", "4", "3");
        assertEquals("10", column(25, "idCountry2"));
        assertEquals("4|3", column(21, "penales"));

        set(22, "idCountry1=6, idCountry2=4");
        // A plain 1-0 win sends team 6 into match 25 as team one.
        enter(22, "1", "0", null, null);
        assertEquals("6", column(25, "idCountry1"));

        // In match 25, team 6 plays team 10, 1-1, and loses 2-4 on penalties. The winner (10) goes
        // to final 28 and the loser (6) to third-place match 27.
        enter(25, "1", "1", "2", "4");
        assertEquals("10", column(28, "idCountry2"));
        assertEquals("6", column(27, "idCountry2"));
    }

    @Test
    public void saveRefusesMissingScoresUnmatchedScorersAndMissingOrLevelPenalties() throws Exception {
        set(21, "idCountry1=10, idCountry2=5");
        EditarMarcadorActivity editor = ResultEntry.open(21);
        View penalties = editor.findViewById(R.id.card_penales_match);
        // Each row fills one more field than the one before it, so each save fails on the next
        // check. In order these are both scores, then the penalties that a level knockout score
        // requires, then penalties that must not be level. The messages array lists the expected
        // refusal for each row.
        String[][] inputs = {{"", "", "", ""}, {"1", "", "", ""}, {"1", "1", "", ""}, {"1", "1", "4", ""}, {"1", "1", "4", "4"}};
        int[] messages = {R.string.message_validar_marcador_novacio1, R.string.message_validar_marcador_novacio2,
                R.string.message_validar_marcador_penales1, R.string.message_validar_marcador_penales2,
                R.string.message_validar_marcador_penales_igual};
        for (int i = 0; i < inputs.length; i++) {
            type(editor, R.id.cant_marcador1, inputs[i][0]);
            type(editor, R.id.cant_marcador2, inputs[i][1]);
            type(editor, R.id.cant_penales1, inputs[i][2]);
            type(editor, R.id.cant_penales2, inputs[i][3]);
            shadowOf(editor).clickMenuItem(R.id.action_ok);
            assertEquals(text(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        // After the loop the score is level at 1-1, so the penalties card is shown.
        assertEquals(View.VISIBLE, penalties.getVisibility());

        pickScorer(editor, R.id.btn_add_marcador1, "autogol");
        type(editor, R.id.cant_marcador1, "2");
        // At 2-1 the score is no longer level, and the penalties card hides.
        assertEquals(View.GONE, penalties.getVisibility());
        shadowOf(editor).clickMenuItem(R.id.action_ok);
        // Two goals with one scorer on side one is refused.
        assertEquals(text(R.string.message_validar_marcador1), ShadowToast.getTextOfLatestToast());
        type(editor, R.id.cant_marcador1, "1");
        shadowOf(editor).clickMenuItem(R.id.action_ok);
        // With side one back at one goal and one scorer, the refusal moves on to side two, which
        // has a goal and no scorer.
        assertEquals(text(R.string.message_validar_marcador2), ShadowToast.getTextOfLatestToast());

        assertFalse(editor.isFinishing());
        // None of the refused saves wrote anything, so match 21's `marcador1` is still empty.
        assertEquals("", column(21, "marcador1"));
    }
}
