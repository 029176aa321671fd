/*
 * Binds a list of GroupMatch models into item_match cards. onBindViewHolder fills the texts, loads
 * both team icons with Glide and builds the score line. It also turns each team's '|'-separated
 * scorer numbers into player names through TeamResources and feeds them to a Team1ChipAdapter and
 * a Team2ChipAdapter. Every bind attaches new listener objects that receive this adapter with the
 * row's model or holder. clearMatchResult blanks the result columns of table "partido" and then
 * makes the same change in the model and the row's views. mCtx is shared by Glide, resource
 * lookups, the database helper and the toasts.
 */
package app.groups;

import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.ArrayList;
import java.util.List;

import app.model.GroupMatch;
import app.teams.ui.TeamResources;
import app.util.RecyclerUtils;

/**
 * Adapter for one group's matches. Each row shows date, stadium, teams, icons, score and
 * expandable scorer lists, with buttons to edit or clear the result.
 */
public class GroupMatchAdapter extends RecyclerView.Adapter<GroupMatchAdapter.MatchViewHolder> {

    public String group_name;
    /**
     * Kept as the caller's own list, not copied, so getItemCount follows its size, and
     * clearMatchResult's edits to an element show up on the next bind.
     */
    public List<GroupMatch> list;
    public Context mCtx;

