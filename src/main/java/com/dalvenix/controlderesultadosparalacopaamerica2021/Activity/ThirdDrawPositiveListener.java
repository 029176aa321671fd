/*
 * Records which of two rows won. If radio1 is checked, row pos1 gets G and pos2 gets P; otherwise
 * the letters swap. It then shows a toast, closes the pick dialog and reloads the bracket, where
 * the letter in row 13 or 15 decides which card is marked third or champion.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class ThirdDrawPositiveListener implements DialogInterface.OnClickListener {

    public final ThirdDrawConfirmListener confirm;

    public ThirdDrawPositiveListener(ThirdDrawConfirmListener confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        String resultado1 = "G"; //equipo 1
        String resultado2 = "P";
        if(!confirm.radio1.isChecked()){
            resultado2 = "G"; //equipo2
            resultado1 = "P";
        }
        confirm.activity.db.updatePredictionWinner(confirm.pos1, resultado1);
        confirm.activity.db.updatePredictionWinner(confirm.pos2, resultado2);

        Toast.makeText(confirm.dialog.getContext(), confirm.dialog.getContext().getResources().getString(R.string.message_toast_ok_sorteo), Toast.LENGTH_SHORT).show();
        confirm.dialog.dismiss();
        confirm.activity.loadPredictions();
    }
}
