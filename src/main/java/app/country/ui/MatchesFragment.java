/*
 * Lists the rows of the partido table whose fase is "2" as KnockoutMatch cards in one column,
 * ordered by date and time. onCreateView inflates the layout and runs loadMatches, and onStart
 * runs it again. Each call discards the previous list, adapter and decoration and reads the
 * database afresh. Dates pass through formatDate, which follows the "format_hour" preference, and
 * team ids are turned into names and flags from resource arrays.
 */
package app.country.ui;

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

import app.groups.KnockoutMatchAdapter;
import app.model.KnockoutMatch;
import app.teams.ui.TeamResources;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import app.util.RecyclerUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MatchesFragment extends Fragment {

    public RecyclerView recycler;
    public View rootView;
    public List<KnockoutMatch> matches;
    public KnockoutMatchAdapter adapter;

    public MatchesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onStart() {
        super.onStart();
        loadMatches();
    }

    /**
     * Needs recycler and rootView from onCreateView. Removing every decoration first stops
     * repeated calls from stacking MatchSpacingDecoration instances and widening the gaps.
     */
    public void loadMatches() {

        while (recycler.getItemDecorationCount()>0){
            recycler.removeItemDecorationAt(0);
        }
        matches = new ArrayList<>();
        adapter = new KnockoutMatchAdapter(getContext(), matches);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new MatchSpacingDecoration(1,
                RecyclerUtils.calculateSpacing(requireContext(), 1, 10), true));
        RecyclerUtils.setupRecyclerView(recycler);
        recycler.setAdapter(adapter);

        TeamResources teamResources = new TeamResources();

        String[] estadios = rootView.getResources().getStringArray(R.array.array_estadios);
        String[] countryName = rootView.getResources().getStringArray(R.array.array_countries);

        // The phase value "2" is placed between the two query pieces; no matching rows leaves the
        // list empty.
        Cursor cursor = RecyclerUtils.rawQuery("SELECT * FROM partido where fase='",
                "2", "'  ORDER BY fecha,hora asc",
                RecyclerUtils.getDatabase(requireActivity()), null);
        if(cursor.moveToFirst()){
            do{
                String fecha, nameEquipo1, nameEquipo2;
                int banderaEquipo1, banderaEquipo2;

                // Column 17 equal to "N" gets a fixed 05:00:00 time and a date-only display; any
                // other value uses the time from column 4 and shows it.
                if(cursor.getString(17).equals("N")){
                    fecha = formatDate(cursor.getString(3) + " 05:00:00", false);
                }else{
                    fecha = formatDate(cursor.getString(3) + " " + cursor.getString(4), true);
                }

               // Id 0 in column 8, or column 9 for the second team, means the name is the text of
               // column 6 or 7 with every "W" swapped for sigla_ganador, and the flag is 0. A
               // non-zero id is 1-based, so id 5 reads index 4 of both arrays.
               if(cursor.getInt(8) == 0){
                    nameEquipo1 = cursor.getString(6).replace("W", requireActivity().getResources().getString(R.string.sigla_ganador));
                    banderaEquipo1 = 0;
                }else{
                    nameEquipo1 = countryName[cursor.getInt(8)-1];
                    banderaEquipo1 = teamResources.countryFlags[cursor.getInt(8)-1];
                }

                if(cursor.getInt(9) == 0){
                    nameEquipo2 = cursor.getString(7).replace("W", requireActivity().getResources().getString(R.string.sigla_ganador));
                    banderaEquipo2 = 0;
                }else{
                    nameEquipo2 = countryName[cursor.getInt(9)-1];
                    banderaEquipo2 = teamResources.countryFlags[cursor.getInt(9)-1];
                }

                // Column 5 is a 1-based stadium index; columns 10 to 14 and columns 1 and 2 pass
                // to KnockoutMatch as stored.
                KnockoutMatch partido = new KnockoutMatch(cursor.getInt(0), fecha, estadios[cursor.getInt(5)-1], cursor.getInt(8), nameEquipo1, banderaEquipo1,
                        cursor.getInt(9), nameEquipo2, banderaEquipo2, cursor.getString(10), cursor.getString(11), cursor.getString(12),
                        cursor.getString(13), cursor.getString(14), cursor.getString(1), cursor.getString( 2));
                matches.add(partido);
            }while (cursor.moveToNext());
        }
        cursor.close();
        // One refresh after the loop is enough because the adapter wraps the same list that the
        // loop filled.
        adapter.notifyDataSetChanged();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_cuartos,container,false);
        recycler = rootView.findViewById(R.id.recycler_cuartos);
        loadMatches();
        return rootView;
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" UTC string into the device's default time zone, returning null
     * when it cannot be parsed. Two flags choose the pattern: the preference picks HH for a
     * 24-hour clock or hh with the aa marker for a 12-hour clock, and isHora adds " | " and the
     * time. At three hours behind UTC, 21:00:00 UTC appears as 18:00, or as 06:00 with the PM
     * marker.
     */
    public String formatDate(String fechaViene, boolean isHora){

        SimpleDateFormat formatoViene = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimeZone UTC = TimeZone.getTimeZone("UTC"); //Configuro TimeZone en UTC
        formatoViene.setTimeZone(UTC);
        Date date = new Date();

        try {
            date = formatoViene.parse(fechaViene);
            String fecha;


            Boolean formatHora = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("format_hour", true);
            // The preposition string is enclosed in single quotes so SimpleDateFormat prints it
            // literally between the day and the month name.
            String preposicion = getContext().getResources().getString(R.string.title_sigla_de);


            SimpleDateFormat formato;

                if (formatHora){     //formato de 24 horas

                    if(isHora){  //viene la hora del partido, mostrar fecha con horario
                        formato = new SimpleDateFormat("EEE dd '"+preposicion+"' MMMM yyyy | HH:mm");
                    }else{
                        formato = new SimpleDateFormat("EEE dd '"+preposicion+"' MMMM yyyy");
                    }
                    fecha = formato.format(date);
                }else{    //formato de 12 horas

                    if(isHora){  //viene la hora del partido, mostrar fecha con horario
                        formato = new SimpleDateFormat("EEE dd '"+preposicion+"' MMMM yyyy | hh:mm aa");
                    }else{
                        formato = new SimpleDateFormat("EEE dd '"+preposicion+"' MMMM yyyy");
                    }

                    fecha = formato.format(date);
                }
                return fecha;

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With one column the arithmetic comes down to the full spacing on left, right and bottom,
     * plus top spacing for position 0 only, so consecutive cards are one spacing apart. With
     * spacing 10, card 0 gets a top margin of 10 and card 1 gets none.
     */
    public class MatchSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public MatchSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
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
}
