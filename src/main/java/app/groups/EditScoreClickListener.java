/*
 * Opens EditarMarcadorActivity for one group match, passing its id, both team ids, icons and
 * names, both scores and both scorer values as intent extras under fixed string keys. The context
 * used to start the activity and the group name both come from the adapter.
 */
package app.groups;

import android.content.Intent;
import android.view.View;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.EditarMarcadorActivity;

import app.model.GroupMatch;

// click listener used to open the score editor for a group match
public class EditScoreClickListener implements View.OnClickListener {
    // adapter
    public final GroupMatchAdapter adapter;
    // match
    public final GroupMatch match;

    // EditScoreClickListener
    public EditScoreClickListener(GroupMatchAdapter adapter, GroupMatch match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        // Intent
        Intent intent = new Intent(adapter.mCtx, EditarMarcadorActivity.class);
        intent.putExtra("id_partido", match.id);
        intent.putExtra("id_equipo1", match.team1Id);
        intent.putExtra("icon_equipo1", match.team1Icon);
        intent.putExtra("name_equipo1", match.team1Name);
        intent.putExtra("id_equipo2", match.team2Id);
        intent.putExtra("icon_equipo2", match.team2Icon);
        intent.putExtra("name_equipo2", match.team2Name);
        intent.putExtra("marcador1", match.score1);
        intent.putExtra("marcador2", match.score2);
        intent.putExtra("goleadores1", match.scorers1);
        intent.putExtra("goleadores2", match.scorers2);
        // fase is always 1 here, whatever the match holds.
        intent.putExtra("fase", 1);
        // The group name comes from the adapter rather than the match, so every match in one
        // adapter is sent with the same group.
        intent.putExtra("nombreGrupo", adapter.group_name);

        // Start activity
        adapter.mCtx.startActivity(intent);
    }
}
