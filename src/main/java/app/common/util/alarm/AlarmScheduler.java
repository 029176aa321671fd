/*
 * Turns a stored match date string into a Calendar and sets a one-shot broadcast alarm for a match
 * at that time. parseCalendar yields the time that scheduleAlarm takes. scheduleAlarm copies the
 * caller's intent, tags the copy with the match id and hands it to AlarmManager, using the same id
 * as the request code. The two methods share no state and can be called in any order.
 */
package app.common.util.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Match alarms: one broadcast alarm per match, keyed by the match id.
 */
public class AlarmScheduler {

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" (slashes also accepted). On a parse error the calendar keeps the
     * current time.
     */
    public static Calendar parseCalendar(String text) {
        // Starting from the current time is what makes a failed parse return now instead of null.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            cal.setTime(format.parse(text.replace("/", "-")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal;
    }

    /**
     * Sets an alarm at the given time that delivers the intent, carrying the match id as
     * NOTIFICATION_ID. The match id is the request code, so the settings screen can cancel it and a
     * new alarm for the same match replaces the old one. The extra goes on a copy, because callers
     * may reuse one intent for several matches.
     */
    public static void scheduleAlarm(Context context, Intent intent, int idPartido, Calendar time) {
        Intent alarmIntent = new Intent(intent);
        alarmIntent.putExtra("NOTIFICATION_ID", idPartido);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, idPartido, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP reads the Calendar's epoch milliseconds as wall-clock time and wakes the
        // device to deliver the broadcast.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
    }
}
