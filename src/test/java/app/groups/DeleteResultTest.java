/*
 * Checks when deleting a result is allowed, through the card's delete button and its confirm
 * dialog. A knockout or group result is refused, with a toast, while a later round that depends on
 * it has a score. Otherwise the scores are cleared, the team the result placed in the next round
 * is reset to 0, and the card hides its score at once. The same rule is checked from the day list,
 * a team's screen and a group's screen.
 */
package app.groups;

import static com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ResultEntry.column;
import static com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ResultEntry.select;
import static com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ResultEntry.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.CountryActivity;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.GrupoActivity;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.MainActivity;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ResultEntry;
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
public class DeleteResultTest {

    /** Taps the card's delete button and answers yes; returns the toast shown. */
    static String delete(View card) {
        card.findViewById(R.id.btnRemoveMacht).performClick();
        // Idling lets the confirm dialog appear before its button is read.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling again lets the delete and its toast run.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    static View card(Activity screen, int list, int position) {
        return ((RecyclerView) screen.findViewById(list)).getChildAt(position);
    }

    @Test
    public void knockoutResultStaysWhileTheNextRoundIsPlayedElseIsCleared() {
        set(21, "idCountry1=10, idCountry2=5, marcador1='1', marcador2='0'");
        set(25, "idCountry1=6, idCountry2=10, marcador1='0', marcador2='2'");
        set(24, "idCountry1=1, idCountry2=9, marcador1='2', marcador2='0'");
        set(26, "idCountry1=1");
        // Perú (10) wins quarter-final 21 and has a score in match 25, so 21 must stay. Argentina
        // (1) wins match 24 and is placed in match 26, which has no score, so 24 may be cleared.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        select(main, R.id.navigationView, R.id.nav_partidos);

        assertEquals(main.getString(R.string.message_toast_no_delete_in_fase), delete(card(main, R.id.recycler_cuartos, 0)));
        // The refused delete leaves the stored score untouched.
        assertEquals("1", column(21, "marcador1"));

        View cleared = card(main, R.id.recycler_cuartos, 3);
        assertEquals(main.getString(R.string.message_toast_remove_marcador), delete(cleared));
        assertEquals("", column(24, "marcador1"));
        // Clearing 24 also takes Argentina out of match 26.
        assertEquals("0", column(26, "idCountry1"));
        assertEquals(View.GONE, cleared.findViewById(R.id.equipo_match_marcador).getVisibility());
    }

    @Test
    public void groupResultStaysWhileItsQuarterFinalIsPlayedOnEveryScreen() {
        // Every group A match gets 1-0, and match 24 gets Argentina with grupoclasif1 '1A' and a
        // score, so group A results must stay.
        ResultEntry.db().execSQL("UPDATE partido SET marcador1='1', marcador2='0' WHERE namegrup='A'");
        set(24, "idCountry1=1, grupoclasif1='1A', marcador1='1', marcador2='0'");

        MainActivity main = ResultEntry.openDay(2021, 6, 14);
        // The first card of the 14th is match 3, Argentina-Chile.
        assertEquals(main.getString(R.string.message_toast_no_delete_in_group),
                delete(card(main, R.id.recycler_partidos_fecha, 0)));

        Intent country = new Intent(main, CountryActivity.class).putExtra("idCountry", 0)
                .putExtra("name_country", "Argentina").putExtra("nameGrupo", "Grupo A");
        CountryActivity argentina = Robolectric.buildActivity(CountryActivity.class, country).setup().get();
        select(argentina, R.id.navigationView, R.id.country_partidos);
        RecyclerView matches = argentina.findViewById(R.id.recycler_matchs_country);
        View firstMatch = null;
        // The loop stops at the first child that has a delete button.
        for (int i = 0; firstMatch == null; i++) {
            // Phase headers come between the cards.
            if (matches.getChildAt(i).findViewById(R.id.btnRemoveMacht) != null) {
                firstMatch = matches.getChildAt(i);
            }
        }
        assertEquals(main.getString(R.string.message_toast_no_delete_in_group), delete(firstMatch));
        assertEquals("1", column(3, "marcador1"));

        set(24, "marcador1='', marcador2=''");
        // Match 24's scores were emptied just above, so the group result may now be cleared.
        GrupoActivity group = Robolectric.buildActivity(GrupoActivity.class,
                new Intent(main, GrupoActivity.class).putExtra("title_grupo", "Grupo A")).setup().get();
        // Idling runs the fragment commit so the group list is filled.
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.message_toast_remove_marcador), delete(card(group, R.id.recycler_match_group, 0)));
        assertEquals("", column(3, "marcador1"));
        // Clearing match 3 also removes the team it placed in match 24.
        assertEquals("0", column(24, "idCountry1"));
    }

    @Test
    public void groupResultIsClearedInPlaceUntilAllTenMatchesArePlayed() {
        // Only 7 of group A's matches get scores, so the group is not complete.
        ResultEntry.db().execSQL("UPDATE partido SET marcador1='1', marcador2='0' WHERE idPartido IN (3, 4, 7, 8, 11, 12, 15)");
        Intent country = new Intent(RuntimeEnvironment.getApplication(), CountryActivity.class).putExtra("idCountry", 0)
                .putExtra("name_country", "Argentina").putExtra("nameGrupo", "Grupo A");
        CountryActivity argentina = Robolectric.buildActivity(CountryActivity.class, country).setup().get();
        select(argentina, R.id.navigationView, R.id.country_partidos);

        // Position 0 holds a phase header, so the Chile match is at position 1.
        View chile = card(argentina, R.id.recycler_matchs_country, 1);
        assertEquals(argentina.getString(R.string.message_toast_remove_marcador), delete(chile));
        assertEquals("", column(3, "marcador1"));
        assertEquals(View.GONE, chile.findViewById(R.id.equipo_match_marcador).getVisibility());
        // The team's screen is not finished by this delete.
        assertFalse(argentina.isFinishing());
    }
}
