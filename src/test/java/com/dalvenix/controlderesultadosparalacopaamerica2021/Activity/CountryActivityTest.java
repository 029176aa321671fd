/*
 * Robolectric tests for the country screen. They reach it the way a user does, by tapping a team
 * card on the groups grid, then check the header, the history and best-player sections, and the
 * three bottom tabs: matches, score editing and deletion, and squad. `openFromGrid` and `tab` do
 * the navigation that every test shares. Some tests first write match rows straight into the
 * `partido` table, so the screen reads a knockout state the grid could not produce on its own.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.copa.db.CopaAmericaDbHelper;
import app.groups.CountryMatchAdapter;
import app.model.Match;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CountryActivityTest {

    /** Taps team card `item` of group card `group` on the groups grid and opens the country screen. */
    static ActivityController<CountryActivity> openFromGrid(int group, int item) {
        // `setup()` takes the activity through create, start, resume and visible, so the grid is
        // attached and laid out and `getChildAt` can find its cards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycler_grupos);
        // `group` is the position of a group card among the grid's laid-out children, and `item`
        // is the id of one team card inside it. The click is only recorded on the shadow; no
        // activity starts here.
        grid.getChildAt(group).findViewById(item).performClick();
        // `getNextStartedActivity` takes the intent the grid recorded, so the country screen
        // receives exactly the extras the tap produced. The controller is returned, not the
        // activity, so a test can drive the lifecycle later.
        return Robolectric.buildActivity(CountryActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /**
     * Taps bottom-navigation item `index` and idles the main looper so work posted by the tap runs
     * before the list with id `list` is looked up.
     */
    static RecyclerView tab(CountryActivity country, int index, int list) {
        ((BottomNavigationView) country.findViewById(R.id.navigationView)).rows.get(index).performClick();
        // Without this idle, `findViewById(list)` could run before the tab has switched.
        ShadowLooper.idleMainLooper();
        return country.findViewById(list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void lastCardOfGroupBShowsPeruHistoryMatchesAndSquadAndAnEditedScore() {
        // Card `group_5` of the second group card (group B) is the team the assertions below
        // expect: Perú.
        ActivityController<CountryActivity> controller = openFromGrid(1, R.id.item_group5);
        CountryActivity country = controller.get();
        assertEquals("Perú", ((Toolbar) country.findViewById(R.id.toolbar)).getTitle().toString());

        assertEquals("22°", ((TextView) country.findViewById(R.id.txt_nro_ranking)).getText().toString());
        // The participation list and the best-player card are checked only after this expand
        // click.
        country.findViewById(R.id.btn_expandable_historial1).performClick();
        RecyclerView participations = country.findViewById(R.id.recycler_participa_historial);
        assertEquals("Subcampeón", text(participations.getChildAt(3), R.id.participation_puesto));
        assertEquals("Teófilo Juan Cubillas", ((TextView) country.findViewById(R.id.txt_jugador_fullname)).getText().toString());
        // Only one best-player card is expected for this team, so the second card stays hidden.
        assertEquals(View.GONE, country.findViewById(R.id.tarjeta_jugador_2).getVisibility());

        RecyclerView matches = tab(country, 1, R.id.recycler_matchs_country);
        assertEquals("Fase de grupos", text(matches.getChildAt(0), R.id.title_header));
        // The count is 5 because row 0 is the "Fase de grupos" header and rows 1 to 4 are the
        // team's four group matches.
        assertEquals(5, matches.getChildCount());
        View brazil = matches.getChildAt(1);
        assertEquals("Brasil", text(brazil, R.id.equipo_match1));
        assertEquals("Perú", text(brazil, R.id.equipo_match2));

        // The add button on a match row opens the score editor for that match. The editor is then
        // built from the intent the country screen recorded.
        brazil.findViewById(R.id.btnAddMacht).performClick();
        EditarMarcadorActivity edit = Robolectric.buildActivity(EditarMarcadorActivity.class,
                shadowOf(country).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.cant_marcador1)).setText("0");
        ((EditText) edit.findViewById(R.id.cant_marcador2)).setText("2");
        shadowOf(edit).clickMenuItem(R.id.action_ok);
        // `isFinishing` after OK shows that the editor accepted the 0 and 2 and closed.
        assertTrue(edit.isFinishing());
        // Pausing and resuming stands in for coming back from the editor. The assertion expects
        // the same row to show the new score after resume, with no new activity.
        controller.pause().resume();
        assertEquals("0 - 2", text(matches.getChildAt(1), R.id.equipo_match_marcador));

        RecyclerView squad = tab(country, 2, R.id.recycler_jugadores_country);
        assertEquals("Pedro Gallese", text(squad.getChildAt(0), R.id.namePlayer));
        assertEquals("1", text(squad.getChildAt(0), R.id.dorsalPlayer));
        assertEquals("Orlando City", text(squad.getChildAt(0), R.id.nameClubPlayer));
        // The last row is found through `getChildCount() - 1`, so the check does not depend on the
        // squad's size.
        assertEquals("Ricardo Gareca", text(squad.getChildAt(squad.getChildCount() - 1), R.id.namePlayer));
    }

    @Test
    public void secondBestPlayerOfArgentinaOpensHisProfileWithTheCountryPhoto() {
        // Card `group_1` of the first group card opens Argentina.
        CountryActivity country = openFromGrid(0, R.id.item_group1).get();
        country.findViewById(R.id.btn_expandable_historial4).performClick();
        // The second "ver perfil" button belongs to the section opened by the expand click before
        // it.
        country.findViewById(R.id.btn_ver_perfil2).performClick();
        Intent intent = shadowOf(country).getNextStartedActivity();
        // The default 0 makes the check fail if the `player_imagen` extra is missing.
        assertEquals(R.mipmap.jugador_arg, intent.getIntExtra("player_imagen", 0));

        ProfileBestPlayer profile = Robolectric.buildActivity(ProfileBestPlayer.class, intent).setup().get();
        assertEquals("Figura de Argentina", profile.getTitle().toString());
        assertEquals("Gabriel Omar Batistuta", ((TextView) profile.findViewById(R.id.txt_name_player)).getText().toString());
        assertEquals("56", ((TextView) profile.findViewById(R.id.nro_goles)).getText().toString());
        assertEquals("Batigol", ((TextView) profile.findViewById(R.id.txt_jugador_alias)).getText().toString());
        // The shadow drawable reports the resource it was created from, which shows the profile
        // shows the same country photo the intent carried.
        assertEquals(R.mipmap.jugador_arg, shadowOf(((ImageView) profile.findViewById(R.id.img_player)).getDrawable()).getCreatedFromResId());
        Toolbar toolbar = profile.findViewById(R.id.toolbar);
        // The toolbar's navigation button is not exposed directly, so it is found as the child
        // that is an `ImageButton`, and clicking it must finish the profile.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void knockoutMatchesGetTheirPhaseHeadersPenaltiesAndScorerChips() {
        // Match 24 becomes Argentina (1) against Perú (10), 1-1 with penalties `4|3`. Scorer `0`
        // is on the first side and `3` on the second.
        new CopaAmericaDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "UPDATE partido SET idCountry1=1, idCountry2=10, marcador1='1', marcador2='1', penales='4|3',"
                        + " goleadores1='0', goleadores2='3' WHERE idPartido=24");
        // Putting Argentina into matches 25, 27 and 28 gives the list one match in every knockout
        // phase.
        new CopaAmericaDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "UPDATE partido SET idCountry1=1 WHERE idPartido IN (25, 27, 28)");
        RecyclerView matches = tab(openFromGrid(0, R.id.item_group1).get(), 1, R.id.recycler_matchs_country);

        // Rows 0 to 4 are the group header and four group matches. From row 5 on, each phase takes
        // a header and one match, so the headers sit at 5, 7, 9 and 11 and the matches at 6, 8, 10
        // and 12.
        assertEquals("Cuartos de final", text(matches.getChildAt(5), R.id.title_header));
        assertEquals("Semifinales", text(matches.getChildAt(7), R.id.title_header));
        assertEquals("Tercer puesto", text(matches.getChildAt(9), R.id.title_header));
        assertEquals("Final", text(matches.getChildAt(11), R.id.title_header));
        View quarter = matches.getChildAt(6);
        // In a match decided on penalties, `versus` holds the 1-1 score and the score field shows
        // the stored `4|3` as "4-3".
        assertEquals("1 - 1", text(quarter, R.id.versus));
        assertEquals("4-3", text(quarter, R.id.equipo_match_marcador));
        quarter.findViewById(R.id.btn_expandable_goals).performClick();
        RecyclerView ownGoal = quarter.findViewById(R.id.recycler_goleadores_match1);
        RecyclerView peru = quarter.findViewById(R.id.recycler_goleadores_match2);
        // The stored scorer `0` is shown as "Autogol".
        assertEquals("Autogol", ((TextView) ownGoal.getChildAt(0).findViewById(R.id.name_jugador_marcador)).getText().toString());
        assertEquals("Luis Advíncula", ((TextView) peru.getChildAt(0).findViewById(R.id.name_jugador_marcador)).getText().toString());
    }

    @Test
    public void deleteClearsAGroupScoreInPlaceAndReopensTheScreenWithTheGroupLetterAfterAQuarterFinal() {
        // Both match 3 and match 24 get a 2-0 score, and match 24 becomes Argentina against Perú,
        // so the list has a scored group match and a scored quarter-final.
        new CopaAmericaDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "UPDATE partido SET marcador1='2', marcador2='0' WHERE idPartido IN (3, 24)");
        new CopaAmericaDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "UPDATE partido SET idCountry1=1, idCountry2=10 WHERE idPartido=24");
        CountryActivity country = openFromGrid(0, R.id.item_group1).get();
        RecyclerView matches = tab(country, 1, R.id.recycler_matchs_country);

        // Row 1 is the first group match. Confirming the dialog clears its score and updates the
        // same row without leaving the screen.
        matches.getChildAt(1).findViewById(R.id.btnRemoveMacht).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Resultado borrado", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, matches.getChildAt(1).findViewById(R.id.equipo_match_marcador).getVisibility());

        // Row 6 is the quarter-final. Deleting its score finishes the screen and starts a new one
        // instead.
        matches.getChildAt(6).findViewById(R.id.btnRemoveMacht).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(country.isFinishing());
        Intent reopen = shadowOf(country).getNextStartedActivity();
        // The restart carries the group letter "A" in `nameGrupo`.
        assertEquals("A", reopen.getStringExtra("nameGrupo"));
        CountryActivity again = Robolectric.buildActivity(CountryActivity.class, reopen).setup().get();
        assertEquals("Argentina", ((Toolbar) again.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView reopened = tab(again, 1, R.id.recycler_matchs_country);
        // Once the quarter-final has no score, it shows "VS" and its remove button is hidden.
        assertEquals("VS", text(reopened.getChildAt(6), R.id.versus));
        assertEquals(View.GONE, reopened.getChildAt(6).findViewById(R.id.btnRemoveMacht).getVisibility());
    }

    @Test
    public void aReusedMatchCardShowsNothingOfItsPreviousMatch() {
        // A quarter-final won on penalties with scorers on both sides, then one whose first team
        // is not known yet.
        CountryActivity country = openFromGrid(0, R.id.item_group1).get();
        // The adapter is built directly with two matches, so one holder can be bound twice, as the
        // list does when it recycles a card.
        CountryMatchAdapter adapter = new CountryMatchAdapter(country, Arrays.asList(
                new Match(24, "", "", 1, "Argentina", R.drawable.arg, 10, "Perú", R.drawable.per, "1", "1", "1", "3", "4|3", "2"),
                new Match(27, "", "", 0, "G24", 0, 10, "Perú", R.drawable.per, "", "", "", "", "", "3")), "A", 1, "Argentina", country);
        CountryMatchAdapter.MatchViewHolder card = adapter.onCreateViewHolder(new RecyclerView(country), 0);
        adapter.onBindViewHolder(card, 0);
        // The second bind must overwrite everything the first one set. Its first team has id 0 and
        // flag 0, and it has no scorers.
        adapter.onBindViewHolder(card, 1);
        assertEquals("VS", text(card.itemView, R.id.versus));
        // A null drawable shows that the previous match's flag was cleared, not left in place.
        assertNull(card.team1Flag.getDrawable());
        assertEquals(0, card.team1Scorers.getChildCount());
        assertEquals(0, card.team2Scorers.getChildCount());
    }
}