    /**
     * Stores the three arguments as given, with no null checks, so a null list fails later in
     * getItemCount.
     */
    public GroupMatchAdapter(Context mCtx, List<GroupMatch> list, String group_name) {
        this.mCtx = mCtx;
        this.list = list;
        this.group_name = group_name;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = RecyclerUtils.inflate(parent, R.layout.item_match, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        // position comes from RecyclerView and is expected to lie within the list's current size.
        GroupMatch model = list.get(position);
        holder.fecha.setText(model.dateTime);
        holder.estadio.setText(model.stadium);
        holder.equipo1.setText(model.team1Name);
        holder.equipo2.setText(model.team2Name);
        int icon1 = model.team1Icon;
        // The icon field is used as a drawable resource id; dontAnimate skips Glide's transition,
        // so a recycled card switches straight to the new flag.
        Glide.with(this.mCtx).load(icon1).dontAnimate().into(holder.img1);
        int icon2 = model.team2Icon;
        Glide.with(this.mCtx).load(icon2).dontAnimate().into(holder.img2);
        String equipo1_goleadores = model.scorers1;
        String equipo2_goleadores = model.scorers2;
        int idTeam1 = model.team1Id;
        int idTeam2 = model.team2Id;
        // The score appears when either side has a value; "2" and "1" give "2 - 1", while "2" and
        // "" give "2 - ".
        String marcador = "";
        // equals is called on both score fields, so they must be non-null; a match without a
        // result is represented by empty strings.
        if (!model.score1.equals("") || !model.score2.equals("")) {
            marcador = model.score1 + " - " + model.score2;
        }
        if (!marcador.equals("")) {
            // The remove button is only offered when a score exists.
            holder.marcador.setVisibility(View.VISIBLE);
            holder.marcador.setText(marcador);
            holder.btnRemoveMatch.setVisibility(View.VISIBLE);
        } else {
            holder.marcador.setVisibility(View.GONE);
            holder.btnRemoveMatch.setVisibility(View.GONE);
        }
        // The concatenation is empty only when both teams have no scorer text, so one scorer on
        // either side shows the button.
        if (!(model.scorers1 + model.scorers2).equals("")) {
            holder.btnGoleadores.setVisibility(View.VISIBLE);
        } else {
            holder.btnGoleadores.setVisibility(View.GONE);
        }
        // A non-numeric entry or an index beyond the player array throws here, and the empty catch
        // silently drops the rest of this team's list.
        try {
            // Only a non-empty scorer string builds a chip list; the same non-null rule as the
            // scores applies here.
            if (!equipo1_goleadores.equals("")) {
                List<String> arrayList = new ArrayList<>();
                // The adapter holds a reference to arrayList, so names added in the loop below
                // become its items without being passed again.
                Team1ChipAdapter adapter = new Team1ChipAdapter(this.mCtx, arrayList);
                // A new layout manager and animator are set on every bind, because the same nested
                // RecyclerView is reused across different matches.
                holder.recyclerGoleadorTeam1.setLayoutManager(new LinearLayoutManager(this.mCtx));
                holder.recyclerGoleadorTeam1.setItemAnimator(new DefaultItemAnimator());
                holder.recyclerGoleadorTeam1.setAdapter(adapter);
                // Scorers are stored as '|'-separated numbers, e.g. "3|0|7". split takes a regex,
                // so the pipe must be escaped.
                String[] entries = equipo1_goleadores.split("\\|");
                TeamResources resources = new TeamResources();
                for (int i = 0; i < entries.length; i++) {

                    // The player array is looked up once per entry and indexed from 0, while the
                    // stored numbers count from 1.
                    String[] playerNames = resources.getPlayerNames(idTeam1, this.mCtx);

                    String scorer;

                    // Positive numbers are 1-based player indexes, 0 is an own goal
                    if (Integer.parseInt(entries[i].trim()) > 0) {
                        // Entry 3 maps to playerNames[2].
                        scorer = playerNames[Integer.parseInt(entries[i].trim()) - 1];
                    } else if (Integer.parseInt(entries[i].trim()) == 0) {
                        // An own goal shows the shared title_autogol text instead of a player
                        // name.
                        scorer = this.mCtx.getResources().getString(R.string.title_autogol);
                    } else {
                        // Negative entries are skipped and add no chip.
                        continue;
                    }
                    // Chips keep the order of the stored entries, so "3|0|7" shows player three,
                    // the own-goal title, then player seven.
                    arrayList.add(scorer);
                }
                // The adapter was attached while the list was still empty, so it must be told
                // about the entries added since.
                adapter.notifyDataSetChanged();
            } else {
                // No scorers: a reused row must not keep the previous match's chips.
                holder.recyclerGoleadorTeam1.setAdapter(null);
            }
        } catch (Exception EX) {
        }
        // Team 2 has its own try block, so a bad entry in team 1's string does not stop team 2's
        // chips from being built.
        try {
            if (!equipo2_goleadores.equals("")) {
                List<String> arrayList = new ArrayList<>();
                Team2ChipAdapter adapter = new Team2ChipAdapter(this.mCtx, arrayList);
                holder.recycler_goleador_team_2.setLayoutManager(new LinearLayoutManager(this.mCtx));
                holder.recycler_goleador_team_2.setItemAnimator(new DefaultItemAnimator());
                holder.recycler_goleador_team_2.setAdapter(adapter);
                String[] entries = equipo2_goleadores.split("\\|");
                TeamResources resources = new TeamResources();
                for (int i = 0; i < entries.length; i++) {

                    String[] playerNames = resources.getPlayerNames(idTeam2, this.mCtx);

                    String scorer;

                    if (Integer.parseInt(entries[i].trim()) > 0) {
                        scorer = playerNames[Integer.parseInt(entries[i].trim()) - 1];
                    } else if (Integer.parseInt(entries[i].trim()) == 0) {
                        scorer = this.mCtx.getResources().getString(R.string.title_autogol);
                    } else {
                        continue;
                    }
                    arrayList.add(scorer);
                }
                // Needed for the same reason as team 1: the adapter was attached before the names
                // were added.
                adapter.notifyDataSetChanged();
            } else {
                // Clears chips left over from a match that earlier used this recycled card.
                holder.recycler_goleador_team_2.setAdapter(null);
            }
        } catch (Exception EX) {
        }
        // Listeners are recreated on every bind so a recycled row acts on its current model and
        // holder.
        holder.btnAddMatch.setOnClickListener(new EditScoreClickListener(this, model));
        // Both the button and the layout listener receive the holder, so they act on this card's
        // own expandable area.
        holder.btnGoleadores.setOnClickListener(new ExpandCollapseClickListener(this, holder));
        holder.expandableLayout.setListener(new MatchExpandListener(this, holder));
        // The delete listener gets the model and the holder, which clearMatchResult needs in order
        // to update both after the database write.
        holder.btnRemoveMatch.setOnClickListener(new GroupMatchDeleteClickListener(this, model, holder));
    }

    /**
     * Blanks score, scorers and penalties of the match in table "partido". The in-memory model and
     * the row views change only when the update touched at least one row.
     */
    public void clearMatchResult(GroupMatch match, MatchViewHolder viewHolder) {
        // Every call gets the database from RecyclerUtils with mCtx; this method does not close
        // it.
        SQLiteDatabase db = RecyclerUtils.getDatabase(mCtx);
        // The id is turned into text for the selection argument.
        String idPartido = RecyclerUtils.buildString(new StringBuilder(), match.id, "");

        // Columns are set to empty strings rather than null, which matches the empty-string checks
        // onBindViewHolder uses to mean no result.
        ContentValues cv = new ContentValues();
        cv.put("marcador1", "");
        cv.put("marcador2", "");
        cv.put("goleadores1", "");
        cv.put("goleadores2", "");
        cv.put("penales", "");

        // Actualizar la base de datos
        int isUpdate = db.update("partido", cv, "idPartido=?", new String[]{idPartido});
        Toast toast;
        // update returns the number of rows changed; 0 means no row has this idPartido, and the
        // match is then left unchanged.
        if (isUpdate > 0) {
            match.score1 = "";
            match.score2 = "";
            match.scorers1 = "";
            match.scorers2 = "";
            // Collapses an open scorer panel first, so the hidden goals button does not leave a
            // list expanded on screen.
            if (viewHolder.expandableLayout.isExpanded) {
                viewHolder.expandableLayout.toggle();
            }
            // Hides the same views that onBindViewHolder hides for a match without a score.
            viewHolder.marcador.setVisibility(View.GONE);
            viewHolder.btnGoleadores.setVisibility(View.GONE);
            viewHolder.btnRemoveMatch.setVisibility(View.GONE);
            // The short toast confirms the removal; the failure branch below uses the long
            // duration.
            toast = Toast.makeText(mCtx, mCtx.getResources().getString(R.string.message_toast_remove_marcador), Toast.LENGTH_SHORT);
        } else {
            // No matching row: the model keeps its values and an error toast is shown instead.
            toast = Toast.makeText(mCtx, mCtx.getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG);
        }
        toast.show();
    }

    @Override
    public int getItemCount() {
        // The row count always follows the current size of the shared list.
        return list.size();
    }

    /**
     * Looks up each view once per card, so binds reuse the cached references instead of searching
     * the layout again.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public CardView btnAddMatch;
        public CardView btnGoleadores;
        public CardView btnRemoveMatch;
        public ExpandableLinearLayout expandableLayout;
        public TextView fecha;
        public ImageView img1;
        public ImageView img2;
        public RecyclerView recyclerGoleadorTeam1;
        public RecyclerView recycler_goleador_team_2;
        public TextView equipo1;
        public TextView equipo2;
        public TextView estadio;
        public TextView marcador;

        /**
         * All ids come from item_match; KnockoutMatchAdapter looks up the same ids except versus
         * and card_options_match.
         */
        public MatchViewHolder(View itemView) {
            super(itemView);
            fecha = itemView.findViewById(R.id.fecha_hora_match);
            estadio = itemView.findViewById(R.id.estadio_match);
            equipo1 = itemView.findViewById(R.id.equipo_match1);
            equipo2 = itemView.findViewById(R.id.equipo_match2);
            marcador = itemView.findViewById(R.id.equipo_match_marcador);
            img1 = itemView.findViewById(R.id.img_match1);
            img2 = itemView.findViewById(R.id.img_match2);
            btnAddMatch = itemView.findViewById(R.id.btnAddMacht);
            btnGoleadores = itemView.findViewById(R.id.btn_expandable_goals);
            btnRemoveMatch = itemView.findViewById(R.id.btnRemoveMacht);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            recyclerGoleadorTeam1 = itemView.findViewById(R.id.recycler_goleadores_match1);
            recycler_goleador_team_2 = itemView.findViewById(R.id.recycler_goleadores_match2);
        }
    }

    /**
     * Rotation of target from start to end degrees over 300 ms.
     */
    public ObjectAnimator createRotationAnimator(View target, float start, float end) {
        // The "rotation" property drives View.setRotation in degrees; for example, start 0 and end
        // 180 turn the target half a turn.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", start, end);
        animator.setDuration(300);
        // A linear interpolator keeps the rotation speed constant over the 300 ms.
        animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        return animator;
    }


}
