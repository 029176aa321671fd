/*
 * Lists the group-stage matches of one group, in stored date and time order. The group letter is
 * the last character of the "grupoName" argument. onCreateView and onStart both call loadMatches,
 * which rebuilds the spacing decoration, list and adapter and then queries the database for rows
 * with fase '1' and that letter. Each row's stored UTC time is formatted in the device zone,
 * following the format_hour preference.
 */
package app.country.ui;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.groups.GroupMatchAdapter;
import app.model.GroupMatch;
import app.teams.ui.TeamResources;
import app.util.RecyclerUtils;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class GroupMatchesFragment extends androidx.fragment.app.Fragment{

    public RecyclerView recyclerView;
    public GroupMatchAdapter adapter;
    public List<GroupMatch> partidos;
    /**
     * Holds only the group letter after onCreateView; it filters the query and is passed to the
     * adapter.
     */
    public String groupName = "";
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_partidos_grupos, container, false);

        // only the last character of the group name (the group letter) is kept
        groupName = getArguments().getString("grupoName");
        // For an argument such as "Grupo A" the key becomes "A"; the argument bundle and the
        // string must both be present and non-empty, or these lines throw.
        groupName = Character.toString(groupName.charAt(groupName.length() - 1));

        recyclerView = rootView.findViewById(R.id.recycler_match_group);

        loadMatches();

        return rootView;
    }

    /**
     * Same single-column spacing as the daily list: left, right and bottom spacing on every card,
     * and top spacing only on the first.
     */
    public class GroupSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        // spanCount and includeEdge are ignored: the list always has a single column
        public GroupSpacingDecoration(int spanCount, int spacing, boolean includeEdge) { // constructor
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // position % 1 is always 0, so left and right both equal spacing; with spacing 10,
            // each side gets 10.
            int column = position % 1; // item column

            outRect.left = spacing - column * spacing / 1;
            outRect.right = (column + 1) * spacing / 1;

            if (position < 1) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateView, so the list loads twice on first display and is reloaded on
        // each later start.
        loadMatches();
    }

    public void loadMatches() {

        // spacing para las cards
        while (recyclerView.getItemDecorationCount()>0) {
            // Clearing old decorations keeps repeated loads from adding spacing again and again.
            recyclerView.removeItemDecorationAt(0);
        }

        partidos = new ArrayList<>();
        // A new list and adapter are made on each call, and the adapter also receives the group
        // letter.
        adapter = new GroupMatchAdapter(getActivity(), partidos, groupName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // spacing para cards
        recyclerView.addItemDecoration(new GroupSpacingDecoration(1, RecyclerUtils.calculateSpacing(getResources(), 1, 10), true));
        RecyclerUtils.setupRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        TeamResources teamResources = new TeamResources();
        String[] estadios = rootView.getResources().getStringArray(R.array.array_estadios);
        String[] paises = rootView.getResources().getStringArray(R.array.array_countries);

        SQLiteDatabase db = RecyclerUtils.getDatabase(requireActivity());

        // Unlike the daily list, the filter compares stored text directly and applies no time-zone
        // shift.
        Cursor cursor = RecyclerUtils.rawQuery("SELECT * FROM partido where fase='1' and namegrup='", groupName, "'  ORDER BY fecha,hora asc", db, null);

        if (cursor.moveToFirst()) {
            do {
                String matchDate = "";
                // N gives a date-only label read at 05:00:00 UTC; in zones more than five hours
                // behind UTC, this shows as the previous day.
                if (cursor.getString(17).equals("N")) {
                    matchDate = formatMatchTime(cursor.getString(3)+" 05:00:00", false);
                }else{
                    matchDate = formatMatchTime(cursor.getString(3)+" "+cursor.getString(4), true);
                }

                // Both team values are used as 1-based indexes with no 0 case, so every row needs
                // both teams; a value of 1 maps to paises[0].
                int team1Index = cursor.getInt(8)-1;
                int team2Index = cursor.getInt(9)-1;
                GroupMatch partido = new GroupMatch(
                        cursor.getInt(0),
                        matchDate,
                        estadios[cursor.getInt(5) - 1],
                        cursor.getInt(8),
                        paises[team1Index],
                        teamResources.countryFlags[team1Index],
                        cursor.getInt(9),
                        paises[team2Index],
                        teamResources.countryFlags[team2Index],
                        cursor.getString(10),
                        cursor.getString(11),
                        cursor.getString(12),
                        cursor.getString(13));

                partidos.add(partido);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // Cursor and connection are closed before the adapter is notified, since the rows are
        // already copied into partidos.
        db.close();

        // The adapter was set while the list was empty, so this call makes it draw the rows that
        // were added.
        adapter.notifyDataSetChanged();
    }

    /**
     * Parses the string as UTC and formats it in the device zone. The format_hour preference
     * (default true) selects the 24-hour form, showTime adds the time, and the method returns null
     * if parsing fails.
     */
    public String formatMatchTime(String fecha, boolean showTime){
        // fecha del partido, para evaluar si cambia por adelanto de hora
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dateObj = new Date();
        String newDate = null;
        try {
            dateObj = utcFormat.parse(fecha);

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            Boolean format24Hours = sharedPrefs.getBoolean("format_hour", true);
            // Quoted inside each pattern, so the word prints literally instead of being read as
            // pattern letters.
            String ofWord = getActivity().getResources().getString(R.string.title_sigla_de);

            // Output uses the device zone; 23:00 UTC shows as 18:00 where the device is five hours
            // behind UTC.
            if (format24Hours){ // format 24
                if (showTime)
                    newDate = new SimpleDateFormat("EEE dd '"+ofWord+"' MMMM yyyy | HH:mm").format(dateObj);
                else
                    newDate = new SimpleDateFormat("EEE dd '"+ofWord+"' MMMM yyyy").format(dateObj);
            }else{
                if (showTime)
                    newDate = new SimpleDateFormat("EEE dd '"+ofWord+"' MMMM yyyy | hh:mm aa").format(dateObj);
                else
                    newDate = new SimpleDateFormat("EEE dd '"+ofWord+"' MMMM yyyy").format(dateObj);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }
}
