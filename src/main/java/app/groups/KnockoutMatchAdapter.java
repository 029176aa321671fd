/*
 * Binds KnockoutMatch models into the same item_match card, and also handles penalties, missing
 * teams and missing flags. onBindViewHolder writes the texts and moves the score into versusText
 * when penalties exist. It decodes each team's scorer numbers into chip lists only for a team id
 * above 0, and shows the options card only when both ids are set. New listeners get this adapter
 * and the row's match or holder on every bind. clearScores blanks the five result columns of
 * "partido", then resets the model, including penalties, and the card. context is shared by Glide,
 * resources, the database and the toasts.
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

import app.model.KnockoutMatch;
import app.teams.ui.TeamResources;
import app.util.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;


/**
 * Adapter for tournament match cards. The listeners it creates read context and matches through
 * this instance.
 */
public class KnockoutMatchAdapter extends RecyclerView.Adapter<KnockoutMatchAdapter.MatchViewHolder> {
    public Context context;
    /**
     * Kept by reference as passed in; clearScores changes its elements in place, and each bind
     * reads them again.
     */
    public List<KnockoutMatch> matches;

    public KnockoutMatchAdapter(Context context, List<KnockoutMatch> matches) {
        this.context = context;
        this.matches = matches;
    }

    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, stadiumText;
        public TextView team1Text, team2Text, scoreText, versusText;
        public ImageView flag1Image, flag2Image;
        public RecyclerView goals1Recycler, goals2Recycler;
        public CardView optionsCard, addButton, goalsButton, removeButton;
        public ExpandableLinearLayout expandableLayout;

