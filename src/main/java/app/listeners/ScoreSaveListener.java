/*
 * Click handler for a player picker entry that records the chosen player as a goal for one team of
 * the editing activity, refreshes that team's list and dismisses the picker.
 */
package app.listeners;

import android.view.View;

import app.model.CodeLabel;
import app.model.NamedItem;
import app.model.NumberLabel;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.EditarMarcadorActivity.PlayerPickerAdapter;

public class ScoreSaveListener implements View.OnClickListener {
    public final NamedItem goalInput;
    public final PlayerPickerAdapter owner;

    public void onClick(View view) {
        // side selects the team: team one stores a CodeLabel and team two a NumberLabel, and any
        // other value does nothing, so the dialog stays open.
        if (this.owner.side == 1) {
            this.owner.activity.team1Goals.add(new CodeLabel(this.goalInput.index, this.goalInput.name));
            this.owner.activity.team1Adapter.notifyDataSetChanged();
            this.owner.dialog.dismiss();
        }
        if (this.owner.side == 2) {
            this.owner.activity.team2Goals.add(new NumberLabel(this.goalInput.index, this.goalInput.name));
            this.owner.activity.team2Adapter.notifyDataSetChanged();
            this.owner.dialog.dismiss();
        }
    }

    public ScoreSaveListener(PlayerPickerAdapter owner, NamedItem goalInput) {
        this.owner = owner;
        this.goalInput = goalInput;
    }
}
