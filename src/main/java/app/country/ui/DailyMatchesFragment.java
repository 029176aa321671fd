/*
 * Lists the matches whose local calendar day equals a selected day. Previous/next buttons and a
 * date picker all change one shared Calendar. Each change relabels the date button and calls
 * loadMatches, which rebuilds the list, adapter and spacing, and then queries the database for
 * that day. Match times are stored as UTC and shown in the device zone, with a 24-hour or 12-hour
 * format chosen by a preference. onCreateView and onStart both call loadMatches, so the list is
 * reloaded each time the fragment starts.
 */
package app.country.ui;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.groups.DailyMatchAdapter;
import app.model.DateMatch;
import app.teams.ui.TeamResources;
import app.util.RecyclerUtils;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DailyMatchesFragment extends androidx.fragment.app.Fragment {

    public RecyclerView recyclerView;
    public DailyMatchAdapter adapter;
    /**
     * Replaced by a new list on every loadMatches call, together with the adapter that wraps it.
     */
    public List<DateMatch> partidos;
    public View rootView;
    public Button dateButton, rightButton, leftButton;
    /**
     * The selected day, shared by the three buttons and loadMatches; only its year, month and day
     * fields are ever read.
     */
    public Calendar calendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_partidos_fecha_hoy, container, false);

        leftButton = rootView.findViewById(R.id.btn_fecha_left);
        rightButton = rootView.findViewById(R.id.btn_fecha_right);
        dateButton = rootView.findViewById(R.id.btn_fecha_select);

        recyclerView = rootView.findViewById(R.id.recycler_partidos_fecha);

        calendar = Calendar.getInstance();
        // The label is made by building the yyyy-MM-dd key and parsing it back, so it shows
        // weekday, day and month only.
        dateButton.setText(formatDisplayDate(formatDateKey(calendar)));

        loadMatches();

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add rolls across month and year ends, so stepping back from the 1st of
                // a month lands on the last day of the previous month.
                calendar.add(Calendar.DATE, -1);
                dateButton.setText(formatDisplayDate(formatDateKey(calendar)));
                loadMatches();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.add(Calendar.DATE, 1);
                dateButton.setText(formatDisplayDate(formatDateKey(calendar)));
                loadMatches();
            }
        });

        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar months are 0-based, as DatePickerDialog expects, so the month passes
                // through unchanged both ways.
                int selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
                int selectedMonth = calendar.get(Calendar.MONTH);
                int selectedYear = calendar.get(Calendar.YEAR);

                DatePickerDialog mDatePicker;
                mDatePicker = new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        // Only the date fields are replaced, and then the label and list are
                        // redone in the same way as for the arrow buttons.
                        calendar.set(Calendar.YEAR, selectedyear);
                        calendar.set(Calendar.MONTH, selectedmonth);
                        calendar.set(Calendar.DAY_OF_MONTH, selectedday);
                        dateButton.setText(formatDisplayDate(formatDateKey(calendar)));
                        loadMatches();
                    }
                }, selectedYear, selectedMonth, selectedDay);
                mDatePicker.show();
            }
        });


        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart follows onCreateView, so on first display loadMatches runs twice; afterwards it
        // reloads the list each time the fragment starts again.
        loadMatches();
    }

    /**
     * Gives every card equal left, right and bottom spacing, and adds top spacing above the first
     * card only.
     */
    public class DateSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        // spanCount and includeEdge are ignored: the list always has a single column
        public DateSpacingDecoration(int spanCount, int spacing, boolean includeEdge) { // constructor
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Any position modulo 1 is 0, so column is always 0; with spacing 10, every card gets
            // 10 left, right and bottom, and the first card also gets 10 on top.
            int column = position % 1; // item column

            outRect.left = spacing - column * spacing / 1;
            outRect.right = (column + 1) * spacing / 1;

            // A view with no adapter position (-1) also passes this test and gets top spacing.
            if (position < 1) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom

        }
    }

    public void loadMatches() {

        // spacing para las cards
        while (recyclerView.getItemDecorationCount()>0) {
            // Removing every decoration first stops repeated calls from stacking a new spacing
            // decoration on top of older ones.
            recyclerView.removeItemDecorationAt(0);
        }

        partidos = new ArrayList<>();
        adapter = new DailyMatchAdapter(getActivity(), partidos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // spacing para cards
        recyclerView.addItemDecoration(new DateSpacingDecoration(1, RecyclerUtils.calculateSpacing(getResources(), 1, 10), true));
        RecyclerUtils.setupRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        TeamResources teamResources = new TeamResources();
        String[] estadios = rootView.getResources().getStringArray(R.array.array_estadios);
        String[] paises = rootView.getResources().getStringArray(R.array.array_countries);

        // A connection is opened on each call and closed at the end of this method, after the
        // cursor.
        SQLiteDatabase db = RecyclerUtils.getDatabase(requireActivity());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Built in the same way as formatDateKey; month index 6 and day 5 give a key ending in
        // -07-05.
        String dateKey = year+"-"+String.format("%02d", month)+"-"+String.format("%02d", day);

        // datetime with 'localtime' reads the stored date and time as UTC and moves them into the
        // device zone, so each match is listed under its local day. Rows whose conhora is not S
        // use a fixed 05:00:00 instead. With no wildcard in the key, LIKE compares the whole date
        // text.
        Cursor cursor = RecyclerUtils.rawQuery("SELECT *, substr(countryIni1,1,1) FROM partido where case when conhora='S' then date(datetime((fecha||hora), 'localtime')) else date(datetime((fecha||'05:00:00'), 'localtime')) end like '", dateKey, "'  ORDER BY fecha,hora asc", db,null);

        TextView emptyText = rootView.findViewById(R.id.txt_no_list);
        // Cleared on every call so that an earlier day's empty message does not stay on screen
        // once matches are found.
        emptyText.setText("");
        if (cursor.moveToFirst()) {
            do {
                String phase = cursor.getString(1);
                String matchDate = "";
                // N selects the date-only display at 05:00:00 UTC, the same time the query uses.
                // For example, at UTC-6 this becomes 23:00 on the previous day, in both the filter
                // and the label. This column must not be null.
                if (cursor.getString(17).equals("N")) {
                    matchDate = formatMatchTime(cursor.getString(3)+" 05:00:00", false);
                }else{
                    matchDate = formatMatchTime(cursor.getString(3)+" "+cursor.getString(4), true);
                }
                String team1Name = ""; int flag1 = 0;
                // A value of 0 takes the name from column 6 text and leaves the flag at 0;
                // otherwise the value is 1-based, so 3 picks paises[2] and countryFlags[2].
                if (cursor.getInt(8) == 0){
                    team1Name = cursor.getString(6);
                }else {
                    team1Name = paises[cursor.getInt(8) - 1];
                    flag1 = teamResources.countryFlags[cursor.getInt(8) - 1];
                }
                String team2Name = ""; int flag2 = 0;
                if (cursor.getInt(9) == 0){
                    team2Name = cursor.getString(7);
                }else {
                    team2Name = paises[cursor.getInt(9) - 1];
                    flag2 = teamResources.countryFlags[cursor.getInt(9) - 1];
                }
                // The stadium value is also read as 1-based, so it must be at least 1 to index
                // estadios.
                DateMatch partido = new DateMatch(
                        cursor.getInt(0),
                        phase,
                        matchDate,
                        estadios[cursor.getInt(5) - 1],
                        cursor.getInt(8),
                        team1Name,
                        flag1,
                        cursor.getInt(9),
                        team2Name,
                        flag2,
                        cursor.getString(10),
                        cursor.getString(11),
                        cursor.getString(12),
                        cursor.getString(13),
                        cursor.getString(14),
                        cursor.getString(2));

                        partidos.add(partido);

            } while (cursor.moveToNext());
        }else{
            emptyText.setText(getResources().getString(R.string.no_hay_partidos));
        }
        cursor.close();
        db.close();

        // The adapter was attached while its list was still empty, so it is told to redraw after
        // the loop has filled the list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Parses a yyyy-MM-dd key as midnight in the device zone and formats it in that same zone as
     * weekday, day and month name, so the day shown is the key's day in every zone. Parsing is
     * lenient by default, so a day past the end of the month rolls into the next month. Returns
     * null if parsing fails.
     */
    public String formatDisplayDate(String dateKey){
        SimpleDateFormat keyFormat = new SimpleDateFormat("yyyy-MM-dd");
        keyFormat.setTimeZone(TimeZone.getDefault());
        Date dateObj = new Date();
        String newDate = null;
        try {
            dateObj = keyFormat.parse(dateKey);
            newDate = new SimpleDateFormat("EEEE d MMMM").format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Builds yyyy-MM-dd with the month made 1-based, the same key that loadMatches lists. For
     * example, month index 5 and day 30 give -06-30.
     */
    public String formatDateKey(Calendar c){
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH)+1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        return year+"-"+ String.format("%02d", month)+"-"+ String.format("%02d", day);
    }

    /**
     * Reads a yyyy-MM-dd HH:mm:ss string as UTC and formats it in the device zone. showTime adds
     * the time of day. The format_hour preference (default true) chooses 24-hour HH:mm over
     * 12-hour hh:mm with an am/pm marker. Returns null if parsing fails.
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
            // ofWord sits inside single quotes in each pattern, so its letters print as literal
            // text and are not read as pattern letters.
            String ofWord = getActivity().getResources().getString(R.string.title_sigla_de);

            // The output formatters use the device zone; a match stored at 23:00 UTC shows as
            // 18:00 on a device five hours behind UTC.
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
