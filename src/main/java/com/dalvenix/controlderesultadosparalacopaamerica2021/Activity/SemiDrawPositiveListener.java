/*
 * Saves a quarter-final pick. It converts the checked button's text to a country id and reads what
 * row position holds now. If the row is empty it writes the new id there; if a team is already
 * there, it replaces that team in every row after the group rows. Success shows a toast, closes
 * the pick dialog and reloads the bracket, while any exception shows an error toast and leaves the
 * dialog open.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.Toast;

import app.copa.db.TournamentDatabase;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class SemiDrawPositiveListener implements DialogInterface.OnClickListener {

    public final SemiDrawConfirmListener confirm;

    public SemiDrawPositiveListener(SemiDrawConfirmListener confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int i) {
        // With radio1 unchecked, radio2's team is taken, so a dialog with no selection at all also
        // picks radio2.
        int idWinner = (confirm.radio1.isChecked())? confirm.activity.countryId(confirm.radio1.getText().toString()): confirm.activity.countryId(confirm.radio2.getText().toString());
        TournamentDatabase db = confirm.activity.db;
        int position = confirm.position;
        try {
            Cursor cursor = db.database.rawQuery("SELECT idCountry FROM pronostico WHERE idPronostico=" + position, null);
            // If the row does not exist, getInt throws and the outer catch reports the error
            // without writing.
            cursor.moveToFirst();
            int idCountry;
            try {
                idCountry = cursor.getInt(0);
            } finally {
                cursor.close();
            }
            // Example: row 9 holds 3 and the new pick is 5. Every row above 8 holding 3, including
            // later rounds that team had reached, now holds 5, while the group rows keep 3.
            if (idCountry > 0) {
                // Reemplaza al equipo anterior en todas las rondas siguientes
                db.database.execSQL("UPDATE pronostico SET idCountry=" + idWinner + " where idCountry=" + idCountry + " and idPronostico>8");
            } else {
                // An empty row has no earlier team to carry through, so only that row is filled.
                db.database.execSQL("UPDATE pronostico SET idCountry=" + idWinner + " where idPronostico=" + position);
            }
        } catch (Exception e) {
            // Nothing was saved, so the success toast and the reload are not shown.
            Toast.makeText(confirm.dialog.getContext(), confirm.dialog.getContext().getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(confirm.dialog.getContext(), confirm.dialog.getContext().getResources().getString(R.string.message_toast_ok_sorteo), Toast.LENGTH_SHORT).show();
        confirm.dialog.dismiss();
        confirm.activity.loadPredictions();
    }

}
