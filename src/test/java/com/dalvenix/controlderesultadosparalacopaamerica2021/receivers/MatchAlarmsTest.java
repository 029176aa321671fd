/*
 * Robolectric tests of the match alarms. restoreNotifications and the boot broadcast schedule
 * alarms for matches, and firing an alarm posts a notification, advances the match's estadoAlarma
 * and may re-arm the alarm. The helpers find a scheduled alarm by the match id in its
 * PendingIntent's NOTIFICATION_ID extra, fire it and idle the main looper, and read estadoAlarma
 * straight from the partido table. Kick-off times come from SettingsActivityTest.setKickOff, and
 * the tests compare the time it returns with alarm triggers.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.receivers;

import static com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.SettingsActivityTest.setKickOff;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.copa.db.CopaAmericaDbHelper;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.MainActivity;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchAlarmsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Opened on the same application as the code under test, so queries see the states that code
     * writes.
     */
    private final SQLiteDatabase db = new CopaAmericaDbHelper(app).getWritableDatabase();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    private ShadowAlarmManager.ScheduledAlarm alarmOf(int idPartido) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // A missing extra reads as 0. The method returns null when no alarm is scheduled for
            // the match, which the second test relies on.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("NOTIFICATION_ID", 0) == idPartido) {
                return alarm;
            }
        }
        return null;
    }

    private void fire(int idPartido) {
        alarms.fireAlarm(alarmOf(idPartido));
        // Idles the main looper so work the receiver posted finishes before the assertions; the
        // alarm must already be scheduled.
        ShadowLooper.idleMainLooper();
    }

    private String stateOf(int idPartido) {
        Cursor c = db.rawQuery("SELECT estadoAlarma FROM partido WHERE idPartido=?", new String[]{String.valueOf(idPartido)});
        // Expects the match row to exist; for an unknown id moveToFirst fails and getString
        // throws.
        c.moveToFirst();
        String state = c.getString(0);
        c.close();
        return state;
    }

    @Test
    public void firedAlarmShowsTheMatchAndTappingItOpensTheAppAndDismissesIt() throws Exception {
        // Three hours ahead, so with the 15-minute lead the first alarm still lies in the future.
        setKickOff(app, 1, System.currentTimeMillis() + 3 * 3600000);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("notification_ringtone", "content://media/ringtone/7").commit();
        SettingsActivity.restoreNotifications(app, "15");

        fire(1);

        List<Notification> shown = notifications.getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("channel_calendario_1", notification.getChannelId());
        assertEquals("El partido está por comenzar", notification.extras.getString(Notification.EXTRA_TITLE));
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // Only the start of the text is checked, and the big-text style must carry the same full
        // text.
        assertTrue(text, text.startsWith("Por Fase de grupos: \nBrasil  VS  Venezuela: \n"));
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Vibration is off and the ringtone is the chosen one, not the defaults.
        assertEquals(0, notification.defaults & (Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE));
        assertEquals("content://media/ringtone/7", notification.sound.toString());

        // Robolectric records the started activity instead of launching it, so MainActivity is
        // then built from the recorded intent.
        notification.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, opened).setup();
        ShadowLooper.idleMainLooper();
        // Opening MainActivity this way must have cancelled the notification.
        assertEquals(0, notifications.getAllNotifications().size());
    }

    @Test
    public void alarmStatesGoFromEarlyToKickOffToClosedOrClearedWithoutATime() throws Exception {
        long kickOff = setKickOff(app, 1, System.currentTimeMillis() + 3 * 3600000);
        SettingsActivity.restoreNotifications(app, "15");
        assertEquals("A", stateOf(1));
        assertEquals("C", stateOf(3));

        // A screen listening for the refresh broadcast is told when the alarm fires.
        List<Intent> refreshes = new ArrayList<>();
        // mInstance is static, so it is replaced for this test and set back to null right after
        // the fire, keeping the receiver away from other tests.
        LocalBroadcastManager.mInstance = new LocalBroadcastManager(app);
        LocalBroadcastManager.mInstance.mActions.put("BROADCAST_REFRESH", new ArrayList<>(List.of(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.add(intent);
            }
        })));
        fire(1);
        LocalBroadcastManager.mInstance = null;
        assertEquals(1, refreshes.size());
        assertEquals("N", stateOf(1));
        // Trace: the first alarm was set 15 minutes before kickOff; firing it moves the state from
        // A to N and re-arms the alarm at kickOff itself.
        assertEquals(kickOff, alarmOf(1).triggerAtTime);

        fire(1);
        assertEquals("C", stateOf(1));
        // The kick-off fire closes the state to C and schedules nothing more, so no alarm is left
        // for match 1.
        assertEquals(null, alarmOf(1));
        assertEquals("¡Comienza el partido!", notifications.getNotification(1).extras.getString(Notification.EXTRA_TITLE));

        // The final's time is no longer known: its pending alarm still tells, then clears the state.
        db.execSQL("UPDATE partido SET conhora='N', estadoAlarma='N' WHERE fase='5'");
        // Called directly, since no alarm is scheduled for match 28 in this test.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("NOTIFICATION_ID", 28));
        assertTrue(notifications.getNotification(28).extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Por Final: \n"));
        assertEquals("", stateOf(28));
    }

    @Test
    public void bootRearmsTheAlarmsStillAheadAndNotThoseOfMatchesAlreadyStarted() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("notificacion_activa", true).putString("time_before", "15").commit();
        long later = setKickOff(app, 1, System.currentTimeMillis() + 3 * 3600000);
        long soon = setKickOff(app, 2, System.currentTimeMillis() + 10 * 60000);
        setKickOff(app, 3, System.currentTimeMillis() - 3600000);
        // Match 1 gets A, and matches 2 and 3 get N.
        db.execSQL("UPDATE partido SET estadoAlarma=CASE idPartido WHEN 1 THEN 'A' ELSE 'N' END WHERE idPartido<=3");

        // Only the preferences set above supply the 15-minute lead here.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();

        // Match 1 (A) re-arms 15 minutes before kick-off, match 2 (N, 10 minutes ahead) re-arms at
        // kick-off, and match 3, started an hour ago, gets none: two alarms.
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals(later - 15 * 60000, alarmOf(1).triggerAtTime);
        assertEquals(soon, alarmOf(2).triggerAtTime);
    }
}
