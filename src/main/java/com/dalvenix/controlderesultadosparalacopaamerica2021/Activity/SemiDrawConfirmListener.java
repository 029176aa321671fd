/*
 * Handles the save button of a quarter-final pick dialog by asking for a yes/no confirmation. A
 * yes answer hands this object to SemiDrawPositiveListener, which reads the activity, dialog, both
 * radio buttons and target row stored here. A no answer closes only the confirmation and leaves
 * the pick dialog open.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class SemiDrawConfirmListener implements View.OnClickListener {

    public final MiPronostico activity;
    public final Dialog dialog;
    /**
     * Prediction row that the chosen team is written to; MiPronostico passes 9 to 12.
     */
    public final int position;
    public final AppCompatRadioButton radio1;
    public final AppCompatRadioButton radio2;

    public SemiDrawConfirmListener(MiPronostico activity, Dialog dialog, AppCompatRadioButton radio1, AppCompatRadioButton radio2, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getContext());
        // The confirmation is non-cancelable and sits on the pick dialog's context, so the user
        // must answer yes or no.
        builder.setMessage(dialog.getContext().getResources().getString(R.string.alert_pronost))
                .setCancelable(false)
                .setPositiveButton(dialog.getContext().getString(R.string.rpta_yes),  new SemiDrawPositiveListener(this))
                .setNegativeButton(dialog.getContext().getString(R.string.rpta_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
