/*
 * Volley success handler that applies each match object of a JSON array response through
 * TournamentDatabase.updateMatch, counts the calls that return 1 and picks one of three toasts
 * from that count. When at least one update counts, the sync button is disabled and greyed out.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.copa.db.TournamentDatabase;

import com.android.volley.Response;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.SincronizarDatos;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncResultsCallback implements Response.Listener {
    public final SincronizarDatos activity;

    public void onResponse(Object obj) {
        JSONArray jSONArray = (JSONArray) obj;
        try {
            // The same database helper serves the whole loop. The three ids are read with getInt
            // and the ten other fields with getString, so a missing or non-numeric id throws.
            TournamentDatabase database = new TournamentDatabase(this.activity);
            int updatedCount = 0;
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // Only updateMatch results equal to 1 are counted; any other return value adds
                // nothing to updatedCount.
                if (database.updateMatch(jSONObject.getInt("id"), jSONObject.getInt("idCountry1"), jSONObject.getInt("idCountry2"), jSONObject.getString("marcador1"), jSONObject.getString("marcador2"), jSONObject.getString("goleadores1"), jSONObject.getString("goleadores2"), jSONObject.getString("penales"), jSONObject.getString("grupoclasif1"), jSONObject.getString("grupoclasif2"), jSONObject.getString("fecha"), jSONObject.getString("hora"), jSONObject.getString("conhora")) == 1) {
                    updatedCount++;
                }
            }
            // Example: an empty array, or updates that all return something other than 1, leave
            // the count at 0 and show the same message as a request error.
            if (updatedCount == 0) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.msje_sync_nada), Toast.LENGTH_SHORT).show();
            } else {
                // 28 successful updates means every match was synced
                if (updatedCount == 28) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
                    // Alarms are rescheduled only when notificacion_activa is set, and time_before
                    // defaults to "0" when it was never saved.
                    if (defaultSharedPreferences.getBoolean("notificacion_activa", false)) {
                        SincronizarDatos.scheduleAlarms(defaultSharedPreferences.getString("time_before", "0"), this.activity);
                    }
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.msje_sync_correctos), Toast.LENGTH_SHORT).show();
                    this.activity.syncButton.setEnabled(false);
                } else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.msje_sync_correctos_algunos_errors), Toast.LENGTH_SHORT).show();
                    this.activity.syncButton.setEnabled(false);
                }
                this.activity.syncButton.setBackgroundColor(this.activity.getResources().getColor(R.color.md_blue_grey_300));
            }
        } catch (JSONException unused) {
            // A JSONException at any element abandons the rest of the array; updates already made
            // remain in the database, but no success message is shown.
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.msje_sync_nada), Toast.LENGTH_SHORT).show();
        }
    }

    public SyncResultsCallback(SincronizarDatos activity) {
        this.activity = activity;
    }
}
