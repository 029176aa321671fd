/*
 * Turns a fired match alarm into a posted notification and then advances that match's alarm state.
 * It loads the match row by the id in the intent's "NOTIFICATION_ID" extra, builds the title and
 * text from the phase, team names and local kick-off time, and posts the notification under that
 * id so a later alarm for the same match replaces it. It then rewrites estadoAlarma in the partido
 * table, schedules a follow-up alarm when the state becomes "N", and finally pushes a
 * "BROADCAST_REFRESH" intent to local receivers so open views can reload.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.RecyclerUtils;
import app.common.util.alarm.AlarmScheduler;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.MainActivity;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This class is used to handle alarms that have been triggered
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent)
    {
        final Resources res = context.getResources();


        /** Datos SQLite */
        SQLiteDatabase db = RecyclerUtils.getDatabase(context);

        int idPartido=intent.getIntExtra("NOTIFICATION_ID", 0);
        // The extra column appended after * is the concatenated fecha and hora turned into a
        // local-time string; it is read from index 19 below and later parsed with the "yyyy-MM-dd
        // HH:mm:ss" pattern, so the two must stay in step.
        Cursor c = db.rawQuery("SELECT *, datetime((fecha||hora), 'localtime') FROM partido WHERE idPartido = ? LIMIT 1", new String[]{String.valueOf(idPartido)});
        // The row is assumed to exist; if the id is missing the getters below throw on the empty
        // cursor.
        c.moveToFirst();

        String fase = c.getString(1);
        c.getString(2);
        String equipoLocal = c.getString(6);
        String equipoVisitante = c.getString(7);
        int banderaLocal = c.getInt(8);
        int banderaVisitante = c.getInt(9);
        String conHora = c.getString(17);
        String estadoAlarma = c.getString(18);
        String fechaLocal = c.getString(19);

        c.close();

        NotificationManagerCompat mNotificationManager = new NotificationManagerCompat(context);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Stays null below Android 8.0, where NotificationCompat.Builder ignores the channel id.
        String CHANNEL_ID = null;

        // Crucial channel config for Oreo+.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CHANNEL_ID = "channel_calendario_1";
            // The user-visible name of the channel.
            CharSequence channelName = res.getString(R.string.header_nav_title);
            // The user-visible description of the channel.
            String channelDescription = res.getString(R.string.notificaciones_descrip_chaanel);
            // Whether we want vibration.
            boolean vibrationRequested = prefs.getBoolean("vibrar_ok", false);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Re-creating a channel that already exists does not change its importance or
            // vibration, so a later change to "vibrar_ok" only takes effect on the channel's first
            // creation.
            NotificationChannel chan = new NotificationChannel(CHANNEL_ID, channelName, importance);
            chan.setDescription(channelDescription);
            chan.enableVibration(vibrationRequested);// this allows vibrating (if the pattern is non-null)
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);// hides sensitive content on the lockscreen.
            NotificationManager mNotificationService =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationService.createNotificationChannel(chan);
        }

        // State "A" marks the advance reminder and anything else the kick-off reminder, so the
        // title differs between the two alarms for one match.
        String conjuncionTitle = (estadoAlarma.equals("A")) ? res.getString(R.string.notifiTitle1) : res.getString(R.string.notifiTitle2);

        String[] listCountry = res.getStringArray(R.array.array_countries);
        // Flag values are 1-based positions in array_countries, so 3 maps to listCountry[2]; 0 or
        // less keeps the name stored in the row.
        if(banderaLocal>0)
            equipoLocal = listCountry[(banderaLocal - 1)];

        if(banderaVisitante>0)
            equipoVisitante = listCountry[(banderaVisitante - 1)];

        // Phase codes map to localized titles, e.g. "2" becomes the conjuncion_by text, a space
        // and name_title_fase3; unknown codes give an empty phase so the message starts with ": ".
        switch (fase) {
            case "2":
                fase = context.getResources().getString(R.string.conjuncion_by) + " " + context.getResources().getString(R.string.name_title_fase3);
                break;

            case "3":
                fase = context.getResources().getString(R.string.conjuncion_by) + " " + context.getResources().getString(R.string.name_title_fase4);
                break;

            case "4":
                fase = context.getResources().getString(R.string.conjuncion_by) + " " + context.getResources().getString(R.string.name_title_fase5);
                break;

            case "5":
                fase = context.getResources().getString(R.string.conjuncion_by) + " " + context.getResources().getString(R.string.name_title_fase6);
                break;

            case "1":
                fase = context.getResources().getString(R.string.conjuncion_by) + " " + context.getResources().getString(R.string.name_title_fase1);
                break;
            default:
                fase="";
        }
        fase = fase+": \n";

        StringBuilder mensaje = new StringBuilder();
        // Message layout is phase line, then "Local  VS  Visitante: ", then the formatted date on
        // the last line.
        mensaje.append(fase).append(equipoLocal).append("  VS  ").append(equipoVisitante);
        mensaje.append(": \n");
        // Parse, then format date
        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String fechaTexto;
        try {
            date=sourceFormat.parse(fechaLocal);
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            Boolean horaFormato =  pref.getBoolean("format_hour", true);
            // "format_hour" true selects 24-hour output, so 18:00 shows as "18:00"; false gives
            // "06:00 PM" with the AM/PM marker.
            SimpleDateFormat outputFormat = new SimpleDateFormat(((horaFormato==true) ? "yyyy-MM-dd | HH:mm" : "yyyy-MM-dd | hh:mm aa"));
            fechaTexto = outputFormat.format(date);
        }catch (ParseException e){e.printStackTrace(); fechaTexto = null;}
        mensaje.append(fechaTexto);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // Each text is passed through limitCharSequenceLength, which cuts over-long text to the
        // length the notification framework accepts.
        bigTextStyle.mBigText = NotificationCompat.Builder.limitCharSequenceLength(mensaje.toString());
        bigTextStyle.mBigContentTitle = NotificationCompat.Builder.limitCharSequenceLength(conjuncionTitle);
        bigTextStyle.mSummaryText = NotificationCompat.Builder.limitCharSequenceLength(conjuncionTitle);
        bigTextStyle.mSummaryTextSet = true;

        Intent completeIntent = new Intent(context, MainActivity.class);
        // The match id and the dismiss flag let MainActivity know which notification opened it.
        completeIntent.putExtra("NOTIFICATION_ID", idPartido);
        completeIntent.putExtra("NOTIFICATION_DISMISS", true);

        List<Intent> intents1 = new ArrayList<Intent>();
        ComponentName topActivity = new ComponentName(context, MainActivity.class);
        int insertAt = intents1.size();

        try {
            // Collect the entire parent activity chain, storing into related intents
            while (true) {
                Intent parentIntent = NavUtils.getParentActivityIntent(context, topActivity);

                if (parentIntent == null) {
                    break;
                }

                intents1.add(insertAt, parentIntent);
                topActivity = parentIntent.getComponent();
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }

        // Add the intent that started the task as the top of the stack
        intents1.add(completeIntent);

        // Using the match id as request code keeps one PendingIntent per match;
        // FLAG_UPDATE_CURRENT refreshes the extras when the same match fires again, and
        // FLAG_IMMUTABLE stops receivers from altering them.
        PendingIntent penIntent = PendingIntent.getActivity(context, idPartido, completeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Build the notification
        Bitmap launcher = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

        // Attach the big text style to the builder
        if (mBuilder.mStyle != bigTextStyle) {
            // Linking the style and the builder to each other is what makes the expanded
            // notification show the big text and summary.
            mBuilder.mStyle = bigTextStyle;
            if (bigTextStyle.mBuilder != mBuilder) {
                bigTextStyle.mBuilder = mBuilder;
                mBuilder.setStyle(bigTextStyle);
            }
        }
        mBuilder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(conjuncionTitle);
        mBuilder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(mensaje.toString());
        // Small icon is written straight into the underlying Notification rather than through a
        // setter.
        mBuilder.mNotification.icon = R.mipmap.ic_launcher_round;

        // Shrink the large icon to the allowed size before Android 8.1
        if (launcher != null && Build.VERSION.SDK_INT < 27) {
            // Before API 27 the large icon is shrunk to fit the compat maximum while keeping its
            // aspect ratio: with a 200x100 bitmap and a 100x100 limit the scale is min(0.5, 1.0) =
            // 0.5, giving 100x50; Math.max(1, ...) avoids dividing by a zero dimension.
            Resources iconRes = mBuilder.mContext.getResources();
            int maxWidth = iconRes.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = iconRes.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (launcher.getWidth() > maxWidth || launcher.getHeight() > maxHeight) {
                double scale = Math.min((double) maxWidth / Math.max(1, launcher.getWidth()),
                        (double) maxHeight / Math.max(1, launcher.getHeight()));
                int scaledWidth = (int) Math.ceil(launcher.getWidth() * scale);
                int scaledHeight = (int) Math.ceil(launcher.getHeight() * scale);
                launcher = Bitmap.createScaledBitmap(launcher, scaledWidth, scaledHeight, true);
            }
        }
        mBuilder.mLargeIcon = launcher;
        mBuilder.mContentIntent = penIntent;

        Notification baseNotification = mBuilder.mNotification;
        // Assigning defaults replaces any earlier default flags, leaving only the default light
        // pattern.
        baseNotification.defaults = Notification.DEFAULT_LIGHTS; // LED colour; sound and vibration follow the settings below
        baseNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
        mBuilder.mColor = context.getResources().getColor(R.color.colorPrimary);
        mBuilder.mCategory = Notification.CATEGORY_MESSAGE;
        // Priority and visibility matter only below Android 8.0; on newer versions the channel's
        // importance and lock-screen setting apply.
        mBuilder.mPriority = Notification.PRIORITY_HIGH;
        mBuilder.mVisibility = Notification.VISIBILITY_PUBLIC; //Make visible on the lock screen.

        // Set the ringtone if needed
        if(prefs.getString("notification_ringtone", "content://settings/system/notification_sound").length()>0)
        {
            Uri ringtone = Uri.parse(prefs.getString("notification_ringtone", "content://settings/system/notification_sound"));
            Notification soundNotification = mBuilder.mNotification;
            soundNotification.sound = ringtone;
            soundNotification.audioStreamType = Notification.STREAM_DEFAULT;
            // Audio attributes exist from API 21 and tag the sound as a notification sonification
            // so it follows the notification volume.
            if (Build.VERSION.SDK_INT >= 21) {
                soundNotification.audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
            }
        }

        // Set the vibrations
        if(prefs.getBoolean("vibrar_ok", false)){
            // Durations in milliseconds alternating off and on, starting with a 100 ms delay
            // before the first 200 ms buzz.
            mBuilder.mNotification.vibrate = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};

        }



        Notification notification = mBuilder.build();
        // Only builds that request the support side channel through this extra are handed to it;
        // every other notification is posted directly.
        Bundle extras = NotificationCompat.getExtras(notification);
        boolean useSide = extras != null && extras.getBoolean("android.support.useSideChannel");

        if (useSide) {
            NotificationManagerCompat.NotifyTask sideChannelNotification =
                    new NotificationManagerCompat.NotifyTask(mNotificationManager.mContext.getPackageName(), idPartido, null, notification);
            synchronized (NotificationManagerCompat.sLock) {
                if (NotificationManagerCompat.sSideChannelManager == null) {
                    NotificationManagerCompat.sSideChannelManager = new NotificationManagerCompat.SideChannelManager(mNotificationManager.mContext.getApplicationContext());
                }
                // Message 0 queues the notify task on the side-channel handler; the system copy
                // with the same id is then cancelled so the notification is not shown twice.
                NotificationManagerCompat.sSideChannelManager.mHandler.obtainMessage(0, sideChannelNotification).sendToTarget();
            }
            mNotificationManager.mNotificationManager.cancel(null, idPartido);
        } else {

            // Tag null plus the match id means a new alarm for the same match replaces the earlier
            // notification instead of adding one.
            mNotificationManager.mNotificationManager.notify(null, idPartido, notification);

        }

        // Turn on screen
        if(prefs.getBoolean("led_ok", false)){
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on; the 15000 ms timeout
            // releases the lock on its own since nothing releases it here.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "TAG");
            wakeLock.acquire(15000);
        }

        Calendar cal = null;

        // Only matches with a known time ("S") keep alarms: the advance reminder "A" becomes "N"
        // and gets a second alarm at kick-off, a fired "N" becomes "C" as completed, and timeless
        // matches are cleared to "".
        if(conHora.equals("S")) {

            if(estadoAlarma.equals("A")) {
                estadoAlarma = "N";
                cal = AlarmScheduler.parseCalendar(fechaLocal);
                // Zeroing the seconds makes the follow-up fire on the exact kick-off minute.
                cal.set(Calendar.SECOND, 0);
            }
            else
                estadoAlarma = "C";

        }
        else
           estadoAlarma = "";

        // Succesful agregado de notificación, actualizar de activa a entregada
        db.execSQL("UPDATE partido SET estadoAlarma='"+estadoAlarma+"' WHERE idPartido="+ idPartido);

        // cal is non-null only on the A-to-N path, so this check guards the scheduler from a null
        // calendar.
        if(estadoAlarma.equals("N")) {
            Intent alarmIntent = new Intent(context, AlarmReceiver.class);
            AlarmScheduler.scheduleAlarm(context, alarmIntent, idPartido, cal);
        }

        Intent messageIntent = new Intent("BROADCAST_REFRESH");

        // Local broadcast to refresh the views
        LocalBroadcastManager broadcastManager;
        // Mirrors LocalBroadcastManager.getInstance: the shared instance is created lazily under
        // its lock using the application context so it outlives this receiver.
        synchronized (LocalBroadcastManager.mLock) {
            if (LocalBroadcastManager.mInstance == null) {
                LocalBroadcastManager.mInstance = new LocalBroadcastManager(context.getApplicationContext());
            }
            broadcastManager = LocalBroadcastManager.mInstance;
        }
        // Delivery happens synchronously on this thread while holding the receivers lock, unlike
        // sendBroadcast, which posts to the main looper.
        synchronized (broadcastManager.mReceivers) {
            // Type and scheme are resolved only for the optional debug logging below; matching is
            // done on the action alone.
            String type = messageIntent.resolveTypeIfNeeded(broadcastManager.mAppContext.getContentResolver());
            String scheme = messageIntent.getScheme();
            boolean debug = (messageIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + messageIntent);
            }
            // Receivers registered for "BROADCAST_REFRESH" are looked up by action; a null list
            // means no view is currently listening and nothing is sent.
            ArrayList receivers = broadcastManager.mActions.get(messageIntent.getAction());
            if (receivers != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + receivers);
                }
                if (receivers.size() > 0) {
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter null");
                    }
                    // Receivers are listed under the action they registered for, so each one
                    // takes the intent.
                    for (Object receiver : receivers) {
                        ((BroadcastReceiver) receiver).onReceive(broadcastManager.mAppContext, messageIntent);
                    }
                }
            }
        }



    }


}//ENDCLASS
