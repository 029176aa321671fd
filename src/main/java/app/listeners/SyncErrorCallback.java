package app.listeners;

import android.widget.Toast;

import c.a.b.q;
import c.a.b.u;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.SincronizarDatos;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class SyncErrorCallback implements q.a_2 {
    public final SincronizarDatos activity;

    /**
     * Any request error shows the same message as a sync with zero updates.
     */
    public void a(u uVar) {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.msje_sync_nada), Toast.LENGTH_SHORT).show();
    }

    public SyncErrorCallback(SincronizarDatos activity) {
        this.activity = activity;
    }
}