        public MatchViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.fecha_hora_match);
            stadiumText = itemView.findViewById(R.id.estadio_match);
            team1Text = itemView.findViewById(R.id.equipo_match1);
            team2Text = itemView.findViewById(R.id.equipo_match2);
            scoreText = itemView.findViewById(R.id.equipo_match_marcador);
            flag1Image = itemView.findViewById(R.id.img_match1);
            flag2Image = itemView.findViewById(R.id.img_match2);
            versusText = itemView.findViewById(R.id.versus);
            addButton = itemView.findViewById(R.id.btnAddMacht);
            goalsButton = itemView.findViewById(R.id.btn_expandable_goals);
            removeButton = itemView.findViewById(R.id.btnRemoveMacht);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            goals1Recycler = itemView.findViewById(R.id.recycler_goleadores_match1);
            goals2Recycler = itemView.findViewById(R.id.recycler_goleadores_match2);
            optionsCard = itemView.findViewById(R.id.card_options_match);
        }
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = RecyclerUtils.inflate(parent, R.layout.item_match, parent, false);
        return new MatchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        // Reads the element at the bound position; the list must not shrink between notifying
        // RecyclerView and the bind.
        KnockoutMatch match = matches.get(position);

        holder.dateText.setText(match.dateTime);
        holder.stadiumText.setText(match.stadium);
        holder.team1Text.setText(match.team1Name);
        holder.team2Text.setText(match.team2Name);

        int drawable1 = match.team1Icon;
        int drawable2 = match.team2Icon;

        // A drawable id of 0 means the team has no icon, and the flag view is emptied instead.
        if (drawable1 != 0)
            Glide.with(context).load(drawable1).dontAnimate().into(holder.flag1Image);
        else
            holder.flag1Image.setImageDrawable(null);
        // Same as team 1: an icon id of 0 clears the second flag.
        if (drawable2 != 0)
            Glide.with(context).load(drawable2).dontAnimate().into(holder.flag2Image);
        else
            holder.flag2Image.setImageDrawable(null);

        // An empty score means no result, and it drives the visibility of both scoreText and
        // removeButton below.
        String score = "";

        //Match score
        if (match.score1.equals("") && match.score2.equals(""))
            score = "";
        else
            score = match.score1 + " - " + match.score2;

        holder.versusText.setText("VS");
        if (!score.equals("")) {
            holder.scoreText.setVisibility(View.VISIBLE);

            // With penalties, the match score moves into versusText and scoreText shows the
            // penalties, for example "4|3" becomes "4-3". Each bind, like clearScores, first
            // resets versusText to "VS".
            if (match.penalties.equals("")) {
                //score without penalties
                holder.scoreText.setText(score);
            } else {
                //score with penalties
                holder.versusText.setText(score);
                // String.replace treats "|" literally, unlike split, so no escaping is needed, and
                // every "|" in the string is replaced.
                String penalties = match.penalties.replace("|", "-");
                holder.scoreText.setText(penalties);
            }
            // The remove button shows whenever some score exists, with or without penalties.
            holder.removeButton.setVisibility(View.VISIBLE);
        } else {
            // Without a score, scoreText is hidden and versusText keeps the "VS" set above.
            holder.scoreText.setVisibility(View.GONE);
            holder.removeButton.setVisibility(View.GONE);
        }

        // The goals button shows when either team's scorer string is non-empty.
        String scorers = match.scorers1 + match.scorers2;
        // Either side's non-empty scorer text is enough to show the goals button.
        if (!scorers.equals(""))
            holder.goalsButton.setVisibility(View.VISIBLE);
        else
            holder.goalsButton.setVisibility(View.GONE);

        String goals1;
        int team1Id = match.team1Id;

        //if team 1 is set
        if (team1Id > 0) {
            // With a team id of 0 or below this block is skipped entirely, so the recycler neither
            // gets a new adapter nor is cleared.
            goals1 = match.scorers1;
            RecyclerView recycler = holder.goals1Recycler;

            if (!goals1.equals("")) {
                ArrayList<String> goalList = new ArrayList<>();
                // goalList is handed to the adapter by reference, so the names added below become
                // its items.
                RecyclerView.Adapter adaptador = new Team1ChipAdapter(context, goalList);
                recycler.setLayoutManager(new LinearLayoutManager(context));
                recycler.setItemAnimator(new DefaultItemAnimator());
                recycler.setAdapter(adaptador);
                // Scorers are "|"-separated numbers. n > 0 picks goalPlayers[n - 1] (1-based), 0
                // means own goal, negatives are skipped. For example "3|0|-1" gives the third
                // player and then the own-goal title. A non-numeric entry or an n above the list
                // size throws.
                String[] goals = goals1.split("\\|");
                TeamResources players = new TeamResources();

                for (int index = 0; index < goals.length; index++) {
                    // The player names come from TeamResources for team1Id and are indexed from 0.
                    String[] goalPlayers = players.getPlayerNames(team1Id, context);
                    String goal;
                    if (Integer.parseInt(goals[index].trim()) > 0) {
                        goal = goalPlayers[Integer.parseInt(goals[index].trim()) - 1];
                    } else if (Integer.parseInt(goals[index].trim()) == 0) {
                        goal = context.getResources().getString(R.string.title_autogol);
                    } else {
                        continue;
                    }
                    goalList.add(goal);
                }
                // The adapter was attached while goalList was empty, so it must be told about the
                // names added since.
                adaptador.notifyDataSetChanged();
            } else {
                // An empty scorer string removes any chips a recycled card still shows.
                recycler.setAdapter(null);
            }
        }

        String goals2;
        int team2Id = match.team2Id;

        //if team 2 is set
        if (team2Id > 0) {
            // Mirrors team 1, using team2Id, scorers2 and Team2ChipAdapter; the same number rules
            // apply.
            goals2 = match.scorers2;
            RecyclerView recycler = holder.goals2Recycler;

            if (!goals2.equals("")) {
                ArrayList<String> goalList = new ArrayList<>();
                RecyclerView.Adapter adaptador = new Team2ChipAdapter(context, goalList);
                recycler.setLayoutManager(new LinearLayoutManager(context));
                recycler.setItemAnimator(new DefaultItemAnimator());
                recycler.setAdapter(adaptador);
                String[] goals = goals2.split("\\|");
                TeamResources players = new TeamResources();

                for (int index = 0; index < goals.length; index++) {
                    String[] goalPlayers = players.getPlayerNames(team2Id, context);
                    String goal;
                    if (Integer.parseInt(goals[index].trim()) > 0) {
                        goal = goalPlayers[Integer.parseInt(goals[index].trim()) - 1];
                    } else if (Integer.parseInt(goals[index].trim()) == 0) {
                        goal = context.getResources().getString(R.string.title_autogol);
                    } else {
                        continue;
                    }
                    goalList.add(goal);
                }
                // Informs the team 2 adapter of the names added after it was attached.
                adaptador.notifyDataSetChanged();
            } else {
                recycler.setAdapter(null);
            }
        }

        //if teams available
        if (match.team1Id != 0 && match.team2Id != 0) {
            // Both ids must be nonzero; for example a pairing with team2Id 0 hides optionsCard
            // while its other fields are still bound.
            holder.optionsCard.setVisibility(View.VISIBLE);
        } else {
            holder.optionsCard.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on every bind so they point at this position's match and holder,
        // not at a recycled one.
        holder.addButton.setOnClickListener(new EditMatchListener(this, match));
        // The toggle and layout listeners get the holder, so they work on this card's
        // expandableLayout.
        holder.goalsButton.setOnClickListener(new ExpandToggleListener(this, holder));
        holder.expandableLayout.setListener(new ArrowRotateListener(this, holder));
        // The delete listener receives the match and holder, which clearScores needs to update
        // both.
        holder.removeButton.setOnClickListener(new MatchDeleteClickListener(this, match, holder));
    }

    @Override
    public int getItemCount() {
        // The count follows the live size of matches.
        return matches.size();
    }

    // clear score result of tournament match
    public void clearScores(KnockoutMatch match, MatchViewHolder holder) {
        // Holds the row count that update returns; only a value above 0 counts as success.
        long setScore;
        Toast toast;
        // The database comes from RecyclerUtils with context and is left open here.
        SQLiteDatabase db = RecyclerUtils.getDatabase(context);
        // The id is passed as a string because update's selection arguments are strings.
        String matchId = RecyclerUtils.buildString(new StringBuilder(), match.id, "");

        // penales is blanked as well, so a cleared knockout match also loses its shoot-out result.
        ContentValues values = new ContentValues();
        values.put("marcador1", "");
        values.put("marcador2", "");
        values.put("goleadores1", "");
        values.put("goleadores2", "");
        values.put("penales", "");
        setScore = db.update("partido", values,
                "idPartido=?", new String[]{matchId});

        // If no row matched, the model and the views stay unchanged and only the error toast
        // appears.
        if (setScore > 0) {
            //update values from java object
            match.score1 = "";
            match.score2 = "";
            match.scorers1 = "";
            match.scorers2 = "";
            // Clearing penalties in the model makes the next bind take the no-score branch instead
            // of the penalties branch.
            match.penalties = "";

            //set visibility elements
            holder.versusText.setText("VS");
            // Collapses an open scorer panel before its button is hidden.
            if (holder.expandableLayout.isExpanded)
                holder.expandableLayout.toggle();
            holder.scoreText.setVisibility(View.GONE);
            holder.goalsButton.setVisibility(View.GONE);
            holder.removeButton.setVisibility(View.GONE);

            // Success shows remove_marcador briefly; failure shows the connection-error text for
            // the long duration.
            toast = Toast.makeText(context, context.getResources()
                            .getString(R.string.message_toast_remove_marcador),
                    Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(context, context.getResources()
                    .getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG);
        }
        toast.show();
    }

    // create object animator
    public ObjectAnimator createRotationAnimator(View target, float start, float end) {
        // Rotation is in degrees on the given view, linear over 300 ms; the caller starts the
        // returned animator.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", start, end);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        return(animator);
    }
}
