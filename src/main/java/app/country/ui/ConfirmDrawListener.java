/*
 * Confirms and applies the first tie-break draw for one group. A click opens a yes/no alert. On
 * yes, the listener asks the fragment's tiebreakDao for the group's played count. If that count is
 * zero, it rewrites the group's part-1 draw rows from the ranks typed into firstTiebreakPositions,
 * updates the matches for ranks up to 4, swaps positions, refreshes the fragment and closes the
 * draw dialog. All state it reads or changes lives on the GroupDrawFragment's public fields.
 */
package app.country.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.ArrayList;

public class ConfirmDrawListener implements View.OnClickListener {

    /**
     * Supplies the DAO, group letter, team list and typed ranks, and receives the match and
     * position updates.
     */
    public final GroupDrawFragment fragment;
    public final Dialog dialog;

    public ConfirmDrawListener(GroupDrawFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getContext());
        // setCancelable(false) stops back presses and outside taps from closing the alert, so only
        // yes or no ends it.
        builder.setMessage(dialog.getContext().getResources().getString(R.string.alert_sorteo)).setCancelable(false)

                .setPositiveButton(dialog.getContext().getString(R.string.rpta_yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {

                                // A result in a quarter-final fed by this group freezes the
                                // group's qualifiers, so the draw is refused.
                                long playedCount = fragment.tiebreakDao.countPlayedByGroupLetter(fragment.groupName);
                                // Then only a toast is shown and the draw dialog stays open.
                                if(playedCount>0) {
                                    String messageToast = fragment.getResources().getString(R.string.message_toast_no_register);
                                    Toast.makeText(fragment.getActivity(), messageToast, Toast.LENGTH_SHORT).show();
                                }else{

                                    // Builds lines of the form rank, ".- ", name; for example,
                                    // rank 2 and name N give "2.- N".
                                    ArrayList<String> drawnPlaces = new ArrayList<>();
                                    // Part 1 of this group's draw is deleted before the loop
                                    // inserts one part-1 row for each team.
                                    fragment.tiebreakDao.deleteDrawPart(fragment.groupName, 1);
                                    // The loop count comes from tiebreakTeams, so
                                    // firstTiebreakPositions needs at least that many entries.
                                    for (int i = 0; i < fragment.tiebreakTeams.size(); i++) {
                                        // firstTiebreakPositions and tiebreakTeams are parallel by
                                        // index. Each entry must be a numeric string, or parseInt
                                        // throws.
                                        int rank = Integer.parseInt(fragment.firstTiebreakPositions[i]);
                                        int team_id = fragment.tiebreakTeams.get(i).teamId;
                                        if (rank <= 4) {
                                            // set message with new first places
                                            String namepais = ".- " + fragment.tiebreakTeams.get(i).name;
                                            // The call below gets the rank followed by the group
                                            // letter as its last argument, so rank 1 in group A
                                            // passes "1A".
                                            String newGr = rank + namepais;
                                            drawnPlaces.add(newGr);
                                            // actualizar partidos con nuevo ranking en las tablas
                                            fragment.replaceCountryInMatches(team_id, rank, fragment.groupName, rank + fragment.groupName);
                                        }
                                        // Every team gets a draw row, including teams ranked above
                                        // 4, which skip the match rewrite.
                                        fragment.tiebreakDao.insertDraw(rank, team_id, fragment.groupName, 1);
                                        // Runs after the team's row is stored, passing the drawn
                                        // rank and indexOfTeam's result plus one.
                                        fragment.swapPositions(rank, fragment.indexOfTeam(team_id) + 1);
                                    }

                                    // update views
                                    fragment.refresh();
                                    // The success toast uses the draw dialog's context, and the
                                    // draw dialog is then dismissed; the alert closes by itself
                                    // after any button press.
                                    String messageSorteo = dialog.getContext().getResources().getString(R.string.message_toast_ok_sorteo);
                                    Toast.makeText(dialog.getContext(), messageSorteo, Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                }
                            }
                        })
                .setNegativeButton(dialog.getContext().getString(R.string.rpta_no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Here dialog is the callback parameter, which hides the field, so
                                // only the alert is cancelled and the draw dialog stays open.
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
