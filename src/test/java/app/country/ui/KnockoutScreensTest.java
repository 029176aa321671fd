/*
 * Drives the knockout screens from the main screen's bottom bar. Before any result, a placeholder
 * fills an unknown semi-final team. Results written straight to partido rows must then show as
 * teams, scores, penalties, scorer chips, the third-place team and the champion. A second test
 * rebinds one card holder to check that nothing carries over.
 */
package app.country.ui;

import static com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ResultEntry.select;
import static com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ResultEntry.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.groups.KnockoutMatchAdapter;
import app.model.KnockoutMatch;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.MainActivity;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KnockoutScreensTest {

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    static View card(MainActivity main, int list, int position) {
        // Child index equals list position only while every card is laid out, which holds for
        // these short lists.
        return ((RecyclerView) main.findViewById(list)).getChildAt(position);
    }

    @Test
    public void roundsShowTheirTeamsResultsScorersAndTheChampion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        select(main, R.id.navigationView, R.id.nav_semifinal);
        // With no results yet, a placeholder name stands where a semi-final team is not known.
        assertEquals("G22", text(card(main, R.id.recycler_semifinal, 0), R.id.equipo_match1));

        set(21, "idCountry1=10, idCountry2=5, marcador1='3', marcador2='3', penales='4|3'");
        set(24, "idCountry1=1, idCountry2=9, marcador1='3', marcador2='0', goleadores1='6|4|7'");
        set(27, "idCountry1=7, idCountry2=10");
        set(28, "idCountry1=1, idCountry2=6, marcador1='1', marcador2='1', penales='2|4'");

        // Match 21: Perú (10) and Paraguay (5) draw 3-3, and Perú wins the shoot-out 4 to 3. Match
        // 24: Argentina (1) wins 3-0 with scorers 6, 4 and 7. Match 27 pairs Colombia (7) with
        // Perú. Match 28 ends 1-1, and team 6 wins the shoot-out 4 to 2. Opening the matches tab
        // now reads these rows.
        select(main, R.id.navigationView, R.id.nav_partidos);
        View shootOut = card(main, R.id.recycler_cuartos, 0);
        assertEquals("Perú", text(shootOut, R.id.equipo_match1));
        assertEquals("3 - 3", text(shootOut, R.id.versus));
        // The '|' of "4|3" is shown as '-'.
        assertEquals("4-3", text(shootOut, R.id.equipo_match_marcador));
        View argentina = card(main, R.id.recycler_cuartos, 3);
        argentina.findViewById(R.id.btn_expandable_goals).performClick();
        // One simulated second lets the expand animation finish before isExpanded is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(((ExpandableLinearLayout) argentina.findViewById(R.id.expandableLayout)).isExpanded);
        RecyclerView scorers = argentina.findViewById(R.id.recycler_goleadores_match1);
        assertEquals(3, scorers.getChildCount());
        scorers.getChildAt(0).findViewById(R.id.card_item_chip).performClick();
        ShadowLooper.idleMainLooper();
        Dialog chip = ShadowDialog.getLatestDialog();
        assertEquals("Lionel Messi", ((TextView) chip.findViewById(R.id.txt_name_jugador_chip_detail)).getText().toString());
        // The dialog names scorer 6 and shows its initial.
        assertEquals("L", ((TextView) chip.findViewById(R.id.txt_sigla_jugador_chip_detail)).getText().toString());

        select(main, R.id.navigationView, R.id.nav_tercer_puesto);
        assertEquals("Colombia", text(card(main, R.id.recycler_tercer_puesto, 0), R.id.equipo_match1));
        select(main, R.id.navigationView, R.id.nav_final);
        // The 2-4 shoot-out makes team 6 champion, shown in capitals.
        assertEquals("¡BRASIL CAMPEÓN!", ((TextView) main.findViewById(R.id.titulo_campeon)).getText().toString());
    }

    @Test
    public void aReusedCardShowsNothingOfItsPreviousMatch() {
        // A quarter-final won on penalties with scorers on both sides, then a semi-final whose
        // first team is not known yet.
        KnockoutMatchAdapter adapter = new KnockoutMatchAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                new KnockoutMatch(24, "", "", 1, "Argentina", R.drawable.arg, 10, "Perú", R.drawable.per, "1", "1", "1", "3", "4|3", "2", ""),
                new KnockoutMatch(27, "", "", 0, "G24", 0, 7, "Colombia", R.drawable.col, "", "", "", "", "", "3", "")));
        KnockoutMatchAdapter.MatchViewHolder card = adapter.onCreateViewHolder(new RecyclerView(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(card, 0);
        adapter.onBindViewHolder(card, 1);
        // "VS" replaces the "1 - 1" of the first bind.
        assertEquals("VS", text(card.itemView, R.id.versus));
        assertNull(card.flag1Image.getDrawable());
        // Match 24 had a second-team scorer, and none remain.
        assertEquals(0, card.goals2Recycler.getChildCount());
    }
}
