/*
 * Shows the matches stored with phase "3" as a one-column list of match cards. onCreateView
 * inflates the layout, finds the RecyclerView and calls loadMatches, which runs again on every
 * onStart. Each call rebuilds the list, adapter and spacing and reads the rows again from the
 * database. Each row becomes a KnockoutMatch whose team names and flags come from resource arrays.
 * The date and time go through formatDate for display in the device's time zone and chosen hour
 * format.
 */
package app.country.ui;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.KnockoutMatch;
import app.util.RecyclerUtils;

import app.groups.KnockoutMatchAdapter;
import app.teams.ui.TeamResources;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SemifinalFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Replaced by a new list on each loadMatches. The adapter is built over this same list, so
     * rows added later appear after notifyDataSetChanged.
     */
    public List<KnockoutMatch> matches;
    public View rootView;
    public KnockoutMatchAdapter adapter;

    /**
     * Reloading here as well as in onCreateView means the first display queries twice, and each
     * return to the fragment shows current results.
     */
    @Override
    public void onStart() {

        super.onStart();
        loadMatches();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_semifinal, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_semifinal);
        // Must come after rootView and recyclerView are set, because loadMatches reads both
        // without checks.
        loadMatches();
        return rootView;
    }
    /**
     * Old decorations are removed first. Since this runs on every onStart, each call would
     * otherwise add one more SpacingDecoration and double the gaps.
     */
    public void loadMatches() {

        while (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);

        matches = new ArrayList<>();
        adapter = new KnockoutMatchAdapter(getActivity(), matches);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(lm);
        int spanCount = 1;
        int spacing = RecyclerUtils.calculateSpacing(getResources(), spanCount, 10);
        boolean includeEdge = true;
        recyclerView.addItemDecoration(new SpacingDecoration(spanCount, spacing, includeEdge));
        RecyclerUtils.setupRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        // get a list of all the matches from the database
        TeamResources teams = new TeamResources();
        String[] arrayEquipos;
        String[] arrayEstadios = rootView.getResources().getStringArray(R.array.array_estadios);
        arrayEquipos = rootView.getResources().getStringArray(R.array.array_countries);

        // The phase value and the query text around it go to RecyclerUtils.rawQuery, with rows
        // ordered by fecha then hora.
        Cursor cursor = RecyclerUtils.rawQuery(
                "SELECT * FROM partido where fase='", "3", "'  ORDER BY fecha,hora asc", RecyclerUtils.getDatabase(requireActivity()), null);

        // With no matching rows the list stays empty and the adapter shows nothing.
        if (cursor.moveToFirst()) {
            do {
                String fecha = cursor.getString(3);
                String hora = cursor.getString(4);
                String fechaDia = "";
                String status = cursor.getString(17);
                // Rows with status "N" are shown without a time. A fixed 05:00 UTC keeps the
                // stored day in zones down to five hours behind UTC, and farther west the day
                // before is shown.
                if (status.equals("N")) {
                    fecha += " 05:00:00";
                    fechaDia = formatDate(fecha, false) ;
                } else {
                    // hora must carry seconds to match the parse pattern in formatDate; otherwise
                    // fechaDia becomes null.
                    fecha += " " + hora;
                    fechaDia = formatDate(fecha, true) ;
                }
                String team1 = "";
                int flag1 = 0;
                String team2 = "";
                int flag2 = 0;
                // A team id of 0 means no country is set. The label from column 6 is shown with
                // every "W" replaced by the sigla_ganador string, and flag 0.
                if (cursor.getInt(8) == 0) {
                    team1 = cursor.getString(6);
                    team1 = team1.replace("W", requireActivity().getResources().getString(R.string.sigla_ganador));
                    flag1 = 0;
                } else {
                    // Non-zero ids are 1-based, so id 3 reads element 2 of both array_countries
                    // and countryFlags.
                    team1 = arrayEquipos[cursor.getInt(8) - 1];
                    flag1 = teams.countryFlags[cursor.getInt(8) - 1];
                }
                if (cursor.getInt(9) == 0) {
                    team2 = cursor.getString(7);
                    team2 = team2.replace("W", requireActivity().getResources().getString(R.string.sigla_ganador));
                    flag2 = 0;
                } else {
                    team2 = arrayEquipos[cursor.getInt(9) - 1];
                    flag2 = teams.countryFlags[cursor.getInt(9) - 1];
                }

                // The venue column is also 1-based, and a value of 0 would throw
                // ArrayIndexOutOfBoundsException.
                String venue = arrayEstadios[cursor.getInt(5) - 1];
                KnockoutMatch m = new KnockoutMatch(cursor.getInt(0), fechaDia, venue, cursor.getInt(8), team1, flag1, cursor.getInt(9), team2, flag2,
                        cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13), cursor.getString(14),
                        cursor.getString(1), cursor.getString(2));
                matches.add(m);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the adapter is notified, because the list already holds all
        // the data it needs.
        cursor.close();

        adapter.notifyDataSetChanged();
    }
    /**
     * Gives every card the same spacing on left and right and below, and adds the spacing above
     * the first card only.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // With one column, column is always 0, so left and right both equal spacing. With
            // spacing 20, item 0 gets 20 above and below, and later items get 20 below only, which
            // leaves 20 between cards.
            int position = parent.getChildAdapterPosition(view);
            int column = position % 1;
            outRect.left = spacing - column * spacing / 1;
            outRect.right = (column + 1) * spacing / 1;
            if (position < 1) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }

    /**
     * Returns null when the input does not match yyyy-MM-dd HH:mm:ss.
     */
    public String formatDate(String unformattedDate, boolean showTime) {
        String formattedDate = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stored values are read as UTC. outputFormat has no zone set, so it prints in the
        // device's default zone: 02:00 UTC shows as 21:00 of the previous day in a zone five hours
        // behind.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date convertedDate = new Date();
        try {
            convertedDate = simpleDateFormat.parse(unformattedDate);

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // If the preference is unset, 24-hour format is used. When false, hh:mm aa gives a
            // time such as 09:00 PM.
            Boolean hourFormat24Hours = sharedPref.getBoolean("format_hour", true);
            SimpleDateFormat outputFormat = null;
            String sigla_de = getActivity().getResources().getString(R.string.title_sigla_de);
            if (hourFormat24Hours) {
                if (showTime)
                    outputFormat = new SimpleDateFormat("EEE dd '"+sigla_de+"' MMMM yyyy | HH:mm");
                else
                    outputFormat = new SimpleDateFormat("EEE dd '"+sigla_de+"' MMMM yyyy");
            } else {
                if (showTime)
                    outputFormat = new SimpleDateFormat("EEE dd '"+sigla_de+"' MMMM yyyy | hh:mm aa");
                else
                    outputFormat = new SimpleDateFormat("EEE dd '"+sigla_de+"' MMMM yyyy");
            }
            formattedDate = outputFormat.format(convertedDate);

        } catch (ParseException e){
            // On a parse failure the trace is printed and formattedDate stays null.
            e.printStackTrace();
        }
        return formattedDate;
    }
}
