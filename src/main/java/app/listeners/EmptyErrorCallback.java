/*
 * Volley error handler that ignores every failure: it shows no message, changes no state and does
 * not keep the activity argument.
 */
package app.listeners;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.SincronizarDatos;

public class EmptyErrorCallback implements Response.ErrorListener {
    public void onErrorResponse(VolleyError error) {
    }

    public EmptyErrorCallback(SincronizarDatos activity) {
    }
}
