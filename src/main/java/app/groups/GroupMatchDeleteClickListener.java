package app.groups;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.copa.db.TournamentDatabase;
import app.model.GroupMatch;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

// click listener used to delete group match
public class GroupMatchDeleteClickListener implements View.OnClickListener {
    // adapter
    public final GroupMatchAdapter adapter;
    // match
    public final GroupMatch match;
    // holder
    public final GroupMatchAdapter.MatchViewHolder holder;

    // GroupMatchDeleteClickListener
    public GroupMatchDeleteClickListener(GroupMatchAdapter adapter, GroupMatch match, GroupMatchAdapter.MatchViewHolder holder) {
        this.adapter = adapter;
        this.match = match;
        this.holder = holder;
    }

    /**
     * Asks for confirmation first. The group is taken from adapter.group_name, not from the match.
     */
    @Override
    public void onClick(View v) {
        // confirmation dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.mCtx);
        builder.setMessage(adapter.mCtx.getResources().getString(R.string.alert_delete)).setCancelable(false).setPositiveButton(adapter.mCtx.getString(R.string.rpta_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Toast toast;
                TournamentDatabase db = new TournamentDatabase(adapter.mCtx);
                int playedGroupMatches = db.countPlayedGroupMatches(adapter.group_name);

                // Below 10 played matches only this result is cleared. From 10 on, the draw and the
                // group's countries are also removed, and only when countPlayedByGroupLetter
                // returns 0.
                if (playedGroupMatches < 10) {
                    // clear match result
                    adapter.clearMatchResult(match, holder);
                } else {
                    long countries = db.countPlayedByGroupLetter(adapter.group_name);
                    if (countries == 0) {
                        // clear match result
                        adapter.clearMatchResult(match, holder);
                        // delete draw group
                        db.deleteDraw(adapter.group_name);
                        // delete countries from group
                        long setGroup = db.clearCountryByGroup(adapter.group_name);
                        if (setGroup == 0) {
                            toast = Toast.makeText(adapter.mCtx, adapter.mCtx.getResources()
                                    .getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } else {
                        toast = Toast.makeText(adapter.mCtx, adapter.mCtx.getResources()
                                .getString(R.string.message_toast_no_delete_in_group), Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            }
        }).setNegativeButton(adapter.mCtx.getString(R.string.rpta_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
