/*
 * Handles the save button of a final-stage pick dialog. A click opens a yes/no confirmation, and
 * only the yes answer hands control to FinalDrawPositiveListener, which reads the fields kept
 * here. Those fields carry the host activity, the pick dialog, its two team radio buttons, and the
 * two prediction rows that will receive the teams.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class FinalDrawConfirmListener implements View.OnClickListener {

    public final MiPronostico activity;
    public final Dialog dialog;
    public final AppCompatRadioButton radio1;
    public final AppCompatRadioButton radio2;
    public final int pos1;
    public final int pos2;

    /**
     * pos1 receives the team that was not picked and pos2 the picked one, as
     * FinalDrawPositiveListener writes them.
     */
    public FinalDrawConfirmListener(MiPronostico activity, Dialog dialog, AppCompatRadioButton radio1, AppCompatRadioButton radio2, int pos1, int pos2) {
        this.activity = activity;
        this.dialog = dialog;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.pos1 = pos1;
        this.pos2 = pos2;
    }

    @Override
    public void onClick(View view) {
        // The confirmation is built on the pick dialog's context so it appears over that dialog.
        // setCancelable(false) leaves yes and no as the only ways out.
        AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getContext());
        builder.setMessage(dialog.getContext().getResources().getString(R.string.alert_pronost))
                .setCancelable(false)
                .setPositiveButton(dialog.getContext().getString(R.string.rpta_yes),  new FinalDrawPositiveListener(this))
                .setNegativeButton(dialog.getContext().getString(R.string.rpta_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // No closes only the confirmation, so the pick dialog stays open for
                        // another choice.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
