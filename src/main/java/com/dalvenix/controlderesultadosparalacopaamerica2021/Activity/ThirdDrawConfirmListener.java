/*
 * Handles the save button of the third-place or champion dialog with a yes/no confirmation. On
 * yes, ThirdDrawPositiveListener reads the activity, the dialog, radio1 and the two rows stored
 * here. No second radio button is kept, because radio1's checked state alone settles the result.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class ThirdDrawConfirmListener implements View.OnClickListener {

    public final MiPronostico activity;
    public final Dialog dialog;
    public final AppCompatRadioButton radio1;
    /**
     * pos1 gets G when radio1 is checked and pos2 gets G otherwise; MiPronostico passes 13 and 14
     * or 15 and 16.
     */
    public final int pos1;
    public final int pos2;

    public ThirdDrawConfirmListener(MiPronostico activity, Dialog dialog, AppCompatRadioButton radio1, int pos1, int pos2) {
        this.activity = activity;
        this.dialog = dialog;
        this.radio1 = radio1;
        this.pos1 = pos1;
        this.pos2 = pos2;
    }

    @Override
    public void onClick(final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getContext());
        // The confirmation is built on the pick dialog's context and is non-cancelable, so the
        // user must answer yes or no.
        builder.setMessage(dialog.getContext().getResources().getString(R.string.alert_pronost))
                .setCancelable(false)
                .setPositiveButton(dialog.getContext().getString(R.string.rpta_yes),  new ThirdDrawPositiveListener(this))
                .setNegativeButton(dialog.getContext().getString(R.string.rpta_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
