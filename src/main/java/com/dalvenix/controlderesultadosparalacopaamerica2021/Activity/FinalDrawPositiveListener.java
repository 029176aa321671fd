/*
 * Writes the outcome of a final-stage pick: the team whose radio button is checked goes to row
 * pos2 and the other team to row pos1. Each button's text is turned back into a 1-based country id
 * through countryId. It then shows a success toast, closes the pick dialog and reloads the
 * bracket.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class FinalDrawPositiveListener implements DialogInterface.OnClickListener {

    public final FinalDrawConfirmListener confirm;

    public FinalDrawPositiveListener(FinalDrawConfirmListener confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        int idWinner1, idWinner2;
        // Example with pos1 13 and pos2 15: radio1 checked stores radio1's team in row 15 and
        // radio2's team in row 13. With radio1 unchecked, radio1 goes to 13 and radio2 to 15, so a
        // dialog with nothing checked also favours radio2.
        if(confirm.radio1.isChecked()){
            idWinner2 = confirm.activity.countryId(confirm.radio1.getText().toString());
            idWinner1 = confirm.activity.countryId(confirm.radio2.getText().toString()) ;
        }else{
            idWinner1 = confirm.activity.countryId(confirm.radio1.getText().toString());
            idWinner2 = confirm.activity.countryId(confirm.radio2.getText().toString()) ;
        }
        confirm.activity.db.updatePredictionCountry(confirm.pos1, idWinner1);
        confirm.activity.db.updatePredictionCountry(confirm.pos2, idWinner2);

        Toast.makeText(confirm.dialog.getContext(), confirm.dialog.getContext().getResources().getString(R.string.message_toast_ok_sorteo), Toast.LENGTH_SHORT).show();
        confirm.dialog.dismiss();
        // Reloading recounts rows 13 to 16, so once both finals are saved the third-place and
        // champion buttons open.
        confirm.activity.loadPredictions();
    }
}
