/*
 * Static helpers used by the result tests. db() opens the partido table through a new
 * CopaAmericaDbHelper on every call. set and column write and read single fields. open builds
 * EditarMarcadorActivity with the extras a match card passes, and enter types a score into it and
 * saves. select taps a bottom bar or drawer row by item id. openDay uses it, together with the
 * date picker, to show one day's matches.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;
import com.google.android.material.internal.MenuLayout;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;

import app.copa.db.CopaAmericaDbHelper;

/** Shared by the result tests: the partido table, the score editor and the app's menus. */
public class ResultEntry {

    /**
     * A new helper on every call, so callers need no setup step before using set or column.
     */
    public static SQLiteDatabase db() {
        return new CopaAmericaDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** Sets columns of a partido row, e.g. set(21, "idCountry1=?, idCountry2=?", 10, 5). */
    public static void set(int matchId, String columns, Object... values) {
        // Appends matchId as the final bind argument for the WHERE placeholder. E.g. set(21,
        // "idCountry1=?, idCountry2=?", 10, 5) binds 10, 5, 21. columns is pasted into the SQL as
        // it stands, so its ? count must equal values.length.
        Object[] arguments = java.util.Arrays.copyOf(values, values.length + 1);
        arguments[values.length] = matchId;
        db().execSQL("UPDATE partido SET " + columns + " WHERE idPartido=?", arguments);
    }

    public static String column(int matchId, String column) {
        Cursor row = db().rawQuery("SELECT " + column + " FROM partido WHERE idPartido=?",
                new String[] {String.valueOf(matchId)});
        // matchId must name an existing row. With no row, the cursor is empty and getString
        // throws.
        row.moveToFirst();
        String value = row.getString(0);
        row.close();
        return value;
    }

    /** The editor as a match card opens it: the row's teams, phase and group, no result yet. */
    public static EditarMarcadorActivity open(int matchId) {
        // Team ids and phase are parsed from the stored text, so those columns must hold integers.
        // Scorers and penalties start empty, as for an unplayed match.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditarMarcadorActivity.class)
                .putExtra("id_partido", matchId)
                .putExtra("id_equipo1", Integer.parseInt(column(matchId, "idCountry1")))
                .putExtra("id_equipo2", Integer.parseInt(column(matchId, "idCountry2")))
                .putExtra("fase", Integer.parseInt(column(matchId, "fase")))
                .putExtra("nombreGrupo", column(matchId, "namegrup"))
                .putExtra("goleadores1", "").putExtra("goleadores2", "").putExtra("penales", "");
        return Robolectric.buildActivity(EditarMarcadorActivity.class, intent).setup().get();
    }

    public static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Types a score, and penalties when p1 is not null, then saves with the toolbar's tick. */
    public static EditarMarcadorActivity enter(int matchId, String s1, String s2, String p1, String p2) {
        EditarMarcadorActivity editor = open(matchId);
        type(editor, R.id.cant_marcador1, s1);
        type(editor, R.id.cant_marcador2, s2);
        // p2 is typed only together with p1. A null p1 leaves both penalty fields as the editor
        // opened them.
        if (p1 != null) {
            type(editor, R.id.cant_penales1, p1);
            type(editor, R.id.cant_penales2, p2);
        }
        // The toolbar's action_ok item saves. The editor is returned so callers can inspect its
        // state after saving.
        shadowOf(editor).clickMenuItem(R.id.action_ok);
        return editor;
    }

    /** Taps the item of a bottom bar or drawer. */
    public static void select(Activity screen, int menuView, int item) {
        View menu = screen.findViewById(menuView);
        // A NavigationView keeps its rows in the list field. Any other menuView must itself be a
        // MenuLayout, or the cast throws.
        MenuLayout items = menu instanceof NavigationView ? ((NavigationView) menu).list : (MenuLayout) menu;
        // Each row carries its MenuItem as tag. Every row with a matching item id is clicked, and
        // no match means no click and no error.
        for (TextView row : items.rows) {
            if (((MenuItem) row.getTag()).getItemId() == item) {
                row.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Opens the matches of a day from the drawer and picks the day (month 1..12) in its picker. */
    public static MainActivity openDay(int year, int month, int day) {
        // Sets the default time zone before the activity is built, so the chosen day is read in
        // that zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Bogota"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        select(main, R.id.nav_view, R.id.nav_partidos_hoy);
        main.findViewById(R.id.btn_fecha_select).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, hence month - 1 for a month given as 1 to 12.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }
}
