/*
 * Shows one country's matches in a list grouped under phase headers. The fragment reads the
 * country id, the country name and the group letter from its arguments, then loadMatches rebuilds
 * everything on each call. fillMatches queries the local match table for games where the country
 * plays on either side. It turns each row into a Match and records a header label at the index
 * where each phase first appears. loadMatches then wraps the match adapter in a HeaderAdapter
 * whose header positions are shifted to make room for the header rows, while formatDate renders
 * dates per the user's 12- or 24-hour preference.
 */
package app.country.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.copa.db.CopaAmericaDbHelper;
import app.groups.CountryMatchAdapter;
import app.model.IdLabel;
import app.model.Match;
import app.teams.ui.HeaderAdapter;
import app.teams.ui.HeaderItemComparator;
import app.teams.ui.TeamResources;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CountryMatchesFragment extends Fragment{

    public View rootView;
    /**
     * One-based country id: the argument index plus one, matched against idCountry1 and idCountry2
     * in the match table.
     */
    public int countryId;
    /**
     * Last character of the group name argument, passed to the match adapter.
     */
    public String groupLetter;
    public String countryName;
    public RecyclerView recyclerView;
    /**
     * Rebuilt on each loadMatches; the ids stored in headers are indexes into this list.
     */
    public List<Match> matches;
    public CountryMatchAdapter matchesAdapter;

    /**
     * Rows seen so far for phases 1 to 5 during fillMatches; a zero count is what triggers adding
     * that phase's header, so loadMatches must reset all five before refilling.
     */
    public int phaseCount1 = 0;
    public int phaseCount2 = 0;
    public int phaseCount3 = 0;
    public int phaseCount4 = 0;
    public int phaseCount5 = 0;

    /**
     * One label per phase present, each holding the index in matches of that phase's first match.
     */
    public ArrayList<IdLabel> headers;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_partidos_country, container, false);

        // The argument is zero-based; adding one gives the id stored in the database, e.g.
        // argument 0 gives country 1.
        countryId = getArguments().getInt("idCountry")+1;

        String groupName = getArguments().getString("nameGrupo");
        countryName = getArguments().getString("nameCountry");
        groupLetter = Character.toString(groupName.charAt(groupName.length() - 1));

        recyclerView = rootView.findViewById(R.id.recycler_matchs_country);

        //initiate recyclerview with matches
        loadMatches();

        return rootView;

    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Reloads from the database every time the fragment resumes, so the list reflects changes
        // made elsewhere; on first display this runs right after the load in onCreateView.
        loadMatches();
    }

    /**
     * Rebuilds the list from scratch: fills matches and headers, creates a CountryMatchAdapter,
     * then installs a HeaderAdapter wrapping it as the recycler's adapter. Any exception is
     * printed, and the recycler keeps whatever adapter it had before.
     */
    public void loadMatches(){

        try {

            // Because this runs on create and on every resume, old spacing decorations are removed
            // first; otherwise each reload would stack another 10dp of padding on every item.
            while (recyclerView.getItemDecorationCount() > 0)
                recyclerView.removeItemDecorationAt(0);

            headers = new ArrayList<>();

            headers.clear();
            // Counters must start at zero so fillMatches adds exactly one header per phase on this
            // pass.
            phaseCount1 = 0;
            phaseCount2 = 0;
            phaseCount3 = 0;
            phaseCount4 = 0;
            phaseCount5 = 0;


            matches = new ArrayList<>(); // initiate the list of matches
            fillMatches();

            //initiate new adapter for recycler view
            matchesAdapter = new CountryMatchAdapter(getActivity(), matches, groupLetter,
                    countryId, countryName, getActivity());


            recyclerView.setHasFixedSize(true);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);

            // 10dp converted to pixels for the current screen density, e.g. 20 pixels at density
            // 2.0.
            int pixels = Math.round(TypedValue.
                    applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));

            recyclerView.addItemDecoration(new MatchesSpacingDecoration(1, pixels, true));

            recyclerView.setItemAnimator(new DefaultItemAnimator());
            /**********************************Headers codigo Custom******************************************/

            ArrayList<HeaderAdapter.HeaderItem> headerItems = new ArrayList<>();
            HeaderAdapter.HeaderItem headerItem;
            // Copies each header's match index and label into a HeaderItem for the header adapter.
            for (int j=0;j<headers.size();j++){
                headerItem = new HeaderAdapter.HeaderItem(headers.get(j).id, headers.get(j).label);
                headerItems.add(headerItem);
            }
            HeaderAdapter.HeaderItem[] headerList = new HeaderAdapter.HeaderItem[headerItems.size()];

            int index = 0;
            HeaderAdapter headerAdapter = new HeaderAdapter(getActivity(),
                    R.layout.header_item_cumple,com.dalvenix.controlderesultadosparalacopaamerica2021.R.
                    id.title_header,matchesAdapter);

            // headerList is sized to headerItems, so toArray fills it in place and returns that
            // same array.
            HeaderAdapter.HeaderItem[] sortedHeaders = headerItems.toArray(headerList);

            // Starts from an empty header map before the sorted headers are inserted.
            headerAdapter.headers.clear();

            // Sorted with the comparator built on the header adapter, which fixes the order in
            // which positions are assigned below.
            Arrays.sort(sortedHeaders, new HeaderItemComparator(headerAdapter));

            for (HeaderAdapter.HeaderItem headeritem : sortedHeaders) {

                // Each header's position is its order plus the number of headers already placed,
                // because every earlier header row pushes later rows down by one; with orders 0
                // and 3, the positions become 0 and 4.
                headeritem.position = (headeritem.order + index++);

                headerAdapter.headers.append(headeritem.position, headeritem);

            }
            headerAdapter.notifyDataSetChanged();
            // The recycler shows the header adapter, which wraps matchesAdapter; the match adapter
            // is then notified as well.
            recyclerView.setAdapter(headerAdapter);

            matchesAdapter.notifyDataSetChanged();



        }

        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Queries all matches where countryId plays on either side, sorted by phase, date and time.
     * Each row becomes a Match appended to matches, and a header is recorded whenever a phase is
     * seen for the first time. Expects matches and headers to be fresh lists and the phase
     * counters to be at zero.
     */
    public final void fillMatches(){

        TeamResources teamResources = new TeamResources();

        Resources res = rootView.getResources();

        SQLiteDatabase db;
        Cursor matchesCursor;
        // Stadium and country arrays are indexed by one-based database ids minus one.
        String[] stadiumNames = res.getStringArray(R.array.array_estadios);
        String[] countryNames = res.getStringArray(R.array.array_countries);


        Context context = requireActivity();
        CopaAmericaDbHelper dbHelper = new CopaAmericaDbHelper(context);
        db = dbHelper.getWritableDatabase();

        // Columns are read by index below, so the code depends on the column order of the partido
        // table as returned by SELECT *.
        String selectQuery = "SELECT *" +
                " FROM " + "partido"  + " where (idCountry1='"+countryId+"' or idCountry2='"+countryId+"')" +
                " " +
                " ORDER BY fase,fecha,hora asc";

        int id, phase,idEstadio,idCountry1, idCountry2;
        String hora, fecha, fechaTime, scorers1, score1, score2, scorers2, penalties, equipo1, equipo2;
        String status = null;


        matchesCursor = db.rawQuery(selectQuery, null);

        // No rows leaves matches and headers empty.
        if (matchesCursor.moveToFirst()) {
            do {

                id = matchesCursor.getInt(0);

                phase = matchesCursor.getInt(1);
                fecha = matchesCursor.getString(3);
                hora = matchesCursor.getString(4);
                idEstadio = matchesCursor.getInt(5);
                idCountry1 = matchesCursor.getInt(8);// idFlagequipo 1
                idCountry2 = matchesCursor.getInt(9);// id flagequipo 2
                score1 = matchesCursor.getString(10);
                score2 = matchesCursor.getString(11);
                scorers1 = matchesCursor.getString(12);
                scorers2 = matchesCursor.getString(13);
                penalties = matchesCursor.getString(14);
                status = matchesCursor.getString(17);

                int idEquipoFlag = 0;
                // A zero country id means the side has no country assigned; the team name stored
                // in the row is shown and the flag id stays 0.
                if(idCountry1==0){
                    idEquipoFlag = 0;
                    equipo1 = matchesCursor.getString(6); //nombre del equipo
                }
                else{
                    equipo1 = countryNames[matchesCursor.getInt(8) - 1];
                    idEquipoFlag = teamResources.countryFlags[matchesCursor.getInt(8) - 1];
                }

                int idEquipo2Flag = 0;
                if(idCountry2==0){
                    idEquipo2Flag = 0;
                    equipo2 = matchesCursor.getString(7);
                }
                else{
                    equipo2 = countryNames[matchesCursor.getInt(9) - 1];
                    idEquipo2Flag = teamResources.countryFlags[matchesCursor.getInt(9) - 1];
                }

                // Rows with status "N" show the date only. A fixed 05:00:00 time completes the
                // string the parser requires, and the result is formatted in the device zone, so a
                // zone up to five hours behind UTC still shows the same calendar day.
                if(status.equals("N")){

                    fechaTime = fecha + " 05:00:00";

                    fecha = formatDate(fechaTime, false);
                }

                else {
                    // Other rows combine the stored date and time, which must together match
                    // yyyy-MM-dd HH:mm:ss, and include the time in the output.
                    fechaTime = fecha + " " + hora;

                    fecha = formatDate(fechaTime, true);
                }

                // matches.size() is read before this row is added, so the header id is the index
                // this match will take; e.g. after three phase 1 matches, the first phase 2 match
                // adds a header with id 3.
                if(phase==1){
                    if(phaseCount1==0){
                        headers.add(new IdLabel(matches.size(), requireActivity().getResources().
                                getString(com.dalvenix.controlderesultadosparalacopaamerica2021
                                .R.string.title_nav_1)));
                    }
                    phaseCount1 = phaseCount1 + 1;
                }
                if(phase==2){
                    if(phaseCount2==0){
                        headers.add(new IdLabel(matches.size(), requireActivity().getResources()
                                .getString(com.dalvenix.controlderesultadosparalacopaamerica2021
                                .R.string.title_nav_2)));
                    }
                    phaseCount2 = phaseCount2 + 1;
                }
                if(phase==3){
                    if(phaseCount3==0){
                        headers.add(new IdLabel(matches.size(), requireActivity().getResources()
                                .getString(com.dalvenix.controlderesultadosparalacopaamerica2021
                                        .R.string.title_nav_3)));
                    }
                    phaseCount3 = phaseCount3 + 1;
                }
                if(phase==4){
                    if(phaseCount4==0){
                        headers.add(new IdLabel(matches.size(), requireActivity().getResources()
                                .getString(com.dalvenix.controlderesultadosparalacopaamerica2021
                                        .R.string.title_nav_5)));
                    }
                    phaseCount4 = phaseCount4 + 1;
                }
                if(phase==5){
                    if(phaseCount5==0){
                        headers.add(new IdLabel(matches.size(), requireActivity().getResources()
                                .getString(com.dalvenix.controlderesultadosparalacopaamerica2021
                                        .R.string.title_nav_4)));
                    }
                    phaseCount5 = phaseCount5 + 1;
                }


    // Stadium ids are one-based; the last argument is the phase column read again as a string.
    Match newMatch = new Match(id,fecha,stadiumNames[idEstadio-1], idCountry1, equipo1,
            idEquipoFlag, idCountry2, equipo2,idEquipo2Flag,score1,score2,scorers1,scorers2,
            penalties,matchesCursor.getString(1));

    matches.add(newMatch);


} while (matchesCursor.moveToNext());
}
        matchesCursor.close();
        dbHelper.close();
    }

    /**
     * Parses a UTC timestamp in yyyy-MM-dd HH:mm:ss form and renders it as weekday, day, the
     * title_sigla_de string, month and year, appending the time when includeTime is true. Returns
     * null if parsing fails.
     */
    public String formatDate(String dateTime, boolean includeTime){

        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date itemDate = new Date();
        String reformattedStr = null;

        try {

            itemDate = sdf.parse(dateTime);

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // The format_hour preference defaults to true, so 24-hour time is used when it was
            // never set.
            Boolean format24Hours = sharedPrefs.getBoolean("format_hour", true);

            String sigla = getActivity().getResources().getString(R.string.title_sigla_de);

            if(format24Hours)
            {

                SimpleDateFormat myFormat;
                if(includeTime==true){

                    // sigla is wrapped in quotes so its letters are output literally instead of
                    // being read as pattern letters.
                    myFormat = new SimpleDateFormat("EEE dd '"+sigla+"' MMMM yyyy | HH:mm");

                }

                else{

                    myFormat = new SimpleDateFormat("EEE dd '"+sigla+"' MMMM yyyy");

                }

                reformattedStr = myFormat.format(itemDate);

            }

            else{

                SimpleDateFormat myFormat;
                if(includeTime==true){

                    // 12-hour time followed by an AM/PM marker.
                    myFormat = new SimpleDateFormat("EEE dd '"+sigla+"' MMMM yyyy | hh:mm aa");

                }

                else{

                    myFormat = new SimpleDateFormat("EEE dd '"+sigla+"' MMMM yyyy");

                }

                reformattedStr = myFormat.format(itemDate);

            }


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return reformattedStr;

    }

    /**
     * Gives each list row the same spacing on both sides and below, plus spacing on top of the
     * first row only.
     */
    public class MatchesSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public MatchesSpacingDecoration(int numberColumns, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Any integer modulo 1 is 0, so column is always 0 and the left and right offsets both
            // equal spacing, e.g. 20 pixels on each side.
            int column = position % 1; // item column

            outRect.left = spacing - column * spacing / 1;

            outRect.right = (column + 1) * spacing / 1;

            // Only adapter position 0 gets top spacing; the rows below rely on the previous row's
            // bottom spacing, so the gap between rows is one spacing, not two.
            if (position < 1) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        }
    }

}
