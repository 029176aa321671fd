/*
 * Drives the prediction screen with simulated input. Group tie-break dialogs are reordered by
 * long-press drags. Each knockout round's dialog is answered by checking a radio button. Every
 * save needs a second confirming AlertDialog. The asserts read the bracket's TextViews, which fill
 * with names round by round and return to slot codes after a reset. Two tests write prediction
 * rows straight into TournamentDatabase before building the screen. They check that rounds stay
 * locked until earlier rows exist, and that a changed winner is carried into later rounds.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.copa.db.TournamentDatabase;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MiPronosticoTest {

    /**
     * Sends one synthetic touch at the horizontal centre of view and height y; down time and event
     * time are the same, so any hold time comes only from idling the looper between calls.
     */
    private static void touch(View view, int action, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.getWidth() / 2f, y, 0));
    }

    /** Long-presses row from and drags it over each row down or up to row to, then saves the dialog. */
    private static void orderGroup(Button group, int from, int to) {
        group.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_ordenar_desempate);
        View row = list.getChildAt(from);
        // Presses the middle of the source row, then advances the main looper past the long-press
        // timeout plus a 100 ms margin, so the drag has started before the first move.
        touch(list, MotionEvent.ACTION_DOWN, row.getTop() + row.getHeight() / 2f);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // Steps one row at a time toward to, with signum giving +1 downward and -1 upward; e.g.
        // from 4 to 0 moves over rows 3, 2, 1 and 0. When from equals to, no move is sent.
        for (int i = from; i != to; i += Integer.signum(to - from)) {
            View over = list.getChildAt(i + Integer.signum(to - from));
            touch(list, MotionEvent.ACTION_MOVE, over.getTop() + over.getHeight() / 2f);
        }
        // Releases just below the top edge of the target row, inside that row.
        touch(list, MotionEvent.ACTION_UP, list.getChildAt(to).getTop() + 1);
        save(dialog);
    }

    /** Opens a round's dialog, checks the given team's radio button and saves. */
    private static void pick(Button round, int radio) {
        // Unlike orderGroup, no idle follows the click: the round's dialog is read at once, so the
        // test expects it to be shown synchronously.
        round.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(radio)).performClick();
        save(dialog);
    }

    /**
     * Each save opens a confirmation; yes() accepts it, and the editing dialog must be closed
     * afterwards.
     */
    private static void save(Dialog dialog) {
        dialog.findViewById(R.id.btn_guardar).performClick();
        yes();
        assertFalse(dialog.isShowing());
    }

    /**
     * Accepts whatever dialog is newest, cast to AlertDialog, then idles so the confirmed action
     * and the screen's refresh have run.
     */
    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the texts in argument order, so a whole set of slots can be compared as one array.
     */
    private static String[] texts(MiPronostico screen, int... ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) texts[i] = ((TextView) screen.findViewById(ids[i])).getText().toString();
        return texts;
    }

    @Test
    public void predictionFromTheDrawerUpToTheChampionThenReset() {
        MiPronostico screen = FromDrawer.open(MiPronostico.class, R.id.nav_pronostico);
        // After both drags, the first four teams of each group fill slots 1A to 4A and 1B to 4B,
        // and the fifth is left out.
        orderGroup(screen.btnGrupoA, 0, 2); // Bolivia, Uruguay, Argentina, Chile, Paraguay
        orderGroup(screen.btnGrupoB, 4, 0); // Perú, Brasil, Colombia, Venezuela, Ecuador
        assertArrayEquals(new String[]{"Bolivia", "Uruguay", "Argentina", "Chile", "Perú", "Brasil", "Colombia", "Venezuela"},
                texts(screen, R.id.txtname1A, R.id.txtname2A, R.id.txtname3A, R.id.txtname4A, R.id.txtname1B, R.id.txtname2B, R.id.txtname3B, R.id.txtname4B));

        // Each pick checks the first or second team shown in that round's dialog. The expected
        // names follow from the group order just set. For example, btnSemi1 offers 1A and 4B, and
        // radioEquipo1 puts Bolivia into W24.
        pick(screen.btnSemi1, R.id.radioEquipo1);
        pick(screen.btnSemi2, R.id.radioEquipo1);
        pick(screen.btnSemi3, R.id.radioEquipo1);
        pick(screen.btnSemi4, R.id.radioEquipo2);
        pick(screen.btnFsta1, R.id.radioEquipo2);
        pick(screen.btnFsta2, R.id.radioEquipo1);
        pick(screen.btn3Lugar, R.id.radioEquipo1);
        pick(screen.btnCampeon, R.id.radioEquipo2);
        assertArrayEquals(new String[]{"Bolivia", "Uruguay", "Perú", "Argentina", "Bolivia", "Argentina", "Uruguay", "Perú"},
                texts(screen, R.id.txtnameW24, R.id.txtnameW23, R.id.txtnameW22, R.id.txtnameW21, R.id.txtnameL26, R.id.txtnameL25, R.id.txtnameW26, R.id.txtnameW25));
        assertArrayEquals(new String[]{"Subcampeón", "Campeón", "3°", "4°"},
                texts(screen, R.id.txtcampeon1, R.id.txtcampeon2, R.id.txtperdedor1, R.id.txtperdedor2));
        // imgW25 is visible after all picks are saved and goes back to GONE after the reset below.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgW25).getVisibility());

        // Reset also asks for confirmation. Afterwards every slot shows its code again, and the
        // placing labels are empty strings.
        screen.findViewById(R.id.btnReiniciar).performClick();
        yes();
        assertArrayEquals(new String[]{"1A", "4B", "G24", "P26", "G25", "", ""},
                texts(screen, R.id.txtname1A, R.id.txtname4B, R.id.txtnameW24, R.id.txtnameL26, R.id.txtnameW25, R.id.txtcampeon2, R.id.txtperdedor1));
        assertEquals(View.GONE, screen.findViewById(R.id.imgW25).getVisibility());
    }

    @Test
    public void eachRoundStaysLockedUntilTheRowsItNeedsAreFilled() {
        TournamentDatabase db = new TournamentDatabase(RuntimeEnvironment.getApplication());
        // Team ids for prediction rows 1 to 10. Only the first four are written now, and the rest
        // after the first lock check.
        int[] teams = {1, 2, 3, 4, 6, 7, 8, 9, 1, 2};
        for (int row = 1; row <= 4; row++) db.updatePredictionCountry(row, teams[row - 1]);
        MiPronostico screen = Robolectric.buildActivity(MiPronostico.class).setup().get();
        // With only the four group rows stored, btnSemi1 does not open a dialog and shows a toast
        // instead.
        screen.btnSemi1.performClick();
        assertEquals("Complete primero la fase anterior", ShadowToast.getTextOfLatestToast());

        // Rows 5 to 10 are added and a new activity is built, so the screen reads all ten rows
        // during its own setup.
        for (int row = 5; row <= 10; row++) db.updatePredictionCountry(row, teams[row - 1]);
        screen = Robolectric.buildActivity(MiPronostico.class).setup().get();
        // ShadowToast.reset before each click makes the count per button: each of these
        // still-locked rounds shows exactly one toast.
        for (Button locked : new Button[]{screen.btnFsta2, screen.btn3Lugar, screen.btnCampeon}) {
            ShadowToast.reset();
            locked.performClick();
            assertEquals(1, ShadowToast.shownToastCount());
        }
        // No dialog has been shown yet in this test, so the latest dialog after the next click
        // must come from btnFsta1.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        screen.btnFsta1.performClick();
        Dialog semiFinal = ShadowDialog.getLatestDialog();
        // btnFsta1 opens once rows 9 and 10 exist, and its first option shows Argentina.
        assertEquals("Argentina", ((RadioButton) semiFinal.findViewById(R.id.radioEquipo1)).getText().toString());
    }

    @Test
    public void aChangedQuarterFinalPickReplacesThatTeamInLaterRounds() {
        TournamentDatabase db = new TournamentDatabase(RuntimeEnvironment.getApplication());
        // Sixteen rows, so every round up to the champion is stored before the screen opens.
        int[] teams = {1, 2, 3, 4, 6, 7, 8, 9, 1, 2, 6, 7, 2, 7, 1, 6};
        for (int row = 1; row <= 16; row++) db.updatePredictionCountry(row, teams[row - 1]);
        MiPronostico screen = Robolectric.buildActivity(MiPronostico.class).setup().get();

        // Changing the first quarter-final pick rewrites every later slot that held the old
        // winner. Both W24 and W26 switch, while group slot 1A keeps its team.
        pick(screen.btnSemi1, R.id.radioEquipo2); // 4B, Ecuador, instead of 1A, Argentina
        assertArrayEquals(new String[]{"Ecuador", "Ecuador", "Argentina"},
                texts(screen, R.id.txtnameW24, R.id.txtnameW26, R.id.txtname1A));
    }
}
