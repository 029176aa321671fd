/*
 * Builds the app's main screen: a toolbar with a navigation drawer, a bottom bar and a fragment
 * container. It picks the opening fragment by comparing now with the first and last match times
 * read from the local partido table. The drawer and the bottom bar both turn item ids into a
 * position, which showFragment turns into a fragment swap; drawer items without a position start
 * other activities. Unless the stored first-run flag is already -1, it sets that flag and
 * schedules match alarms through scheduleAlarms. It then runs the ads setup, loads a banner and
 * forwards notification dismiss taps to a receiver.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import b.b0.l;

import app.copa.db.CopaAmericaDbHelper;
import app.country.ui.DailyMatchesFragment;
import app.country.ui.FinalFragment;
import app.country.ui.GroupsFragment;
import app.country.ui.MatchesFragment;
import app.country.ui.RefereeAssistantFragment;
import app.country.ui.RefereeFragment;
import app.country.ui.RefereeSupportAssistantFragment;
import app.country.ui.RefereeSupportFragment;
import app.country.ui.ScorersFragment;
import app.country.ui.SemifinalFragment;
import app.country.ui.ThirdPlaceFragment;
import app.country.ui.VarRefereeFragment;
import app.listeners.CancelDialogListener;
import app.listeners.OpenSyncActivityListener;

import c.d.b.a.e.a.an2;
import c.d.b.a.e.a.cn2;
import c.d.b.a.e.a.dn2;
import c.d.b.a.e.a.fn2;
import c.d.b.a.e.a.ik;
import c.d.b.a.e.a.k0;
import c.d.b.a.e.a.mk2;
import c.d.b.a.e.a.ra;
import c.d.b.a.e.a.ya;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Clases.BottomNavigationViewBehavior;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;
import com.dalvenix.controlderesultadosparalacopaamerica2021.receivers.AlarmReceiver;
import com.dalvenix.controlderesultadosparalacopaamerica2021.receivers.DismissReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Public so that code holding this activity can reach the toolbar set as the support action
     * bar.
     */
    public Toolbar toolbar;
    /**
     * Banner view that the ad listener in onCreate makes visible once an ad has loaded.
     */
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.setStatusBarBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // The steps after the toggle is built place the arrow and its content description by hand
        // from the drawer's current state, so the icon is right even when the activity starts with
        // the drawer already open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Slider position 1.0 draws the arrow fully turned (drawer open) and 0.0 draws the
        // hamburger (drawer closed).
        toggle.setPosition(drawer.isDrawerOpen(Gravity.START) ? 1.0f : 0.0f);
        DrawerArrowDrawable drawerArrow = toggle.mSlider;
        int res = drawer.isDrawerOpen(Gravity.START) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
        // The warning is logged at most once per toggle, because the flag is set right after
        // logging.
        if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.mWarnedForDisplayHomeAsUp = true;
        }
        toggle.mActivityImpl.setActionBarUpIndicator(drawerArrow, res);


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Calendar calendarActual = Calendar.getInstance();
        ActionBar actionBar = getSupportActionBar();

        CopaAmericaDbHelper copaAmericaDbHelper = new CopaAmericaDbHelper(this);
        SQLiteDatabase db = copaAmericaDbHelper.getWritableDatabase();

        String fechaInicioFinal = "";
        try {
            // datetime(..., 'localtime') reads the joined fecha and hora as UTC and returns local
            // time as "yyyy-MM-dd HH:mm:ss", which is the pattern parseCalendar expects.
            Cursor fila = db.rawQuery("SELECT datetime((fecha||hora), 'localtime') FROM partido WHERE idPartido=1", null);
            fila.moveToFirst();

            Cursor fila2 = db.rawQuery("SELECT datetime((fecha||hora), 'localtime') FROM partido WHERE  idPartido=28", null);
            fila2.moveToFirst();

            // Rows 1 and 28 are joined as "start|final" so both times travel in one string, which
            // is split apart below.
            fechaInicioFinal = fila.getString(0)+"|"+fila2.getString(0);
            fila.close();
            fila2.close();
        } catch (Exception e){
        }
        copaAmericaDbHelper.close();

        String[] arrFechaInicioFinal = fechaInicioFinal.split("\\|");

        Calendar calendarInicio = parseCalendar(arrFechaInicioFinal[0]);
        // Cutting both ends to midnight turns the test below into a day test: a start at 21:00
        // becomes 00:00 of that day.
        calendarInicio.set(Calendar.HOUR_OF_DAY, 0);
        calendarInicio.set(Calendar.MINUTE, 0);

        Calendar calendarFinal = parseCalendar(arrFechaInicioFinal[1]);
        calendarFinal.set(Calendar.HOUR_OF_DAY, 0);
        calendarFinal.set(Calendar.MINUTE, 0);

        // Groups show before the start day begins, and also from midnight of the final's day on;
        // only in between does the daily matches fragment open, with its drawer item checked.
        if(calendarInicio.after(calendarActual) || !calendarFinal.after(calendarActual)){
            showFragment(0);
            actionBar.setTitle(R.string.title_nav_1);
        } else{
            showFragment(5);
            actionBar.setTitle(R.string.title_partidos_por_fecha);
            navigationView.setCheckedItem(R.id.nav_partidos_hoy);
        }

        BottomNavigationView navView = findViewById(R.id.navigationView);
        // The cast needs the bottom bar to be a direct child of a CoordinatorLayout; otherwise a
        // ClassCastException ends onCreate here.
        CoordinatorLayout.LayoutParams layoutParams=(CoordinatorLayout.LayoutParams) navView.getLayoutParams();
        layoutParams.setBehavior(new BottomNavigationViewBehavior());

        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The position values must match the cases in showFragment. An unlisted item id
                // falls through to 0 with an empty title.
                int position = 0;
                String toolbarTitle = "";

                switch (item.getItemId()) {
                    case R.id.nav_grupos:
                        position = 0;
                        toolbarTitle = getResources().getString(R.string.title_nav_1);
                        break;
                    case R.id.nav_partidos:
                        position = 1;
                        toolbarTitle = getResources().getString(R.string.title_nav_2);
                        break;
                    case R.id.nav_semifinal:
                        position = 2;
                        toolbarTitle = getResources().getString(R.string.title_nav_3);
                        break;
                    case R.id.nav_tercer_puesto:
                        position = 3;
                        toolbarTitle = getResources().getString(R.string.title_nav_5);
                        break;
                    case R.id.nav_final:
                        position = 4;
                        toolbarTitle = getResources().getString(R.string.title_nav_4);
                        break;
                    case R.id.nav_partidos_por_fecha:
                        position = 5;
                        toolbarTitle = getResources().getString(R.string.title_partidos_por_fecha);
                        break;
                    case R.id.nav_goleadores:
                        position = 6;
                        toolbarTitle = getResources().getString(R.string.title_menu_goleadores);
                        break;
                }

                showFragment(position);

                ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle(toolbarTitle);

                // Keeps the drawer's checked item in step with the bottom bar, since both menus
                // use the same ids for the shared screens.
                navigationView.setCheckedItem(item.getItemId());

                return true;
            }
        });

        // app_first_time defaults to 0 on a fresh install. A read of -1 means the flag has been
        // set before; any other value is a stored value not yet replaced by -1.
        SharedPreferences sp = this.getSharedPreferences("MyAPP", MODE_PRIVATE);
        int appFirstTime = sp.getInt("app_first_time", 0);
        int firstTime;
        if(appFirstTime == -1) {
            firstTime = 1;
        } else {
            // The flag becomes -1 before the alarms are scheduled, so the first-run branch below
            // runs only on the launch that finds 0 and never again.
            sp.edit().putInt("app_first_time", -1).apply();
            if(appFirstTime == 0) {
                firstTime = 0; //App has run for the first time.
            } else {
                firstTime = 2;
            }
        }

        // firstTime 0 schedules alarms and may offer a data sync. Value 2 only schedules alarms.
        // Value 1 does neither.
        if(firstTime == 0){
            scheduleAlarms();

            String strFechaInicioTorneo = arrFechaInicioFinal[0];

            // Slices the "yyyy-MM-dd HH:mm:ss" start string by position; the month gets 1 taken
            // off because Calendar months count from 0, so "06" becomes 5.
            int anioInicioTorneo = Integer.parseInt(strFechaInicioTorneo.substring(0, 4));
            int mesInicioTorneo = Integer.parseInt(strFechaInicioTorneo.substring(5, 7)) - 1;
            int diaInicioTorneo = Integer.parseInt(strFechaInicioTorneo.substring(8, 10));

            Calendar calendarHoy = Calendar.getInstance();
            Calendar calendarInicioTorneo = Calendar.getInstance();

            calendarHoy.set(Calendar.HOUR_OF_DAY, 0);
            calendarHoy.set(Calendar.MINUTE, 0);
            calendarHoy.set(Calendar.SECOND, 0);
            calendarInicioTorneo.set(Calendar.YEAR, anioInicioTorneo);
            calendarInicioTorneo.set(Calendar.MONTH, mesInicioTorneo);
            calendarInicioTorneo.set(Calendar.DAY_OF_MONTH, diaInicioTorneo);
            calendarInicioTorneo.set(Calendar.HOUR_OF_DAY, 0);
            calendarInicioTorneo.set(Calendar.MINUTE, 0);
            calendarInicioTorneo.set(Calendar.SECOND, 0);

            // The sync prompt appears only when today's midnight is later than the start day's
            // midnight, that is, when the app is first run after the tournament has begun.
            if(calendarHoy.after(calendarInicioTorneo)){

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.alert_sincroniz_descripcion))
                        .setTitle(getResources().getString(R.string.alert_sincroniz_title))
                        .setPositiveButton(getString(R.string.rpta_aceptar), new OpenSyncActivityListener(this))
                        .setNegativeButton(getString(R.string.rpta_cancelar), new CancelDialogListener(this));

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }

        if(firstTime == 2){
            scheduleAlarms();
        }

        // The completion callback is empty, so nothing here waits on or reacts to the end of the
        // ads setup.
        OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        };
        an2 e = an2.e();
        // The checks and the listener registration run while the lock on e.b_4 is held, so two
        // callers cannot both reach the setup branch. That branch sets e.d before doing any work,
        // so a later call takes the first branch and only adds its listener.
        synchronized (e.b_4) {
            if (e.d) {
                an2.e().a.add(initializationListener);
            } else if (e.e) {
                e.a();
            } else {
                e.d = true;
                an2.e().a.add(initializationListener);
                try {
                    if (ra.b == null) {
                        ra.b = new ra();
                    }
                    ra.b.a(this, null);
                    e.d(this);
                    e.c_4.G0(e.new a_2(null));
                    e.c_4.J4(new ya());
                    e.c_4.K();
                    e.c_4.t6(null, new ObjectWrapper<>(new dn2(e, this)));
                    k0.a(this);
                    if (!mk2.j.f.a(k0.R2).booleanValue()) {
                        if (!e.b().endsWith("0")) {
                            l.r2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            e.h = new fn2(e);
                            ik.b.post(new cn2(e, initializationListener));
                        }
                    }
                } catch (RemoteException e2) {
                    l.h2("MobileAdsSettingManager initialization failed", e2);
                }
            }
        }
        adView = findViewById(R.id.adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner can start hidden in the layout; it is shown only once an ad has
                // actually loaded. The other callbacks do nothing.
                if(adView.getVisibility() == View.GONE){
                    adView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {

            }

            @Override
            public void onAdImpression() {

            }
        });
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        final AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);

        Intent intent = getIntent();
        // The default of 0 is sent on when the extra is missing; that only matters if the dismiss
        // flag is set.
        int notificationId = intent.getIntExtra("NOTIFICATION_ID", 0);
        boolean isDismissButton = intent.getBooleanExtra("NOTIFICATION_DISMISS", false);

        // When the activity was opened from a notification's dismiss button, the id goes to
        // DismissReceiver through an explicit broadcast.
        if (isDismissButton) {
            Intent dismiss_intent = new Intent().setClass(this, DismissReceiver.class);
            dismiss_intent.putExtra("NOTIFICATION_ID", notificationId);
            this.sendBroadcast(dismiss_intent);
        }

    }

    /**
     * Marks every timed match (conhora='S') with an alarm status and schedules one alarm for each
     * match not yet started. The lead time comes from the default preferences. The status is 'C'
     * for started, 'A' for alarm before the kickoff, and 'N' for alarm at kickoff.
     */
    public final void scheduleAlarms(){
        Context context = getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // time_before holds a number of minutes as a string; "0" means no alarm ahead of kickoff.
        String timeBefore = preferences.getString("time_before", "0");

        Calendar calendarActual = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String strFechaCalendar = sdf.format(calendarActual.getTime());

        String strFechaAlarma = "";

        // With a lead of 0 or less, strFechaAlarma stays empty, no row becomes 'A', and every
        // upcoming timed match gets 'N'.
        int minutoAlarma = Integer.parseInt(timeBefore);

        if(minutoAlarma > 0){
            calendarActual.add(Calendar.MINUTE, Integer.parseInt(timeBefore));
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            strFechaAlarma = sdf.format(calendarActual.getTime());
        }

        CopaAmericaDbHelper copaAmericaDbHelper = new CopaAmericaDbHelper(context);
        SQLiteDatabase db = copaAmericaDbHelper.getWritableDatabase();

        // Clearing every status first is what lets the last update find the leftover rows by their
        // empty status.
        db.execSQL("update partido set estadoAlarma=''");
        // Both sides of each comparison are local-time strings of the same pattern, so the text
        // comparison orders them by time.
        db.execSQL("update partido set estadoAlarma='C' where datetime((fecha||hora), 'localtime') <= datetime('"+strFechaCalendar+"') and conhora='S'");
        if(!strFechaAlarma.equals(""))
            db.execSQL("update partido set estadoAlarma='A' where datetime((fecha||hora), 'localtime') > datetime('"+strFechaAlarma+"') and conhora='S'");
        // Rows still empty here are timed matches that start after now but no later than now plus
        // the lead. Example with a 30-minute lead at 18:00: a 18:20 kickoff gets 'N' and an 19:00
        // kickoff gets 'A'.
        db.execSQL("update partido set estadoAlarma='N' where estadoAlarma='' and conhora='S'");

        // SELECT * followed by the extra datetime column is why index 19 below holds the local
        // kickoff and index 18 holds the status.
        Cursor fila = db.rawQuery("SELECT *, datetime((fecha||hora), 'localtime') FROM partido where conhora='S' and estadoAlarma!='C'", null);
        if (fila.moveToFirst()) {
            do {
                int idPartido = Integer.parseInt(fila.getString(0));
                Intent intent = new Intent(getBaseContext(), AlarmReceiver.class);

                Calendar calendar = app.common.util.alarm.AlarmScheduler.parseCalendar(fila.getString(19));
                calendar.set(Calendar.SECOND, 0);

                // Only 'A' rows are moved earlier by the lead. In the example, the 19:00 match
                // rings at 18:30, while the 'N' match at 18:20 rings at its kickoff, since the
                // lead would land in the past.
                if(fila.getString(18).equals("A")){
                    calendar.add(Calendar.MINUTE, -Integer.parseInt(timeBefore));
                }

                // The match id is passed along with a fresh intent for each row, one call per
                // match.
                app.common.util.alarm.AlarmScheduler.scheduleAlarm(getBaseContext(), intent, idPartido, calendar);

            } while (fila.moveToNext());
        }
        fila.close();
        copaAmericaDbHelper.close();
    }

    /**
     * Only positions 0–11 build a fragment (7–11 are the referee lists); any other value returns
     * without touching the fragment container.
     */
    public void showFragment(int position){

        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = null;
        FragmentTransaction transaction = null;

        switch (position) {
            case 0:
                transaction = fragmentManager.beginTransaction();
                fragment = new GroupsFragment();
                break;
            case 1:
                transaction = fragmentManager.beginTransaction();
                fragment = new MatchesFragment();
                break;
            case 2:
                transaction = fragmentManager.beginTransaction();
                fragment = new SemifinalFragment();
                break;
            case 3:
                transaction = fragmentManager.beginTransaction();
                fragment = new ThirdPlaceFragment();
                break;
            case 4:
                transaction = fragmentManager.beginTransaction();
                fragment = new FinalFragment();
                break;
            case 5:
                transaction = fragmentManager.beginTransaction();
                fragment = new DailyMatchesFragment();
                break;
            case 6:
                transaction = fragmentManager.beginTransaction();
                fragment = new ScorersFragment();
                break;
            case 7:
                transaction = fragmentManager.beginTransaction();
                fragment = new RefereeFragment();
                break;
            case 8:
                transaction = fragmentManager.beginTransaction();
                fragment = new RefereeAssistantFragment();
                break;
            case 9:
                transaction = fragmentManager.beginTransaction();
                fragment = new RefereeSupportFragment();
                break;
            case 10:
                transaction = fragmentManager.beginTransaction();
                fragment = new RefereeSupportAssistantFragment();
                break;
            case 11:
                transaction = fragmentManager.beginTransaction();
                fragment = new VarRefereeFragment();
                break;
            default:
                return;
        }

        // replace swaps out whatever fragment is in the container, and addToBackStack lets back
        // undo the swap.
        transaction.replace(R.id.myFragment, fragment);
        transaction.addToBackStack(null);
        transaction.commit();

    }

    /**
     * The drawer's list items share their ids and titles with the bottom bar's and show their
     * fragment; its other items open their own screens. The drawer closes afterwards.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Values -1 and null mark "nothing chosen": an item matching no case is ignored apart from
        // closing the drawer.
        int position = -1;
        Class<?> screen = null;

        switch (item.getItemId()) {
            case R.id.nav_grupos:
                position = 0;
                break;
            case R.id.nav_partidos:
                position = 1;
                break;
            case R.id.nav_semifinal:
                position = 2;
                break;
            case R.id.nav_tercer_puesto:
                position = 3;
                break;
            case R.id.nav_final:
                position = 4;
                break;
            // The drawer's "today" item maps to the same daily matches fragment as the bottom
            // bar's nav_partidos_por_fecha, although the ids differ.
            case R.id.nav_partidos_hoy:
                position = 5;
                break;
            case R.id.nav_goleadores:
                position = 6;
                break;
            case R.id.nav_arbitros:
                position = 7;
                break;
            case R.id.nav_arbitros_asistentes:
                position = 8;
                break;
            case R.id.nav_arbitros_soporte:
                position = 9;
                break;
            case R.id.nav_arbitros_asis_soporte:
                position = 10;
                break;
            case R.id.nav_arbitros_var:
                position = 11;
                break;
            case R.id.nav_tabla:
                screen = TablaPosicionesActivity.class;
                break;
            case R.id.nav_organigrama:
                screen = OrganigramaResultados.class;
                break;
            case R.id.nav_pronostico:
                screen = MiPronostico.class;
                break;
            case R.id.nav_sincronizar:
                screen = SincronizarDatos.class;
                break;
            case R.id.nav_ajustes:
                screen = SettingsActivity.class;
                break;
        }

        // A fragment position wins over a screen; no case sets both, so at most one of the two
        // actions runs.
        if (position >= 0) {
            showFragment(position);
            // The title is the drawer item's own title, not the string resources the bottom bar
            // uses.
            getSupportActionBar().setTitle(item.getTitle());
        } else if (screen != null) {
            startActivity(new Intent(this, screen));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed first; otherwise back leaves the activity.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated, so the options menu has no items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item is reported as handled without any action.
        return true;
    }

    /**
     * Reads the string as a UTC time and writes it back in the device's default time zone, since
     * the second formatter has no zone set. A string that does not parse is logged and gives null.
     */
    public String formatUtcDate(String strFecha) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The parse pattern needs "yyyy-MM-dd HH:mm:ss"; any other layout throws ParseException
        // and so returns null.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date fechaUtc = new Date();

        try {
            fechaUtc = sdf.parse(strFecha);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        SimpleDateFormat sdfutcToLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdfutcToLocal.format(fechaUtc);
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into a Calendar in the default zone. On a parse failure
     * the error is printed and the current time is returned instead.
     */
    public Calendar parseCalendar(String cadena) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // Slashes become dashes first, so "yyyy/MM/dd HH:mm:ss" input parses with the same
            // pattern.
            cal.setTime(format.parse(cadena.replace("/", "-")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal;
    }
}
