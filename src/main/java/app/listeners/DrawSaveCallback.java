/*
 * Volley success handler that replaces the local sorteo table with the rows of a JSON array
 * response. It clears the table first, then inserts one row per array element, copying the fields
 * posicion, idCountry, grupo and parte into columns of the same names.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.copa.db.CopaAmericaDbHelper;

import com.android.volley.Response;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.SincronizarDatos;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawSaveCallback implements Response.Listener {
    public final SincronizarDatos activity;

    public void onResponse(Object obj) {
        JSONArray jSONArray = (JSONArray) obj;
        // A null response leaves the table untouched, so nothing is deleted.
        if (jSONArray != null) {
            try {
                SQLiteDatabase writableDatabase = new CopaAmericaDbHelper(this.activity).getWritableDatabase();
                try {
                    // Any failure of the delete is ignored, so the inserts still run on top of
                    // whatever rows remain.
                    writableDatabase.execSQL("DELETE FROM sorteo");
                } catch (Exception unused) {
                }
                for (int i = 0; i < jSONArray.length(); i++) {
                    // A missing or mistyped field throws JSONException, which ends the loop at
                    // that element; rows already inserted stay in the table.
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    int position = jSONObject.getInt("posicion");
                    int countryId = jSONObject.getInt("idCountry");
                    String group = jSONObject.getString("grupo");
                    int part = jSONObject.getInt("parte");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("posicion", Integer.valueOf(position));
                    contentValues.put("idCountry", Integer.valueOf(countryId));
                    contentValues.put("grupo", group);
                    contentValues.put("parte", Integer.valueOf(part));
                    writableDatabase.insert("sorteo", null, contentValues);
                }
                writableDatabase.close();
            } catch (JSONException unused2) {
            }
        }
    }

    public DrawSaveCallback(SincronizarDatos activity) {
        this.activity = activity;
    }
}
