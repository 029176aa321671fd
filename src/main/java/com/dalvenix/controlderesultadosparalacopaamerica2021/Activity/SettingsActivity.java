/*
 * Hosts the app's preference screens and keeps the match alarms in the local database in step with
 * the notification settings. The header list loads from a resource, and isValidFragment limits
 * which fragments those headers may open. The general fragment clears saved results phase by phase
 * after a confirm dialog. The notification fragment reschedules or cancels per-match alarms
 * through restoreNotifications. restoreNotifications first rewrites each match's estadoAlarma in
 * the partido table, then schedules an alarm for every row not marked 'C'. summaryChangeListener
 * mirrors a preference's value into its summary text.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;
import android.preference.SwitchPreference;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import app.common.util.alarm.AlarmScheduler;
import app.copa.db.CopaAmericaDbHelper;
import app.teams.ui.DelegatingPreferenceActivity;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;
import com.dalvenix.controlderesultadosparalacopaamerica2021.receivers.AlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SettingsActivity extends DelegatingPreferenceActivity {

    /**
     * Shared listener that turns a new value into summary text and always returns true, so the
     * value is still accepted. A ListPreference shows the entry label for the value, or a null
     * summary when the value is not among its entries. Any other non-ringtone preference shows the
     * raw string. A ringtone shows the silent label when empty, its title when RingtoneManager
     * resolves the URI, and a null summary when it does not.
     */
    public static Preference.OnPreferenceChangeListener summaryChangeListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            String stringValue = value.toString();
            CharSequence summary = null;
            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                int index = listPreference.findIndexOfValue(stringValue);
                if (index >= 0) {
                    summary = listPreference.getEntries()[index];
                }
                preference.setSummary(summary);
            } else if (!(preference instanceof RingtonePreference)) {
                preference.setSummary(stringValue);
            } else if (TextUtils.isEmpty(stringValue)) {
                preference.setSummary(R.string.pref_ringtone_silent);
            } else {
                Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext(), Uri.parse(stringValue));
                if (ringtone == null) {
                    preference.setSummary(summary);
                } else {
                    preference.setSummary(ringtone.getTitle(preference.getContext()));
                }
            }
            return true;
        }
    };

    /**
     * Installs the shared listener, then fires it once with the stored string value, defaulting to
     * "", so the summary is correct as soon as the screen opens.
     */
    public static void applyStoredSummary(Preference preference) {
        preference.setOnPreferenceChangeListener(summaryChangeListener);
        summaryChangeListener.onPreferenceChange(preference, PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getString(preference.getKey(), ""));
    }

    /**
     * Rebuilds alarm state for timed matches (conhora='S') and schedules their alarms; minutos
     * must parse as an int. Example with minutos "15" at 18:00: a 17:00 match becomes 'C' and gets
     * no alarm. An 18:10 match is neither past nor after 18:15, so it becomes 'N' and rings at
     * 18:10. A 19:00 match becomes 'A' and rings at 18:45. Ends with a toast on every call.
     */
    public static void restoreNotifications(Context context, String minutos) {
        String leadLimit;
        Calendar calendar = Calendar.getInstance();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
        // A lead of zero or less leaves leadLimit empty, so the 'A' update is skipped and every
        // future timed match gets 'N', ringing at kickoff.
        if (Integer.parseInt(minutos) > 0) {
            calendar.add(Calendar.MINUTE, Integer.parseInt(minutos));
            leadLimit = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
        } else {
            leadLimit = "";
        }
        SQLiteDatabase db = new CopaAmericaDbHelper(context).getWritableDatabase();
        String closedUpdate = "update partido set estadoAlarma='C' where datetime((fecha||hora), 'localtime') <= datetime('" + now + "') and conhora='S'";
        String aheadUpdate = "update partido set estadoAlarma='A' where datetime((fecha||hora), 'localtime') > datetime('" + leadLimit + "') and conhora='S'";
        String kickoffUpdate = "update partido set estadoAlarma='N' where estadoAlarma='' and conhora='S'";
        // Clearing every row first keeps a state from an earlier run from surviving. Without it, a
        // match left at 'A' after the lead was set to 0 would still ring early. Only rows that
        // remain '' after the 'C' and 'A' updates become 'N'.
        db.execSQL("update partido set estadoAlarma=''");
        db.execSQL(closedUpdate);
        if (!leadLimit.equals("")) {
            db.execSQL(aheadUpdate);
        }
        db.execSQL(kickoffUpdate);
        // The computed local kickoff is appended after the table's own columns. The loop reads it
        // as column 19, reads column 18 as estadoAlarma and reads column 0 as the match id.
        Cursor cursor = db.rawQuery("SELECT *, datetime((fecha||hora), 'localtime') FROM partido where conhora='S' and estadoAlarma!='C'", null);
        if (cursor.moveToFirst()) {
            do {
                int idPartido = Integer.parseInt(cursor.getString(0));
                Intent intent = new Intent(context, AlarmReceiver.class);
                Calendar alarmTime = AlarmScheduler.parseCalendar(cursor.getString(19));
                // Seconds are zeroed so the alarm fires on the minute boundary.
                alarmTime.set(Calendar.SECOND, 0);
                if (cursor.getString(18).equals("A")) {
                    alarmTime.add(Calendar.MINUTE, -Integer.parseInt(minutos));
                }
                // The match id goes with each alarm. The cancel path in
                // NotificationPreferenceFragment uses the same id as the PendingIntent request
                // code to find it again.
                AlarmScheduler.scheduleAlarm(context, intent, idPartido, alarmTime);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        Toast.makeText(context, R.string.alert_notifi_restore, Toast.LENGTH_SHORT).show();
    }

    /**
     * On Lollipop and later, colours the status bar with the primary dark colour. It also shows
     * the action bar's up arrow when the delegate provides an action bar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        ActionBar actionBar = getDelegate().getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    /**
     * Home is always consumed: if the superclass did not handle it, MainActivity is started
     * instead. Other items return the superclass result unchanged.
     */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        int id = item.getItemId();
        boolean result = super.onMenuItemSelected(featureId, item);

        if (id == android.R.id.home) {
            if (!result) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                startActivity(mainIntent);
            }
            return true;
        }
        return result;
    }

    /**
     * Turns the toolbar home item into a back press and passes other items to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * Two-pane layout only on extra-large screens, where the masked size class is XLARGE or above.
     */
    @Override
    public boolean onIsMultiPane() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Only these three fragment class names may be opened from a header; any other name is
     * rejected.
     */
    @Override
    public boolean isValidFragment(String fragmentName) {
        return PreferenceFragment.class.getName().equals(fragmentName)
                || GeneralPreferenceFragment.class.getName().equals(fragmentName)
                || NotificationPreferenceFragment.class.getName().equals(fragmentName);
    }

    /**
     * Shows the general preferences and hosts the "mantenimiento" list, which wipes saved match
     * data for the chosen phase range.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class GeneralPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_general);
            setHasOptionsMenu(true);
            // The listener returns true right after showing the dialog, so the chosen value is
            // stored whether the user then answers yes or no.
            ListPreference maintenancePref = (ListPreference) findPreference("mantenimiento");

            if (maintenancePref != null)
                maintenancePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(final Preference preference, Object newValue) {
                        // List values are "1" to "5" and index the titles one lower. For example,
                        // "3" shows items[2] in the question.
                        final String[] items = getActivity().getResources().getStringArray(R.array.pref_mantenimiento_titles);
                        final String message = getActivity().getResources().getString(R.string.alert_delete_mantenimiento) +
                                " " + items[(Integer.parseInt(newValue.toString())) - 1] + "?";
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(getActivity().getString(R.string.rpta_yes), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        try {
                                            boolean valor = false;
                                            Activity activity = getActivity();
                                            // What each option clears: "1" wipes every score,
                                            // scorer, penalty and group-placing field, resets
                                            // teams for phases above 1 and empties sorteo. "2" and
                                            // "3" clear results from that phase on and teams from
                                            // the next phase on. "4" and "5" clear only that
                                            // phase's scores.
                                            SQLiteDatabase writableDatabase = new CopaAmericaDbHelper(activity).getWritableDatabase();
                                            String opc = newValue.toString();

                                            // Any failure here (invalid option or SQL error) shows the error toast
                                            try {
                                                Integer.parseInt(opc);

                                                if (opc.equals("1")) {
                                                    writableDatabase.execSQL("UPDATE partido SET marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', grupoclasif1='', grupoclasif2=''");
                                                    writableDatabase.execSQL("UPDATE partido SET idCountry1=0, idCountry2=0 WHERE cast(fase as integer)>1");
                                                    try {
                                                        // A failure of this delete alone is swallowed, so
                                                        // option "1" still reports success.
                                                        writableDatabase.execSQL("DELETE FROM sorteo");
                                                    } catch (Exception e) {
                                                    }
                                                }
                                                if (opc.equals("2")) {
                                                    writableDatabase.execSQL("UPDATE partido SET marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', grupoclasif1='', grupoclasif2='' WHERE cast(fase as integer)>=2");
                                                    writableDatabase.execSQL("UPDATE partido SET idCountry1=0, idCountry2=0 WHERE cast(fase as integer)>2");
                                                }
                                                if (opc.equals("3")) {
                                                    writableDatabase.execSQL("UPDATE partido SET marcador1='', marcador2='', goleadores1='', goleadores2='', penales='' WHERE cast(fase as integer)>=3");
                                                    writableDatabase.execSQL("UPDATE partido SET idCountry1=0, idCountry2=0 WHERE cast(fase as integer)>3");
                                                }
                                                if (opc.equals("4"))
                                                    writableDatabase.execSQL("UPDATE partido SET marcador1='', marcador2='', goleadores1='', goleadores2='', penales='' WHERE fase='4'");

                                                if (opc.equals("5"))
                                                    writableDatabase.execSQL("UPDATE partido SET marcador1='', marcador2='', goleadores1='', goleadores2='', penales='' WHERE fase='5'");

                                                // Reached only if every statement for the chosen
                                                // option ran without error. A numeric value outside
                                                // 1 to 5 changes nothing yet still shows the success
                                                // toast.
                                                valor = true;
                                            } catch (Exception e) {
                                            }

                                            if (valor) {
                                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.message_toast_remove_fase), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG).show();
                                            }
                                        } catch (Exception ex) {
                                        }
                                    }
                                })
                                .setNegativeButton(getActivity().getString(R.string.rpta_no), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();

                        return true;
                    }
                });
        }

        /**
         * Home reopens SettingsActivity instead of popping the fragment.
         */
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the notification preferences and keeps the scheduled alarms consistent with the on/off
     * switch and the lead time.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class NotificationPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_notification);
            setHasOptionsMenu(true);
            // Both summaries are filled from stored values now. The listener set here on
            // time_before is then replaced by the one installed below, so it only supplies the
            // initial summary.
            applyStoredSummary(findPreference("notification_ringtone"));
            applyStoredSummary(findPreference("time_before"));
            // Switching on reschedules with the stored lead, defaulting to "0". Switching off
            // cancels the alarm of every match row, timed or not.
            SwitchPreference switchPreference = (SwitchPreference) findPreference("notificacion_activa");

            if (switchPreference != null)
                switchPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // The new switch value arrives as a Boolean, so its string form is "true"
                        // or "false".
                        if (newValue.toString().equals("true")) {
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                            String minutos = sharedPreferences.getString("time_before", "0");
                            restoreNotifications(getActivity(), minutos);
                        } else {
                            Activity activity = getActivity();
                            CopaAmericaDbHelper copaAmericaDbHelper = new CopaAmericaDbHelper(activity);
                            SQLiteDatabase db = copaAmericaDbHelper.getWritableDatabase();
                            String consulta = "SELECT * FROM partido";
                            Cursor cursor = db.rawQuery(consulta, null);
                            // Cancel the alarm of every match
                            if (cursor.moveToFirst()) {
                                do {
                                    int idPartido = Integer.parseInt(cursor.getString(0));
                                    Intent alarmIntent = new Intent(getActivity(), AlarmReceiver.class);
                                    Context mContext = getActivity();
                                    AlarmManager alarm = (AlarmManager) mContext.getSystemService(
                                            Context.ALARM_SERVICE);
                                    // Android matches the PendingIntent by request code and
                                    // intent, so this rebuilds the same broadcast identity used
                                    // when scheduling and cancels the alarm behind it.
                                    alarm.cancel(PendingIntent.getBroadcast(mContext, idPartido, alarmIntent,
                                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                            copaAmericaDbHelper.close();
                            Toast.makeText(getActivity(), R.string.notifications_cancel, Toast.LENGTH_LONG).show();
                        }
                        return true;
                    }
                });

            // The new value is passed straight to restoreNotifications. The preference is only
            // saved after this listener returns true, so reading it from SharedPreferences here
            // would still give the old lead.
            final ListPreference timeBeforePref = (ListPreference) findPreference("time_before");

            if (timeBeforePref != null)
                timeBeforePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {

                        // Looks up the label for the new value in pref_sync_frequency_titles at
                        // the position of that value in the list.
                        int index = timeBeforePref.findIndexOfValue(newValue.toString());
                        preference.setSummary(getActivity().getResources().
                                getStringArray(R.array.pref_sync_frequency_titles)[index]);
                        restoreNotifications(getActivity(), newValue.toString());
                        return true;
                    }
                });
        }

        /**
         * Same home handling as the general fragment: reopen SettingsActivity.
         */
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each header's fragment must also pass isValidFragment, or the framework will not open it.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.pref_headers, target);
    }
}
