/*
 * Volley error handler that shows a short toast with the msje_sync_nada text when a sync request
 * fails, without inspecting the error.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.SincronizarDatos;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class SyncErrorCallback implements Response.ErrorListener {
    public final SincronizarDatos activity;

    public void onErrorResponse(VolleyError uVar) {
        // SyncResultsCallback shows the same text when nothing was updated.
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.msje_sync_nada), Toast.LENGTH_SHORT).show();
    }

    public SyncErrorCallback(SincronizarDatos activity) {
        this.activity = activity;
    }
}
