/*
 * Dialog button handler that only cancels the dialog it belongs to; the activity passed to the
 * constructor is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.MainActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    public CancelDialogListener(MainActivity activity) {}
}
