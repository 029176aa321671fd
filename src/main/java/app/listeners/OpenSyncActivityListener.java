/*
 * Dialog button handler that opens the SincronizarDatos screen from the main activity with a fade
 * transition.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.MainActivity;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.SincronizarDatos;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class OpenSyncActivityListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(this.activity, SincronizarDatos.class);
        this.activity.startActivity(intent);
        // Must follow startActivity so that the fade-in and fade-out animations replace the
        // default transition for this launch.
        this.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    public OpenSyncActivityListener(MainActivity activity) {
        this.activity = activity;
    }
}
