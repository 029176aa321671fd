package com.dalvenix.controlderesultadosparalacopaamerica2021.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import app.copa.db.CopaAmericaDbHelper;
import app.model.MatchRecord;
import app.common.util.alarm.AlarmScheduler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * This class is used to receive a signal when the device is rebooted allowing us to reschedule
 * any notifications that need to exist.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Nothing is rescheduled unless notifications are enabled.
        if(pref.getBoolean("notificacion_activa", false)==true) {
            // Minutes of advance warning, stored as a string. A non-numeric value makes parseInt
            // throw.
            String timeBefore = pref.getString("time_before", "0");
            Calendar mCalendar = Calendar.getInstance();
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            String dateNow = dateFormat.format(mCalendar.getTime());
            String dateLeadLimit = "";


            // With time_before "30", dateLeadLimit is now plus 30 minutes. With "0" it stays "",
            // so datetime('') is NULL and the "A" half of the query matches no rows.
            if (Integer.parseInt(timeBefore) > 0) {
                mCalendar.add(Calendar.MINUTE, Integer.parseInt(timeBefore));
                dateLeadLimit = dateFormat.format(mCalendar.getTime());
            }
            CopaAmericaDbHelper mDbHelper = new CopaAmericaDbHelper(context);
            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            ArrayList<MatchRecord> alarmList = new ArrayList<MatchRecord>();
            // The alarms that the reboot cleared and that still lie ahead: the first half selects
            // "N" matches starting after now, the second half "A" matches starting after now plus
            // the advance. UNION drops duplicate rows.
            Cursor cursor = db.rawQuery("select *, datetime((fecha||hora), 'localtime') from partido where datetime((fecha||hora), 'localtime') > datetime('"+dateNow+"') and estadoAlarma='N' and conhora='S' " +
                    "UNION " +
                    "select *, datetime((fecha||hora), 'localtime') from partido where datetime((fecha||hora), 'localtime') > datetime('"+ dateLeadLimit + "') and estadoAlarma='A' and conhora='S';", null );

            if ( cursor.moveToFirst() ) {
                do {
                    MatchRecord mRecord = new MatchRecord();
                    // The column indexes follow the same layout AlarmReceiver reads, with index 19
                    // being the local match time.
                    mRecord.idPartido = cursor.getInt(0);
                    mRecord.fase = cursor.getString(1); // fase
                    cursor.getString(2);
                    mRecord.equipoLocal = cursor.getString(6); // equipoLocal
                    mRecord.equipoVisitante = cursor.getString(7); // equipoVisitante
                    mRecord.banderaLocal = cursor.getInt(8); // banderaLocal
                    mRecord.banderaVisitante = cursor.getInt(9); // banderaVisitante
                    mRecord.conhora = cursor.getString(17); // conhora
                    mRecord.estadoAlarma = cursor.getString(18); // estadoAlarma
                    mRecord.fecha = cursor.getString(19); // fecha
                    alarmList.add(mRecord);

                } while (cursor.moveToNext());
            }
            cursor.close();
            mDbHelper.close();
            if(alarmList.size()>0) {
                // Create the intent to be used when the alarm is triggered
                Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                // A single intent is shared by all the alarms, and each alarm is told apart by its
                // idPartido.
                for(MatchRecord item : alarmList) {
                    Calendar cal = AlarmScheduler.parseCalendar(item.fecha);
                    cal.set(Calendar.SECOND, 0);
                    // "A" alarms fire the advance earlier than the match. For example, a 20:00
                    // match with "15" fires at 19:45. "N" alarms fire at the match time.
                    if(item.estadoAlarma.equals("A"))
                        cal.add(Calendar.MINUTE, -Integer.parseInt(timeBefore));
                    // Create the alarm for the actual event
                    AlarmScheduler.scheduleAlarm(context, alarmIntent, item.idPartido, cal);

                }
            }


        }

    }

}//ENDCLASS
