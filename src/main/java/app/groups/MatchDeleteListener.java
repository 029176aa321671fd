/*
 * Asks the user to confirm before a match result is cleared, then uses the match's phase string to
 * decide whether clearing is allowed and which later rows in TournamentDatabase must be cleared
 * with it. Phase "1" checks group progress. Phases "2" and "3" refuse when a later phase ("3", or
 * "4" and "5") already has played matches tied to either team; otherwise they clear the result and
 * then remove the teams from those later phases. Phases "4" and "5" clear only the result. A zero
 * return from a follow-up clear shows an error toast, but by then the result is already gone.
 */
package app.groups;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.copa.db.TournamentDatabase;
import app.model.DateMatch;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class MatchDeleteListener implements View.OnClickListener {
    /**
     * The adapter provides the Context for the dialog, the toasts and the database, and it does
     * the actual clearing through clearMatchResult.
     */
    public final DailyMatchAdapter adapter;
    public final DateMatch match;
    /**
     * Passed on to clearMatchResult so that the adapter can refresh the row that was tapped.
     */
    public final DailyMatchAdapter.MatchViewHolder holder;

    public MatchDeleteListener(DailyMatchAdapter adapter, DateMatch dateMatch, DailyMatchAdapter.MatchViewHolder viewHolder) {
        this.adapter = adapter;
        this.match = dateMatch;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The dialog is built on every click, so it reflects the match as it is at that moment.
        AlertDialog.Builder dialogo1 = new AlertDialog.Builder(this.adapter.context);
        // With setCancelable(false) the dialog can be closed only by the yes or no button, so a
        // back press cannot dismiss it without a choice.
        dialogo1.setMessage(this.adapter.context.getResources().getString(R.string.alert_delete)).setCancelable(false).setPositiveButton(this.adapter.context.getString(R.string.rpta_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogo1, int id) {
                // A new TournamentDatabase is opened for each confirmation, and all the checks and
                // clears below use it.
                TournamentDatabase tournamentDatabase = new TournamentDatabase(MatchDeleteListener.this.adapter.context);
                // This count is read for every phase but used only in the phase "1" branch.
                int marcadoresGrupo = tournamentDatabase.countPlayedGroupMatches(MatchDeleteListener.this.match.group);
                if (MatchDeleteListener.this.match.phase.equals("1")) {
                    // While fewer than 10 matches of the group have results, the result is cleared
                    // without touching any other rows.
                    if (marcadoresGrupo < 10) {
                        MatchDeleteListener.this.adapter.clearMatchResult(MatchDeleteListener.this.match, MatchDeleteListener.this.holder);
                    } else if (tournamentDatabase.countPlayedByGroupLetter(MatchDeleteListener.this.match.group) != 0) {
                        // Once the count reaches 10, removal is refused while any match counted by
                        // this group letter has been played.
                        Toast.makeText(MatchDeleteListener.this.adapter.context, MatchDeleteListener.this.adapter.context.getResources().getString(R.string.message_toast_no_delete_in_group), Toast.LENGTH_LONG).show();
                    } else {
                        // The result is cleared before the group's country assignment, so if the
                        // second step returns 0 the toast appears but the result stays cleared.
                        MatchDeleteListener.this.adapter.clearMatchResult(MatchDeleteListener.this.match, MatchDeleteListener.this.holder);
                        if (tournamentDatabase.clearCountryByGroup(MatchDeleteListener.this.match.group) == 0) {
                            Toast.makeText(MatchDeleteListener.this.adapter.context, MatchDeleteListener.this.adapter.context.getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                // These are separate ifs, but a phase string equals at most one literal, so at
                // most one branch runs. A phase outside "1" to "5" makes confirming do nothing.
                if (MatchDeleteListener.this.match.phase.equals("2")) {
                    // For example, a phase "2" match is locked as soon as countPlayedMatches("3",
                    // team1Id, team2Id) returns 1 or more.
                    if (tournamentDatabase.countPlayedMatches("3", MatchDeleteListener.this.match.team1Id, MatchDeleteListener.this.match.team2Id) != 0) {
                        Toast.makeText(MatchDeleteListener.this.adapter.context, MatchDeleteListener.this.adapter.context.getResources().getString(R.string.message_toast_no_delete_in_fase), Toast.LENGTH_LONG).show();
                    } else {
                        MatchDeleteListener.this.adapter.clearMatchResult(MatchDeleteListener.this.match, MatchDeleteListener.this.holder);
                        if (tournamentDatabase.clearCountryFromPhase("3", MatchDeleteListener.this.match.team1Id, MatchDeleteListener.this.match.team2Id) == 0) {
                            Toast.makeText(MatchDeleteListener.this.adapter.context, MatchDeleteListener.this.adapter.context.getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                if (MatchDeleteListener.this.match.phase.equals("3")) {
                    // The two counts are added, so a played match in either phase blocks removal.
                    // For example, 0 + 1 = 1 refuses it.
                    if (tournamentDatabase.countPlayedMatches("4", MatchDeleteListener.this.match.team1Id, MatchDeleteListener.this.match.team2Id) + tournamentDatabase.countPlayedMatches("5", MatchDeleteListener.this.match.team1Id, MatchDeleteListener.this.match.team2Id) != 0) {
                        Toast.makeText(MatchDeleteListener.this.adapter.context, MatchDeleteListener.this.adapter.context.getResources().getString(R.string.message_toast_no_delete_in_fase), Toast.LENGTH_LONG).show();
                    } else {
                        MatchDeleteListener.this.adapter.clearMatchResult(MatchDeleteListener.this.match, MatchDeleteListener.this.holder);
                        // Both later phases are cleared before either return value is checked, so
                        // the "5" clear still runs when the "4" clear returns 0.
                        long vacio = tournamentDatabase.clearCountryFromPhase("4", MatchDeleteListener.this.match.team1Id, MatchDeleteListener.this.match.team2Id);
                        long deleteCampeon = tournamentDatabase.clearCountryFromPhase("5", MatchDeleteListener.this.match.team1Id, MatchDeleteListener.this.match.team2Id);
                        // A single toast covers either clear returning 0, so it does not say which
                        // phase failed.
                        if (vacio == 0 || deleteCampeon == 0) {
                            Toast.makeText(MatchDeleteListener.this.adapter.context, MatchDeleteListener.this.adapter.context.getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                // Phases "4" and "5" have no later rows to check, so their result is cleared at
                // once.
                if (MatchDeleteListener.this.match.phase.equals("4")) {
                    MatchDeleteListener.this.adapter.clearMatchResult(MatchDeleteListener.this.match, MatchDeleteListener.this.holder);
                }
                if (MatchDeleteListener.this.match.phase.equals("5")) {
                    MatchDeleteListener.this.adapter.clearMatchResult(MatchDeleteListener.this.match, MatchDeleteListener.this.holder);
                }
            }
        }).setNegativeButton(this.adapter.context.getString(R.string.rpta_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogo1, int id) {
                // Cancelling only closes the dialog and leaves the database and the row as they
                // were.
                dialogo1.cancel();
            }
        });
        dialogo1.create().show();
    }
}
