/*
 * Shows the rows of the partido table whose fase is "5" as a one-column list of KnockoutMatch
 * cards, with a headline naming the winner worked out from those rows' scores. onCreateView
 * inflates the layout, keeps the headline and list views in fields, then calls loadFinal. onStart
 * calls loadFinal again, so each call rebuilds the list, adapter and spacing from the database.
 * loadFinal formats each row's date through formatDate, maps team ids to names and flags from
 * resource arrays, and sets campeon, which the headline reads once the cursor is done.
 */
package app.country.ui;

import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class FinalFragment extends Fragment {

    public RecyclerView recycler;
    public View rootView;
    public List<KnockoutMatch> matches;
    public KnockoutMatchAdapter adapter;
    public TextView campeonText;
    /**
     * Winner's name from the last row read by loadFinal; empty means the headline is cleared.
     */
    public String campeon = "";

    public FinalFragment() {
        // Required empty public constructor

    }


    @Override
    public void onStart() {
        super.onStart();
        loadFinal();
    }

    /**
     * Rebuilds the list from scratch on every call, so recycler and rootView must already be set
     * by onCreateView. Decorations are stripped before a new FinalSpacingDecoration is added;
     * without that, each onStart call would add one more and the gaps would grow.
     */
    public void loadFinal() {

        while (recycler.getItemDecorationCount()>0){
            recycler.removeItemDecorationAt(0);
        }
        matches = new ArrayList<>();
        adapter = new KnockoutMatchAdapter(getContext(), matches);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new FinalSpacingDecoration(1,
                RecyclerUtils.calculateSpacing(requireContext(), 1, 10), true));
        RecyclerUtils.setupRecyclerView(recycler);
        recycler.setAdapter(adapter);

        TeamResources teamResources = new TeamResources();

        String[] estadios =  rootView.getResources().getStringArray(R.array.array_estadios);
        String[] countryName = rootView.getResources().getStringArray(R.array.array_countries);

        // The query is built from three pieces around the phase value and ordered by date then
        // time, so rows appear in play order.
        Cursor cursor = RecyclerUtils.rawQuery("SELECT * FROM partido where fase='",
                "5", "'  ORDER BY fecha,hora asc",
                RecyclerUtils.getDatabase(requireActivity()), null);
        if(cursor.moveToFirst()){
            do {
                String fecha, nameEquipo1, nameEquipo2;
                int banderaEquipo1, banderaEquipo2;

                // When column 17 is "N", a fixed 05:00:00 time is appended and the date is shown
                // without a clock time; otherwise the time from column 4 is appended and shown.
                if (cursor.getString(17).equals("N")){
                    fecha = formatDate(cursor.getString(3) + " 05:00:00", false);
                }else{
                    fecha = formatDate(cursor.getString(3) + " " + cursor.getString(4), true);
                }


                    // A team id of 0 takes its name from column 6, with each "W" replaced by the
                    // sigla_ganador string, and gets flag 0. Any other id is 1-based into the
                    // country and flag arrays: id 3 reads countryName[2] and countryFlags[2].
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

                    String resultado = "";
                    // A row counts as having a result once either score column is filled; both
                    // empty gives an empty result, which clears campeon below.
                    if(cursor.getString(10).equals("") && cursor.getString(11).equals("")){
                        resultado = "";
                    }else{
                        resultado = cursor.getString(10) + " - " + cursor.getString(11);
                    }

                    // The winner comes from the penalty column 14 when it holds text, otherwise
                    // from the two goal columns. Because the test is <=, equal counts pick the
                    // second team: goals "1" and "2", or penalties "4|4", both name team 2, while
                    // "2" and "1" names team 1.
                    if(!resultado.equals("")){
                        if(cursor.getString(14).equals("")){
                            if(Integer.parseInt(cursor.getString(10)) <= Integer.parseInt(cursor.getString(11))){
                                campeon = nameEquipo2;
                            }else{
                                campeon = nameEquipo1;
                            }
                        }else{
                            String pen = cursor.getString(14);
                            // Penalties are stored as "first|second"; the pipe is escaped because
                            // split takes a regex.
                            String[] partes = pen.split("\\|");
                            if (Integer.parseInt(partes[0]) <= Integer.parseInt(partes[1])){
                                campeon = nameEquipo2;
                            }else{
                                campeon = nameEquipo1;
                            }
                        }
                    }else {
                        campeon = "";
                    }


                    // Column 5 is a 1-based stadium index into array_estadios, so a value of 1
                    // reads the first stadium.
                    KnockoutMatch partido = new KnockoutMatch(cursor.getInt(0), fecha, estadios[cursor.getInt(5)-1], cursor.getInt(8), nameEquipo1, banderaEquipo1,
                            cursor.getInt(9), nameEquipo2, banderaEquipo2, cursor.getString(10), cursor.getString(11), cursor.getString(12),
                            cursor.getString(13), cursor.getString(14), cursor.getString( 1), cursor.getString( 2));

                matches.add(partido);

            }while (cursor.moveToNext());
        }else{
            // No rows means no winner, so the headline is cleared below.
            campeon = "";
        }
        cursor.close();

        adapter.notifyDataSetChanged();
        if(campeon.equals("")){
            campeonText.setText("");
        }else {
            // The headline is "¡", then the winner's name in upper case, a space, the champion
            // string and "!".
            campeonText.setText("¡" + campeon.toUpperCase() + " " + requireActivity().getResources().getString(R.string.champion)+"!");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_final,container,false);

        // Cleared at once so no layout text shows before loadFinal runs.
        campeonText = rootView.findViewById(R.id.titulo_campeon);
        campeonText.setText("");

        recycler = rootView.findViewById(R.id.recycler_final);
        loadFinal();

        return rootView;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string as UTC, formats it in the device's default time zone,
     * and returns null if parsing fails. The "format_hour" preference, true by default, picks a
     * 24-hour clock over a 12-hour clock with an AM/PM marker. isHora adds " | " and the time. For
     * example, 21:00:00 UTC shows as 18:00, or 06:00 with the PM marker, on a device three hours
     * behind UTC.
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
            // The title_sigla_de string is wrapped in single quotes in the pattern, so it prints
            // as literal text between the day and the month.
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
     * Gives each card the full spacing on the left, right and bottom, and on top only for the
     * first card, so neighbours are one spacing apart rather than two. With spacing 10, card 0
     * gets top 10 and bottom 10, and card 1 gets top 0 and sits 10 below card 0.
     */
    public class FinalSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public FinalSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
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
