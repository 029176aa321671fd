/*
 * Opens the score-editing screen for one tapped match. Each field of the DateMatch is copied into
 * Intent extras under fixed keys that the receiving activity reads back. The owning
 * DailyMatchAdapter supplies the Context, which both builds the Intent and starts the activity.
 */
package app.groups;

import android.content.Intent;
import android.view.View;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.EditarMarcadorActivity;

import app.model.DateMatch;

public class EditMatchClickListener implements View.OnClickListener {
    public final DateMatch match;
    public final DailyMatchAdapter owner;

    public EditMatchClickListener(DailyMatchAdapter owner, DateMatch match) {
        this.owner = owner;
        this.match = match;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(owner.context, EditarMarcadorActivity.class);
        i.putExtra("id_partido", this.match.id);
        i.putExtra("id_equipo1", this.match.team1Id);
        i.putExtra("icon_equipo1", this.match.team1Image);
        i.putExtra("name_equipo1", this.match.team1Name);
        i.putExtra("id_equipo2", this.match.team2Id);
        i.putExtra("icon_equipo2", this.match.team2Image);
        i.putExtra("name_equipo2", this.match.team2Name);
        i.putExtra("marcador1", this.match.score1);
        i.putExtra("marcador2", this.match.score2);
        i.putExtra("goleadores1", this.match.scorers1);
        i.putExtra("goleadores2", this.match.scorers2);
        // phase is held as a String but sent as an int; Integer.parseInt throws
        // NumberFormatException on a non-numeric phase, so the click fails before startActivity
        // runs.
        i.putExtra("fase", Integer.parseInt(this.match.phase));
        i.putExtra("nombreGrupo", this.match.group);
        i.putExtra("penales", this.match.penalties);
        owner.context.startActivity(i);
    }
}
