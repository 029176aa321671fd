/*
 * Asks the user to confirm deleting a match result. On yes, it resets the match through the
 * country match adapter only when the tournament database shows that no later result depends on
 * it. The check depends on the phase string: group matches look at whether the group is complete,
 * phases 2 and 3 look for played matches in the following phase, and phases 4 and 5 reset with no
 * check. When the follow-up clears succeed, the country screen is reloaded through
 * CountryMatchAdapter.reloadActivity; refusals and failed clears show a toast instead.
 */
package app.groups;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.copa.db.TournamentDatabase;
import app.model.Match;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class DeleteMatchListener implements View.OnClickListener {
    public final CountryMatchAdapter adapter;
    public final Match match;
    public final CountryMatchAdapter.MatchViewHolder holder;

    public DeleteMatchListener(CountryMatchAdapter adapter, Match match, CountryMatchAdapter.MatchViewHolder holder) {
        this.adapter = adapter;
        this.match = match;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // Because the dialog is not cancelable, the back key does not dismiss it, so it closes
        // only through one of its two buttons.
        builder.setMessage(adapter.context.getResources().getString(R.string.alert_delete)).setCancelable(false)
                .setPositiveButton(adapter.context.getString(R.string.rpta_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // A new database helper is created on each confirmation, using the
                        // adapter's context.
                        TournamentDatabase sqLiteTournament = new TournamentDatabase(adapter.context);

                        // This count covers the whole group. Below 10 played matches, only this
                        // match's score is reset.
                        int countriesMatchesPlayed = sqLiteTournament.countPlayedGroupMatches(adapter.groupName);
                        long countyGroupCompleted;
                        long clear;

                        // Phases are compared as strings. The five checks below are separate ifs,
                        // but a given value matches at most one of them, and a phase outside 1 to
                        // 5 makes the yes button do nothing.
                        if (match.phase.equals("1")) {//Borrar partidos: si el grupo no tiene todos los partidos jugados
                            if (countriesMatchesPlayed < 10) {
                                adapter.clearMatch(match, holder);
                            } else {//Borrar partido si todo el grupo ha finalizado (omitir ganador)
                                // Once all 10 are played, deleting is allowed only when this count
                                // returns 0. Otherwise the no_delete_in_group toast is shown.
                                countyGroupCompleted = sqLiteTournament.countPlayedByGroupLetter(adapter.groupName);
                                if (countyGroupCompleted == 0) {
                                    adapter.clearMatch(match, holder);
                                    // The steps run in order: the match is reset first, then
                                    // deleteDraw and clearCountryByGroup run for the group. Only a
                                    // clearCountryByGroup count above 0 reloads the screen;
                                    // otherwise the error toast shows after the first two steps
                                    // have already run.
                                    sqLiteTournament.deleteDraw(adapter.groupName);
                                    clear = sqLiteTournament.clearCountryByGroup(adapter.groupName);
                                    if (clear > 0) {//Borra la selección de fase eliminatorias
                                        CountryMatchAdapter.reloadActivity(adapter.activity, adapter.countryName, adapter.countryId, adapter.groupName);
                                    } else {
                                        Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.message_toast_no_delete_in_group), Toast.LENGTH_LONG).show();
                                }

                            }
                        }
                        if (match.phase.equals("2")) {// Borra solo si el siguiente partido no se ha jugado aún.
                            // Phase 3 matches between the two team ids are counted, and any played
                            // one blocks the delete. If there are none, the match is reset and the
                            // teams are cleared from phase 3; a returned count of 1 reloads the
                            // screen, while 0 shows the error toast.
                            if (sqLiteTournament.countPlayedMatches("3", match.team1Id, match.team2Id) == 0) {
                                adapter.clearMatch(match, holder);
                                long countryExists = sqLiteTournament.clearCountryFromPhase("3", match.team1Id, match.team2Id);
                                if (countryExists > 0) //Selección de (fase 3)
                                    CountryMatchAdapter.reloadActivity(adapter.activity, adapter.countryName, adapter.countryId, adapter.groupName);
                                else
                                    Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.message_toast_no_delete_in_fase), Toast.LENGTH_LONG).show();

                        }
                        if (match.phase.equals("3")) {// Borra solo si el siguiente partido no se ha jugado aún.
                            // Phases 4 and 5 are counted together, so a played match in either one
                            // blocks the delete.
                            long playedInGold = sqLiteTournament.countPlayedMatches("4", match.team1Id, match.team2Id) + sqLiteTournament.countPlayedMatches("5", match.team1Id, match.team2Id);
                            if (playedInGold == 0) {
                                adapter.clearMatch(match, holder);
                                clear = sqLiteTournament.clearCountryFromPhase("4", match.team1Id, match.team2Id);
                                long clear2 = sqLiteTournament.clearCountryFromPhase("5", match.team1Id, match.team2Id);
                                // The reload needs both clears to report nonzero counts. For
                                // example, clear = 1 with clear2 = 0 still shows the error toast,
                                // and by then the match has already been reset.
                                if (clear != 0 && clear2 != 0)
                                    CountryMatchAdapter.reloadActivity(adapter.activity, adapter.countryName, adapter.countryId, adapter.groupName);
                                else
                                    Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG).show();

                            } else
                                Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.message_toast_no_delete_in_fase), Toast.LENGTH_LONG).show();

                        }
                        // Phases 4 and 5 have no later phase to check, so the match is reset
                        // directly and no reload or toast follows.
                        if (match.phase.equals("4")) {
                            adapter.clearMatch(match, holder);
                        }
                        if (match.phase.equals("5")) {

                            adapter.clearMatch(match, holder);
                        }
                    }
                })
                .setNegativeButton(adapter.context.getString(R.string.rpta_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Choosing no leaves the database untouched.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }
}
