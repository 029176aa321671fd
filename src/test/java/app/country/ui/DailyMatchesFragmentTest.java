/*
 * Drives the daily-matches list on the main screen: it opens a day, reads the team names from the
 * cards and steps through days with the arrow buttons. One test checks the day label when the
 * default time zone is UTC. Another binds two matches into the same card holder to prove the
 * second bind clears what the first one set.
 */
package app.country.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.groups.DailyMatchAdapter;
import app.model.DateMatch;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.MainActivity;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ResultEntry;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DailyMatchesFragmentTest {

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The teams of each card of the day, as "Argentina-Chile" lines. */
    static String matches(MainActivity main) {
        RecyclerView cards = main.findViewById(R.id.recycler_partidos_fecha);
        StringBuilder teams = new StringBuilder();
        // Only attached children are read, which covers a day of two cards.
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            teams.append(text(card, R.id.equipo_match1)).append('-').append(text(card, R.id.equipo_match2)).append('\n');
        }
        return teams.toString();
    }

    @Test
    public void listsTheMatchesOfThePickedDayAndStepsThroughDays() {
        MainActivity main = ResultEntry.openDay(2021, 6, 14);
        // The date button's label carries the picked day number.
        assertTrue(text(main.getWindow().getDecorView(), R.id.btn_fecha_select).contains("14"));
        assertEquals("Argentina-Chile\nParaguay-Bolivia\n", matches(main));
        View first = ((RecyclerView) main.findViewById(R.id.recycler_partidos_fecha)).getChildAt(0);
        // The card's text ends with the kick-off time after a '|' separator, "16:00" here.
        assertTrue(text(first, R.id.fecha_hora_match).endsWith("| 16:00"));

        main.findViewById(R.id.btn_fecha_right).performClick();
        // The 15th has no matches, so there are no cards and the empty-list message shows instead.
        assertEquals("", matches(main));
        assertEquals(main.getString(R.string.no_hay_partidos), text(main.getWindow().getDecorView(), R.id.txt_no_list));

        main.findViewById(R.id.btn_fecha_left).performClick();
        // Two steps back from the 15th land on the 13th.
        main.findViewById(R.id.btn_fecha_left).performClick();
        assertEquals("Brasil-Venezuela\nColombia-Ecuador\n", matches(main));
    }

    @Test
    public void buttonNamesTheListedDayOnADeviceAtUtc() {
        MainActivity main = ResultEntry.openDay(2021, 6, 14);
        // The zone changes after the screen is open, so the next two clicks redo the day under
        // UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            main.findViewById(R.id.btn_fecha_right).performClick();
            main.findViewById(R.id.btn_fecha_left).performClick();
            assertEquals("Argentina-Chile\nParaguay-Bolivia\n", matches(main));
            String label = text(main.getWindow().getDecorView(), R.id.btn_fecha_select);
            // Spaces around 14 make it match the day as a whole number, not as part of a longer
            // one.
            assertTrue(label, label.contains(" 14 "));
        } finally {
            // America/Bogota is put back so later tests in the same run see it.
            TimeZone.setDefault(TimeZone.getTimeZone("America/Bogota"));
        }
    }

    @Test
    public void aReusedCardShowsNothingOfItsPreviousMatch() {
        // A quarter-final won on penalties with a scorer, then one whose first team is not known yet.
        DailyMatchAdapter adapter = new DailyMatchAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                new DateMatch(21, "2", "", "", 10, "Perú", R.drawable.per, 5, "Paraguay", R.drawable.par, "3", "3", "1", "", "4|3", ""),
                new DateMatch(22, "2", "", "", 0, "1B", 0, 5, "Paraguay", R.drawable.par, "", "", "", "", "", "")));
        DailyMatchAdapter.MatchViewHolder card = (DailyMatchAdapter.MatchViewHolder) adapter.onCreateViewHolder(
                new RecyclerView(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(card, 0);
        // The second bind reuses the holder filled by the shoot-out match.
        adapter.onBindViewHolder(card, 1);
        // With no scores, "VS" replaces the "3 - 3" left by the first match.
        assertEquals("VS", card.versusText.getText().toString());
        assertNull(card.team1Image.getDrawable());
        assertEquals(0, card.goalScorers1List.getChildCount());
    }
}
