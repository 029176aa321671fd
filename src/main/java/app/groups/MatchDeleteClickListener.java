/*
 * Clears the result of a tournament match after a yes/no confirmation, and for group and early
 * knockout matches it also removes the teams already carried forward, but only when nothing later
 * has been played. The phase string picks the rule: "1" checks the group, "2" checks phase "3",
 * "3" checks phases "4" and "5", and "4" or "5" are cleared at once.
 * KnockoutMatchAdapter.clearScores resets the scores on the bound holder, and the counts and
 * clears go through a new TournamentDatabase.
 */
package app.groups;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.copa.db.TournamentDatabase;
import app.model.KnockoutMatch;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

// Listener used to delete the result of a tournament match
public class MatchDeleteClickListener implements View.OnClickListener {
    // adapter
    public final KnockoutMatchAdapter adapter;
    // match
    public final KnockoutMatch match;
    // holder
    public final KnockoutMatchAdapter.MatchViewHolder holder;

    // MatchDeleteClickListener
    public MatchDeleteClickListener(KnockoutMatchAdapter adapter, KnockoutMatch match, KnockoutMatchAdapter.MatchViewHolder holder) {
        this.adapter = adapter;
        this.match = match;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // confirmation dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // setCancelable(false) means the dialog can only be closed with the yes or no button.
        builder.setMessage(adapter.context.getResources().getString(R.string.alert_delete)).setCancelable(false).setPositiveButton(adapter.context.getString(R.string.rpta_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                TournamentDatabase db = new TournamentDatabase(adapter.context);
                // playedGroupMatches is read for every phase, but only the phase "1" branch uses
                // it.
                int playedGroupMatches = db.countPlayedGroupMatches(match.groupName);

                // The phase checks are separate ifs; since phase holds a single string, at most
                // one branch runs, and a phase outside "1" to "5" leaves the result untouched.
                if (match.phase.equals("1")) {
                    // Below 10 played matches the group is still open, so only this result is
                    // cleared. From 10 on, the group's countries must also be cleared, and only
                    // when countPlayedByGroupLetter returns 0.
                    if (playedGroupMatches < 10) {
                        // clear match result
                        adapter.clearScores(match, holder);
                    } else {
                        Toast toast;
                        // Example: with 10 played group matches and countPlayedByGroupLetter
                        // returning 2, the else branch shows the no-delete toast and nothing is
                        // cleared.
                        long countries = db.countPlayedByGroupLetter(match.groupName);
                        if (countries == 0) {
                            // clear match result
                            adapter.clearScores(match, holder);
                            // delete countries from group
                            long setGroup = db.clearCountryByGroup(match.groupName);
                            // A zero return is reported with the connection-error toast, even
                            // though the scores were already cleared just above.
                            if (setGroup == 0) {
                                toast = Toast.makeText(adapter.context, adapter.context.getResources()
                                        .getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            toast = Toast.makeText(adapter.context, adapter.context.getResources()
                                    .getString(R.string.message_toast_no_delete_in_group), Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }

                if (match.phase.equals("2")) {
                    // count the played matches of phase "3" with these teams
                    long played = db.countPlayedMatches("3", match.team1Id, match.team2Id);
                    // Only when no phase "3" match between these two teams has been played is this
                    // result cleared and the teams removed from phase "3" with
                    // clearCountryFromPhase.
                    if (played == 0) {
                        // clear match result
                        adapter.clearScores(match, holder);
                        // clear the teams from phase "3"
                        long setSF = db.clearCountryFromPhase("3", match.team1Id, match.team2Id);
                        if (setSF == 0) {
                            Toast toast = Toast.makeText(adapter.context, adapter.context.getResources()
                                    .getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } else {
                        Toast toast = Toast.makeText(adapter.context, adapter.context.getResources()
                                .getString(R.string.message_toast_no_delete_in_fase), Toast.LENGTH_LONG);
                        toast.show();
                    }
                }

                if (match.phase.equals("3")) {
                    // count the played matches of phases "4" and "5" with these teams
                    long playedSF = db.countPlayedMatches("4", match.team1Id, match.team2Id);
                    long playedSF2 = db.countPlayedMatches("5", match.team1Id, match.team2Id);
                    // The two counts are summed, so one played match in either phase "4" or "5" is
                    // enough to block the delete.
                    if (playedSF + playedSF2 == 0) {
                        // clear match result
                        adapter.clearScores(match, holder);
                        // clear the teams from phases "4" and "5"
                        long setSF1 = db.clearCountryFromPhase("4", match.team1Id, match.team2Id);
                        long setSF2 = db.clearCountryFromPhase("5", match.team1Id, match.team2Id);
                        // Either clear returning 0 triggers the error toast; for example, setSF1 =
                        // 1 and setSF2 = 0 still shows it.
                        if (setSF1 == 0 || setSF2 == 0) {
                            Toast toast = Toast.makeText(adapter.context, adapter.context.getResources()
                                    .getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } else {
                        Toast toast = Toast.makeText(adapter.context, adapter.context.getResources()
                                .getString(R.string.message_toast_no_delete_in_fase), Toast.LENGTH_LONG);
                        toast.show();
                    }
                }

                // No later phase is checked for phases "4" and "5", so their result is cleared
                // with no further condition.
                if (match.phase.equals("4")) {
                    // clear match result
                    adapter.clearScores(match, holder);
                }

                if (match.phase.equals("5")) {
                    // clear match result
                    adapter.clearScores(match, holder);
                }
            }
        }).setNegativeButton(adapter.context.getString(R.string.rpta_no), new DialogInterface.OnClickListener() {
            // Choosing no leaves both the match and the database unchanged.
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
