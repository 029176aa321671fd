/*
 * Opens the score-edit screen for one match when its row is tapped. The match's teams, icons,
 * scores, scorers, penalties and phase, plus the adapter's group name, go into the intent as
 * extras.
 */
package app.groups;

import android.content.Intent;
import android.view.View;

import app.model.Match;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.EditarMarcadorActivity;

public class MatchEditClickListener implements View.OnClickListener {
    public final CountryMatchAdapter adapter;
    public final Match match;

    public MatchEditClickListener(CountryMatchAdapter matchAdapter, Match match) {
        this.adapter = matchAdapter;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, EditarMarcadorActivity.class);
        intent.putExtra("id_partido", this.match.id);
        intent.putExtra("id_equipo1", this.match.team1Id);
        intent.putExtra("icon_equipo1", this.match.team1Icon);
        intent.putExtra("name_equipo1", this.match.team1Name);
        intent.putExtra("id_equipo2", this.match.team2Id);
        intent.putExtra("icon_equipo2", this.match.team2Icon);
        intent.putExtra("name_equipo2", this.match.team2Name);
        intent.putExtra("marcador1", this.match.score1);
        intent.putExtra("marcador2", this.match.score2);
        intent.putExtra("goleadores1", this.match.scorers1);
        intent.putExtra("goleadores2", this.match.scorers2);
        // phase is stored as text but sent as an int; text that is not a number makes
        // Integer.parseInt throw NumberFormatException during the click.
        intent.putExtra("fase", Integer.parseInt(this.match.phase));
        // The group name comes from the adapter, not the match, so every row of one adapter sends
        // the same name.
        intent.putExtra("nombreGrupo", this.adapter.groupName);
        intent.putExtra("penales", this.match.penalties);
        this.adapter.context.startActivity(intent);
    }

}
