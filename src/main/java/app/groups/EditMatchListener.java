/*
 * Opens the score editing screen for a knockout match, copying the match's ids, icons, names,
 * scores, scorers, phase and penalties into intent extras.
 */
package app.groups;

import android.content.Intent;
import android.view.View;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.EditarMarcadorActivity;

import app.model.KnockoutMatch;

public class EditMatchListener implements View.OnClickListener {
    public final KnockoutMatchAdapter adapter;
    public final KnockoutMatch match;

    public EditMatchListener(KnockoutMatchAdapter adapter, KnockoutMatch match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        Intent modificar = new Intent(adapter.context, EditarMarcadorActivity.class);
        modificar.putExtra("id_partido", match.id);
        modificar.putExtra("id_equipo1", match.team1Id);
        modificar.putExtra("icon_equipo1", match.team1Icon);
        modificar.putExtra("name_equipo1", match.team1Name);
        modificar.putExtra("id_equipo2", match.team2Id);
        modificar.putExtra("icon_equipo2", match.team2Icon);
        modificar.putExtra("name_equipo2", match.team2Name);
        modificar.putExtra("marcador1", match.score1);
        modificar.putExtra("marcador2", match.score2);
        modificar.putExtra("goleadores1", match.scorers1);
        modificar.putExtra("goleadores2", match.scorers2);
        // The phase string is converted to an int here. A phase that is not numeric throws
        // NumberFormatException inside the click, and the screen is not opened.
        modificar.putExtra("fase", Integer.parseInt(match.phase));
        modificar.putExtra("penales", match.penalties);
        // The activity is started from the adapter's context, not from the clicked view's context.
        adapter.context.startActivity(modificar);
    }
}
