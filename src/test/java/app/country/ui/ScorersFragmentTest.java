/*
 * Checks the tournament scorers list. With no scorers it shows an empty message. After scorer ids
 * are written into several partido rows, it must tally goals across group and knockout matches,
 * highest first, skipping id 0. A second test rebinds one row holder to check that a scorer
 * without a flag shows none.
 */
package app.country.ui;

import static com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ResultEntry.select;
import static com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ResultEntry.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.groups.ScorerAdapter;
import app.model.RankedItem;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.MainActivity;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScorersFragmentTest {

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void talliesGoalsOfEveryMatchHighestFirstWithoutOwnGoals() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        select(main, R.id.nav_view, R.id.nav_goleadores);
        // Before any scorer is stored, the empty-list message shows.
        assertEquals(main.getString(R.string.no_hay_goleadores), text(main.getWindow().getDecorView(), R.id.txt_no_list));

        set(1, "goleadores1='4'");
        set(3, "goleadores1='6', goleadores2='0'");
        set(8, "goleadores1='6|7'");
        set(24, "idCountry1=1, goleadores1='7'");
        // Scorer ids were written into matches 1, 3, 8 and 24, the last with Argentina (1) as its
        // first team. Selecting the item again rebuilds the list from those rows, and the 0 in
        // match 3's goleadores2 is not counted.
        select(main, R.id.nav_view, R.id.nav_goleadores);

        RecyclerView rows = main.findViewById(R.id.recycler_goleadores_mundial);
        StringBuilder table = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            table.append(text(row, R.id.txt_goleador_id)).append(' ').append(text(row, R.id.txt_goleador_name))
                    .append(' ').append(text(row, R.id.txt_goleador_goles)).append('\n');
        }
        // Ids 7 and 6 score twice each (in matches 8 and 24, and in 3 and 8), and id 4 scores once
        // (match 1). Tied scorers still get consecutive ranks.
        assertEquals("1 Lautaro Martínez 2\n2 Lionel Messi 2\n3 Casemiro 1\n", table.toString());
    }

    @Test
    public void aReusedRowShowsNoFlagWhenItsScorerHasNone() {
        ScorerAdapter adapter = new ScorerAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                new RankedItem(1, 6, R.drawable.arg, "Lionel Messi", 2), new RankedItem(0, 1, 0, "Jugador", 1)));
        ScorerAdapter.ScorerViewHolder row = (ScorerAdapter.ScorerViewHolder) adapter.onCreateViewHolder(
                new RecyclerView(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // A flag value of 0 must clear the flag left by the first row.
        assertNull(row.countryFlag.getDrawable());
    }
}
