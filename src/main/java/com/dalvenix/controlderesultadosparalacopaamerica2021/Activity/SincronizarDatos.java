/*
 * Provides the screen that downloads match results and the draw from a remote JSON source, plus
 * static helpers that rebuild match alarms. The sync button is enabled only when
 * countPendingMatches finds unfinished work and a network is connected. A click checks both again
 * and asks for confirmation. Confirming queues two Volley GET requests, for partido and sorteo,
 * under a base URL taken from preferences; the listed callback classes handle their responses.
 * scheduleAlarms repeats the alarm-state rebuild used in the settings screen without a toast. The
 * activity also loads a banner ad.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import app.common.util.alarm.AlarmScheduler;
import app.copa.db.CopaAmericaDbHelper;
import app.listeners.DrawSaveCallback;
import app.listeners.EmptyErrorCallback;
import app.listeners.SyncErrorCallback;
import app.listeners.SyncResultsCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;
import com.dalvenix.controlderesultadosparalacopaamerica2021.receivers.AlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SincronizarDatos extends AppCompatActivity {

    /**
     * Hidden in the layout until an ad actually loads.
     */
    public AdView adView;
    public Button syncButton;
    /**
     * Created on first sync and reused by later ones.
     */
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sincronizar_datos);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.mipmap.ic_action_back);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        syncButton = findViewById(R.id.btnSincronizar);

        // Any failure while checking leaves the button as laid out and shows the no-internet
        // toast.
        try {
            if (countPendingMatches() > 0) {
                if (!isNetworkAvailable(this)) {
                    syncButton.setEnabled(false);
                    syncButton.setBackgroundColor(getResources().getColor(R.color.md_grey_300));
                    Toast.makeText(this, getResources().getString(R.string.msje_no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    syncButton.setEnabled(true);
                    syncButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                }
            } else {
                syncButton.setEnabled(false);
                syncButton.setBackgroundColor(getResources().getColor(R.color.md_grey_300));
            }
        } catch (Exception ex) {
            Toast.makeText(this, getResources().getString(R.string.msje_no_internet), Toast.LENGTH_SHORT).show();
        }

        syncButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Both conditions are checked again because data or connectivity may have changed
                // since onCreate. With no pending matches the click does nothing.
                if (countPendingMatches() > 0) {
                    if (isNetworkAvailable(SincronizarDatos.this)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SincronizarDatos.this);
                        String message = getBaseContext().getResources().getString(R.string.alert_sincronizar);
                        builder.setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(getBaseContext().getString(R.string.rpta_yes), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        sincronizarDatos();
                                    }
                                })
                                .setNegativeButton(getBaseContext().getString(R.string.rpta_no), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        Toast.makeText(SincronizarDatos.this, getResources().getString(R.string.msje_no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Cargar publicidad
        adView = findViewById(R.id.adView);
        // Only a successful load has an effect: it makes a GONE banner visible.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLoaded() {
                if (adView.getVisibility() == View.GONE) {
                    adView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClosed() {
            }
        });

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
        // Fin - Cargar publicidad
    }

    /**
     * The first call creates the queue and later calls reuse it. The two requests run independently, so the match and draw
     * responses can arrive in either order.
     */
    private void sincronizarDatos() {
        try {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
            // Both endpoints append a table name and ".json" to the base taken from the "sync_url"
            // preference. The fallback applies when that preference was never set.
            String base = PreferenceManager.getDefaultSharedPreferences(this).getString("sync_url", "https://control-copa-america-2021-default-rtdb.firebaseio.com");

            JsonArrayRequest request = new JsonArrayRequest(base + "/partido.json",
                    new SyncResultsCallback(SincronizarDatos.this), new SyncErrorCallback(SincronizarDatos.this));

            JsonArrayRequest requestSort = new JsonArrayRequest(base + "/sorteo.json",
                    new DrawSaveCallback(SincronizarDatos.this), new EmptyErrorCallback(SincronizarDatos.this));

            // The two requests are queued one after the other, and each has its own success and
            // error callbacks.
            requestQueue.add(request);
            requestQueue.add(requestSort);
        } catch (Exception ex) {
            Toast.makeText(SincronizarDatos.this, getResources().getString(R.string.msje_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts matches whose local kickoff was at least 110 minutes ago and whose marcador1 is still
     * empty, then adds every row with conhora='N'. Example at 20:00: the cutoff is 18:10, so an
     * unscored 18:00 match counts and an 18:30 one does not. Any exception returns whatever was
     * counted so far, which is 0 if the first query fails.
     */
    public int countPendingMatches() {
        int contar = 0;
        try {
            Context mContext = SincronizarDatos.this;
            CopaAmericaDbHelper copaAmericaDbHelper = new CopaAmericaDbHelper(mContext);
            SQLiteDatabase database = copaAmericaDbHelper.getWritableDatabase();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, -110);
            String queryText = "SELECT * FROM partido WHERE datetime((fecha||hora), 'localtime')<=datetime('" + formatDateTime(calendar) + "') and marcador1='' ";
            Cursor cursor = database.rawQuery(queryText, null);
            cursor.moveToFirst();
            contar = cursor.getCount();

            Cursor cursorNH = database.rawQuery("SELECT * FROM partido where conhora='N'", null);
            cursorNH.moveToFirst();
            contar += cursorNH.getCount();
            cursor.close();
            cursorNH.close();
            copaAmericaDbHelper.close();
        } catch (Exception ex) {
        }

        return contar;
    }

    /**
     * Same state rebuild and scheduling as SettingsActivity.restoreNotifications, but without the
     * toast, and it takes minutos first. With minutos "0", no row becomes 'A', so every future
     * timed match rings at kickoff.
     */
    public static void scheduleAlarms(String minutos, Context context) {
        String leadLimit;
        Calendar calendar = Calendar.getInstance();
        String now = formatDateTime(calendar);
        if (Integer.parseInt(minutos) > 0) {
            calendar.add(Calendar.MINUTE, Integer.parseInt(minutos));
            leadLimit = formatDateTime(calendar);
        } else {
            leadLimit = "";
        }
        SQLiteDatabase database = new CopaAmericaDbHelper(context).getWritableDatabase();
        String closedUpdate = "update partido set estadoAlarma='C' where datetime((fecha||hora), 'localtime') <= datetime('" + now + "') and conhora='S'";
        String aheadUpdate = "update partido set estadoAlarma='A' where datetime((fecha||hora), 'localtime') > datetime('" + leadLimit + "') and conhora='S'";
        String kickoffUpdate = "update partido set estadoAlarma='N' where estadoAlarma='' and conhora='S'";
        database.execSQL("update partido set estadoAlarma=''");
        database.execSQL(closedUpdate);
        // An empty leadLimit means no lead, so no match is moved to the early-alarm state.
        if (!leadLimit.equals("")) {
            database.execSQL(aheadUpdate);
        }
        database.execSQL(kickoffUpdate);
        String consulta = "SELECT *, datetime((fecha||hora), 'localtime') FROM partido where conhora='S' and estadoAlarma!='C'";
        Cursor cursor = database.rawQuery(consulta, null);
        if (cursor.moveToFirst()) {
            do {
                int idPartido = Integer.parseInt(cursor.getString(0));
                Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                // Column 19 is the appended local kickoff and column 18 is estadoAlarma; an 'A'
                // row rings minutos earlier.
                Calendar alarmTime = AlarmScheduler.parseCalendar(cursor.getString(19));
                alarmTime.set(Calendar.SECOND, 0);
                if (cursor.getString(18).equals("A")) {
                    alarmTime.add(Calendar.MINUTE, -Integer.parseInt(minutos));
                }
                AlarmScheduler.scheduleAlarm(context, alarmIntent, idPartido, alarmTime);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
    }

    /**
     * Gives the "yyyy-MM-dd HH:mm:ss" text that the queries pass to SQLite's datetime().
     */
    public static String formatDateTime(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Goes through the dispatcher so any registered back callbacks run before the activity
        // finishes.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * True as soon as any network reported by ConnectivityManager is CONNECTED. Any exception is
     * printed and the result stays false, so the returned Boolean is never null.
     */
    public Boolean isNetworkAvailable(Context context) {
        Boolean result = false;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
            for (int i = 0; i < netInfo.length; i++) {
                if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    result = true;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }
}
