/*
 * Tests the settings screen: a header list whose entries open PreferenceFragments. The helpers
 * click ListView rows, find the shown PreferenceFragment, find a preference by key in its list,
 * and pick an entry in the newest list dialog. One test moves two kick-offs near the current time
 * and turns notifications on and off. It checks the alarms recorded by ShadowAlarmManager, then
 * the up navigation. The other clears the final's results through the maintenance preference.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import app.copa.db.CopaAmericaDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Moves a match's kick-off to the given instant, stored as UTC like the seed rows. */
    public static long setKickOff(Context context, int idPartido, long millis) {
        // Truncates to a whole minute; e.g. 65,432 ms past a minute mark drops back to that mark.
        // The truncated value is returned, so callers compare against what was stored, not their
        // input.
        millis -= millis % 60000;
        SimpleDateFormat fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // Both formatters use UTC, so the stored text does not depend on the JVM's default zone.
        fecha.setTimeZone(TimeZone.getTimeZone("UTC"));
        hora.setTimeZone(TimeZone.getTimeZone("UTC"));
        new CopaAmericaDbHelper(context).getWritableDatabase().execSQL("UPDATE partido SET fecha=?, hora=? WHERE idPartido=?",
                new Object[]{fecha.format(millis), hora.format(millis), idPartido});
        return millis;
    }

    private static void click(ListView list, int position) {
        // Passes the position as the id too. getChildAt only finds rows that are laid out, so
        // position must be among the visible children.
        list.performItemClick(list.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first PreferenceFragment attached to the framework fragment manager, and fails
     * the test when none is.
     */
    private static PreferenceFragment shownFragment(Activity activity) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof PreferenceFragment) {
                return (PreferenceFragment) fragment;
            }
        }
        throw new AssertionError("no preference screen shown");
    }

    private static void clickPreference(Activity activity, String key) {
        ListView list = shownFragment(activity).getView().findViewById(android.R.id.list);
        // Searches the adapter's items by key, then clicks the row at the matching adapter index.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                click(list, i);
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    private static void choose(int entry) {
        // Clicks an entry by index in the list of the newest AlertDialog, such as a preference's
        // list of choices.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView(), entry);
    }

    @Test
    public void notificationsSwitchSchedulesOneAlarmPerFutureMatchAndCancelsThem() {
        Context app = RuntimeEnvironment.getApplication();
        // Kick-offs ten minutes and three hours ahead. The returned, truncated instants are the
        // bases for the expected alarm times.
        long soon = setKickOff(app, 1, System.currentTimeMillis() + 10 * 60000);
        long later = setKickOff(app, 2, System.currentTimeMillis() + 3 * 3600000);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Header 1 opens the notifications screen; the other test uses header 0 for maintenance.
        click(activity.getListView(), 1);
        assertEquals("Notificaciones", activity.getTitle().toString());

        clickPreference(activity, "time_before");
        // Entry 3 of time_before is 15 minutes, as the summary check below confirms. It is chosen
        // before the switch is turned on, so the alarms use that lead time.
        choose(3);
        clickPreference(activity, "notificacion_activa");

        assertEquals("Notificaciones programadas", ShadowToast.getTextOfLatestToast());
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Only the two moved matches get alarms.
        assertEquals(2, scheduled.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            // Each alarm's saved intent carries the match id, used here to choose the expected
            // time. Match 1, ten minutes away, fires at kick-off, and match 2 fires at later minus
            // 900,000 ms.
            int id = shadowOf(alarm.operation).getSavedIntent().getIntExtra("NOTIFICATION_ID", 0);
            // Within the 15 minutes the alarm is at kick-off ('N'), further away 15 minutes before ('A').
            assertEquals(id == 1 ? soon : later - 15 * 60000, alarm.triggerAtTime);
        }
        assertEquals("15 minutos antes", shownFragment(activity).findPreference("time_before").getSummary());

        // Clicking the switch again removes every scheduled alarm.
        clickPreference(activity, "notificacion_activa");
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals("Notificaciones canceladas", ShadowToast.getTextOfLatestToast());

        // Up is shown. The first home press returns from the sub-screen to the header list, titled
        // Ajustes, and the second finishes the activity.
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals("Ajustes", activity.getTitle().toString());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void maintenanceResetOfTheFinalClearsItsResultOnceConfirmed() {
        SQLiteDatabase db = new CopaAmericaDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Gives every phase 4 and phase 5 row a 2-1 score, so the reset's effect on each phase can
        // be seen.
        db.execSQL("UPDATE partido SET marcador1='2', marcador2='1' WHERE fase IN ('4','5')");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(activity.getListView(), 0);

        clickPreference(activity, "mantenimiento");
        // Entry 4 of the maintenance list targets the final. A confirmation follows before
        // anything is cleared.
        choose(4);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("¿Desea borrar los resultados de la final?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Resultados borrados", ShadowToast.getTextOfLatestToast());
        // Concatenating both scores gives 21 for a kept 2-1 row and an empty string for a cleared
        // one. Ordered by phase, the phase 4 row keeps its score and the phase 5 row is cleared.
        Cursor c = db.rawQuery("SELECT fase, marcador1 || marcador2 FROM partido WHERE fase IN ('4','5') ORDER BY fase", null);
        c.moveToFirst();
        assertEquals("21", c.getString(1));
        c.moveToNext();
        assertEquals("", c.getString(1));
        c.close();
    }
}
