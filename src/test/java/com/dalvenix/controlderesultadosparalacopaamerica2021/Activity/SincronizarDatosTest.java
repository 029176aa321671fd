/*
 * Tests result syncing against a real local HTTP server from ResultsServer, which serves JSON
 * files from a temporary folder. syncAgainst stores the server's address under sync_url and
 * reaches SincronizarDatos through MainActivity's start dialog. It then confirms the sync and
 * polls, since the reply arrives asynchronously and its callback runs only when the main looper is
 * idled. Other tests check when the sync button is enabled. One feeds SyncResultsCallback directly
 * with empty, partial and full responses.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.copa.db.CopaAmericaDbHelper;
import app.listeners.SyncResultsCallback;
import server.ResultsServer;

@RunWith(RobolectricTestRunner.class)
public class SincronizarDatosTest {

    /**
     * Each test gets its own folder, deleted afterwards, holding the files the server serves.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final SQLiteDatabase db = new CopaAmericaDbHelper(context).getWritableDatabase();

    /** The server's partido.json: every seeded match as stored, the first scored 2-1. */
    private JSONArray matches(int count) throws Exception {
        JSONArray array = new JSONArray();
        // LIMIT count takes the rows with the lowest ids, so matches(3) covers the first three
        // matches. id is read from the first column of SELECT *.
        Cursor c = db.rawQuery("SELECT * FROM partido ORDER BY idPartido LIMIT " + count, null);
        while (c.moveToNext()) {
            JSONObject o = new JSONObject();
            for (String name : new String[]{"idCountry1", "idCountry2", "marcador1", "marcador2", "goleadores1",
                    "goleadores2", "penales", "grupoclasif1", "grupoclasif2", "fecha", "hora", "conhora"}) {
                // Values are copied as stored strings, so apart from the change below the server
                // sends back what the database already holds.
                o.put(name, c.getString(c.getColumnIndexOrThrow(name)));
            }
            array.put(o.put("id", c.getInt(0)));
        }
        c.close();
        // Only the first match differs from the database, scored 2-1, which marcador1(1) later
        // detects. At least one row must have been read, or getJSONObject(0) throws.
        array.getJSONObject(0).put("marcador1", "2").put("marcador2", "1");
        return array;
    }

    /**
     * Opens the sync screen through the first-run dialog, syncs against the server and waits for
     * the toast and, if the server has a draw, for the stale draw row (posicion 9) to be replaced.
     */
    private SincronizarDatos syncAgainst(File data) throws Exception {
        // Port 0 lets the system choose a free port, read back to build the URL.
        HttpServer server = ResultsServer.start(0, data);
        // commit writes the URL synchronously, before the activities below read it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("sync_url", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SincronizarDatos.class.getName(), opened.getComponent().getClassName());
        // Built from the recorded intent, so the sync screen receives the extras the main screen
        // sent.
        SincronizarDatos sync = Robolectric.buildActivity(SincronizarDatos.class, opened).setup().get();
        // Cleared so the polling loop waits for the toast of this sync, not an earlier one.
        ShadowToast.reset();
        sync.syncButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls for up to 10 seconds, idling the main looper and sleeping 20 ms each time. It
        // stops once a toast exists, and, when sorteo.json is served, only after no posicion 9 row
        // remains. Idling lets callbacks posted to the main looper run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (ShadowToast.getTextOfLatestToast() == null
                || DatabaseUtils.queryNumEntries(db, "sorteo", "posicion=9") > 0 && new File(data, "sorteo.json").exists())) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Stops the request queue and the server so neither outlives the test; stop(0) closes the
        // server without delay.
        sync.requestQueue.stop();
        server.stop(0);
        return sync;
    }

    private String marcador1(int id) {
        return DatabaseUtils.stringForQuery(db, "SELECT marcador1 FROM partido WHERE idPartido=" + id, null);
    }

    @Test
    public void syncWritesResultsAndDrawFromTheServer() throws Exception {
        // Serves the first 28 seeded matches, with match 1 scored 2-1.
        Files.writeString(folder.getRoot().toPath().resolve("partido.json"), matches(28).toString());
        Files.writeString(folder.getRoot().toPath().resolve("sorteo.json"),
                "[{\"posicion\":1,\"idCountry\":3,\"grupo\":\"A\",\"parte\":1},{\"posicion\":2,\"idCountry\":7,\"grupo\":\"B\",\"parte\":2}]");
        // A stale row at posicion 9 that the served draw must replace; syncAgainst waits until it
        // is gone.
        db.execSQL("INSERT INTO sorteo VALUES(9, 5, 'A', 2)");
        SincronizarDatos sync = syncAgainst(folder.getRoot());

        assertEquals(context.getString(R.string.msje_sync_correctos), ShadowToast.getTextOfLatestToast());
        assertEquals("2", marcador1(1));
        // Only the two served rows remain, each as idCountry, grupo and parte joined by spaces.
        assertEquals("3 A 1,7 B 2", DatabaseUtils.stringForQuery(db,
                "SELECT group_concat(idCountry||' '||grupo||' '||parte) FROM sorteo", null));
        assertFalse(sync.syncButton.isEnabled());
        sync.onBackPressed();
        assertTrue(sync.isFinishing());
    }

    @Test
    public void requestErrorShowsNothingSynced() throws Exception {
        syncAgainst(folder.getRoot()); // an empty folder: the server answers 404

        assertEquals(context.getString(R.string.msje_sync_nada), ShadowToast.getTextOfLatestToast());
        assertEquals("", marcador1(1));
    }

    @Test
    public void buttonNeedsPendingMatchesAndANetwork() {
        // With every match scored, nothing is pending and the button is disabled. Clearing one
        // marcador1 enables it again.
        db.execSQL("UPDATE partido SET marcador1='0'");
        assertFalse(Robolectric.buildActivity(SincronizarDatos.class).setup().get().syncButton.isEnabled());

        db.execSQL("UPDATE partido SET marcador1='' WHERE idPartido=1");
        assertTrue(Robolectric.buildActivity(SincronizarDatos.class).setup().get().syncButton.isEnabled());

        // Marks every network disconnected. The newly built screen then disables the button and
        // shows the no-internet toast, even though a match is pending.
        for (NetworkInfo info : context.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        assertFalse(Robolectric.buildActivity(SincronizarDatos.class).setup().get().syncButton.isEnabled());
        assertEquals(context.getString(R.string.msje_no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultsReportSomeOrNoneSynced() throws Exception {
        SincronizarDatos sync = Robolectric.buildActivity(SincronizarDatos.class).setup().get();
        // Calls the callback directly with hand-built responses, so no network is involved.
        SyncResultsCallback callback = new SyncResultsCallback(sync);

        // An empty array counts as nothing synced and leaves the button enabled.
        callback.onResponse(new JSONArray());
        assertEquals(context.getString(R.string.msje_sync_nada), ShadowToast.getTextOfLatestToast());
        assertTrue(sync.syncButton.isEnabled());

        // An object holding only an id also counts as nothing synced.
        callback.onResponse(new JSONArray().put(new JSONObject().put("id", 1)));
        assertEquals(context.getString(R.string.msje_sync_nada), ShadowToast.getTextOfLatestToast());

        // Three complete rows give the partial-success message. Match 1 is still written, and the
        // button ends disabled.
        callback.onResponse(matches(3));
        assertEquals(context.getString(R.string.msje_sync_correctos_algunos_errors), ShadowToast.getTextOfLatestToast());
        assertEquals("2", marcador1(1));
        assertFalse(sync.syncButton.isEnabled());
    }
}
