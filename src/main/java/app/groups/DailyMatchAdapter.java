/*
 * Shows the matches of a date list as cards and lets the user clear a stored result.
 * onBindViewHolder labels the phase, places the score and penalties, and converts pipe-separated
 * scorer numbers into names for two chip lists. It also installs fresh per-bind listeners that
 * call back into createRotationAnimator and clearMatchResult. clearMatchResult blanks one partido
 * row's result columns and resets the DateMatch and the card to the unplayed state only if a row
 * changed. Unlike CountryMatchAdapter, it shows a phase label, shows a score when only one side is
 * set and does not catch scorer parsing errors.
 */
package app.groups;

import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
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

import app.util.RecyclerUtils;

import app.model.DateMatch;
import app.teams.ui.TeamResources;


/**
 * Binds DateMatch rows to match cards. It also clears stored results in the "partido" table and
 * resets the matching card.
 */
public class DailyMatchAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide loads, string resources, the database handle and the chip adapters built on
     * each bind.
     */
    public Context context;
    /**
     * The caller's list is kept as is; bind and getItemCount read it by position.
     */
    public List<DateMatch> matches;

    /**
     * An inner class, so a holder can only be built through an adapter instance. It carries one
     * view more than CountryMatchAdapter's holder, the phase label.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView goalScorers1List;
        public RecyclerView goalScorers2List;
        public TextView phaseText;
        public CardView addButton, goalsButton, removeButton;
        public TextView dateText;
        public ExpandableLinearLayout expandableLayout;
        public ImageView team1Image;
        public TextView team1Text;
        public ImageView team2Image;
        public TextView team2Text;
        public CardView optionsCard;
        public TextView scoreText;
        public TextView stadiumText;
        public TextView versusText;

        /**
         * Views are looked up once per holder against item_match2; an id missing there leaves that
         * field null.
         */
        public MatchViewHolder(View itemView) {
            super(itemView);
            this.phaseText = itemView.findViewById(R.id.fase_match);
            this.dateText = itemView.findViewById(R.id.fecha_hora_match);
            this.stadiumText = itemView.findViewById(R.id.estadio_match);
            this.team1Text = itemView.findViewById(R.id.equipo_match1);
            this.team2Text = itemView.findViewById(R.id.equipo_match2);
            this.scoreText = itemView.findViewById(R.id.equipo_match_marcador);
            this.team1Image = itemView.findViewById(R.id.img_match1);
            this.team2Image = itemView.findViewById(R.id.img_match2);
            this.versusText = itemView.findViewById(R.id.versus);
            this.addButton = itemView.findViewById(R.id.btnAddMacht);
            this.goalsButton = itemView.findViewById(R.id.btn_expandable_goals);
            this.removeButton = itemView.findViewById(R.id.btnRemoveMacht);
            this.expandableLayout = itemView.findViewById(R.id.expandableLayout);
            this.goalScorers1List = itemView.findViewById(R.id.recycler_goleadores_match1);
            this.goalScorers2List = itemView.findViewById(R.id.recycler_goleadores_match2);
            this.optionsCard = itemView.findViewById(R.id.card_options_match);
        }
    }

    public DailyMatchAdapter(Context context, List<DateMatch> matches) {
        this.context = context;
        this.matches = matches;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_match2, the layout that holds the phase label.
        return new MatchViewHolder(RecyclerUtils.inflate(parent, R.layout.item_match2,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this MatchViewHolder type.
        MatchViewHolder holder = (MatchViewHolder) viewHolder;
        DateMatch match = this.matches.get(position);
        TextView textView = holder.phaseText;
        // The phase label stays empty for any phase outside "1" to "5".
        String phaseName = "";
        Resources resources;
        int i;
       switch  (match.phase){
           case "1":
               resources = this.context.getResources();
               i = R.string.name_title_fase1;
               phaseName = resources.getString(i);
               break;
           case "2":
               resources = this.context.getResources();
               // Resource names do not follow the phase numbers. Phase "2" maps to fase3, "3" to
               // fase4, "4" to fase5 and "5" to fase6.
               i = R.string.name_title_fase3;
               phaseName = resources.getString(i);
               break;
            case "3":
                resources = this.context.getResources();
                i = R.string.name_title_fase4;
                phaseName = resources.getString(i);
                break;

           case "4":
               resources = this.context.getResources();
               i = R.string.name_title_fase5;
               phaseName = resources.getString(i);
               break;

           case "5":
                resources = this.context.getResources();
                i = R.string.name_title_fase6;
                phaseName = resources.getString(i);
                break;
       }

        // An empty label is still written, so a recycled card never keeps the previous match's
        // phase.
        textView.setText(phaseName);

        holder.dateText.setText(match.dateTime);
        holder.stadiumText.setText(match.stadium);
        holder.team1Text.setText(match.team1Name);
        holder.team2Text.setText(match.team2Name);
        int imgTeam1 = match.team1Image;
        // The image ids are drawable resource ids handed straight to Glide.
        int imgTeam2 = match.team2Image;
        // An image id of 0 skips the load and empties the view, so a reused card shows no flag.
        if (imgTeam1 != 0) {
            Glide.with(this.context).load(imgTeam1).dontAnimate().into(holder.team1Image);
        } else {
            holder.team1Image.setImageDrawable(null);
        }

        if (imgTeam2 != 0) {
            Glide.with(this.context).load(imgTeam2).dontAnimate().into(holder.team2Image);
        } else {
            holder.team2Image.setImageDrawable(null);
        }
        // An empty string means unplayed and selects the branch that hides the score and the
        // remove button.
        String ganador = "";
        // The score shows when either side is non-empty. For example, score1 "2" with score2 ""
        // gives "2 - ".
        if (!match.score1.equals("") || !match.score2.equals("")) {
            ganador = match.score1 + " - " + match.score2;
        }
        // Reset on every bind, since a recycled holder may still show a previous match's score in
        // the versus slot.
        holder.versusText.setText("VS");
        if (ganador.equals("")) {
            holder.scoreText.setVisibility(View.GONE);
            holder.removeButton.setVisibility(View.GONE);
        } else {
            holder.scoreText.setVisibility(View.VISIBLE);
            // Outside phase 1, when penalties exist, the regular score moves into the versus slot.
            // The penalties, stored with "|", then show in the score text, so "4|3" becomes "4-3".
            if (match.phase.equals("1") || match.penalties.equals("")) {
                holder.scoreText.setText(ganador);
            } else {
                holder.versusText.setText(ganador);
                holder.scoreText.setText(match.penalties.replace("|", "-"));
            }
            // The remove button appears only with a score, so clearing is offered only after at
            // least one side was entered.
            holder.removeButton.setVisibility(View.VISIBLE);
        }
        // The goals button is hidden only when both scorer strings are empty.
        if ((match.scorers1 + match.scorers2).equals("")) {
            holder.goalsButton.setVisibility(View.GONE);
        } else {
            holder.goalsButton.setVisibility(View.VISIBLE);
        }
        int idEquipo1 = match.team1Id;
        String goleadores1 = match.scorers1;
        RecyclerView goleadoresList1 = holder.goalScorers1List;
        if (!goleadores1.equals("")) {
            // A new list on every bind, so names from another match never mix in.
            ArrayList<String> listGoleadores1 = new ArrayList<>();

            // A new adapter and layout manager are created on every bind, and a team without
            // scorers gets none, so a recycled holder never keeps the previous match's scorers.
            RecyclerView.Adapter adapter = new Team1ChipAdapter(this.context, listGoleadores1);
            goleadoresList1.setLayoutManager(new LinearLayoutManager(this.context));
            goleadoresList1.setItemAnimator(new DefaultItemAnimator());
            goleadoresList1.setAdapter(adapter);
            // Entries are trimmed and passed to Integer.parseInt, so a non-numeric entry throws. A
            // positive index above the team's player count throws as well. For example, "3|0|1"
            // gives player 3, the own-goal label, then player 1.
            String[] data = goleadores1.split("\\|");
            // Created per team per bind. getPlayerNames is then called for every entry with the
            // same idEquipo1, so every entry indexes the same team's list.
            TeamResources names = new TeamResources();
            // Each entry is a 1-based player index; 0 marks an own goal, negative entries are skipped
            for (int j = 0; j < data.length; j++) {
                String goleador;
                String[] playerNames = names.getPlayerNames(idEquipo1,this.context);
                if (Integer.parseInt(data[j].trim()) > 0) {
                    // Entries are 1-based: entry 3 reads playerNames[2].
                    goleador = playerNames[Integer.parseInt(data[j].trim()) - 1];
                } else if (Integer.parseInt(data[j].trim()) != 0) {
                    // A negative entry skips the add, so the chip list can be shorter than the
                    // number of entries.
                    continue;
                } else {
                    goleador = this.context.getResources().getString(R.string.title_autogol);
                }
                // Player names and the own-goal label go into one list in entry order.
                listGoleadores1.add(goleador);
            }
            // The list is filled after the adapter is attached, so this notify call is what makes
            // the names appear.
            adapter.notifyDataSetChanged();
        } else {
            // Clearing the adapter drops chips left on a recycled holder when this team has no
            // scorers.
            goleadoresList1.setAdapter(null);
        }
        int idEquipo2 = match.team2Id;
        String goleadores2 = match.scorers2;
        RecyclerView goleadoresList2 = holder.goalScorers2List;
        if (!goleadores2.equals("")) {

            ArrayList<String> listGoleadores2 =  new ArrayList<>();

            // Team2ChipAdapter is attached empty and filled by the loop below, the same as team 1.
            RecyclerView.Adapter team2ChipAdapter = new Team2ChipAdapter(this.context, listGoleadores2);
            goleadoresList2.setLayoutManager(new LinearLayoutManager(this.context));
            goleadoresList2.setItemAnimator(new DefaultItemAnimator());
            goleadoresList2.setAdapter(team2ChipAdapter);
            // The pipe is regex-escaped because a bare | in a regex matches the empty string.
            String[] data2 = goleadores2.split("\\|");
            TeamResources equipou2 = new TeamResources();
            // Same format as team 1, but indexes resolve against team2Id's player names.
            for (int j = 0; j < data2.length; j++) {
                String goleador;
                String[] playerNames = equipou2.getPlayerNames(idEquipo2, this.context);
                if (Integer.parseInt(data2[j].trim()) > 0) {
                    goleador = playerNames[Integer.parseInt(data2[j].trim()) - 1];
                } else if (Integer.parseInt(data2[j].trim()) != 0) {
                    continue;
                } else {
                    goleador = this.context.getResources().getString(R.string.title_autogol);
                }
                listGoleadores2.add(goleador);
            }
            team2ChipAdapter.notifyDataSetChanged();
        } else {
            // The same reset as team 1, for a holder that earlier showed team 2 scorers.
            goleadoresList2.setAdapter(null);
        }
        // The options card stays hidden while either team id is 0.
        if (match.team1Id == 0 || match.team2Id == 0) {
            holder.optionsCard.setVisibility(View.GONE);

        } else {
            holder.optionsCard.setVisibility(View.VISIBLE);

        }

        // Listeners are replaced on every bind, because holders are recycled and must act on the
        // match now bound.
        holder.addButton.setOnClickListener(new EditMatchClickListener(this, match));
        // The goals button toggles the panel, and the panel listener set just below rotates the
        // arrow, so the two stay paired on this holder.
        holder.goalsButton.setOnClickListener(new DailyExpandToggleListener( this, holder));

        holder.expandableLayout.setListener(new DailyArrowRotateListener(this,holder));
        // The delete listener receives this holder as well as the match, the same pair that
        // clearMatchResult takes.
        holder.removeButton.setOnClickListener(new MatchDeleteListener(this, match, holder));
    }

    /**
     * Blanks the scores, scorers and penalties of one "partido" row selected by idPartido. The
     * model and card are reset only when the update changed at least one row; otherwise only the
     * error toast shows.
     */
    public void clearMatchResult(DateMatch match, MatchViewHolder holder)  {
        Toast toast ;
        // The handle comes from RecyclerUtils and is used for this single update.
        SQLiteDatabase db = RecyclerUtils.getDatabase(this.context);
        // The numeric id is turned into a string for the selection argument.
        String[] parametros = new String[]{RecyclerUtils.buildString(new StringBuilder(), match.id, "")};
        ContentValues valores = new ContentValues();
        // Only these five columns are written; the teams, stadium and date in the row stay.
        valores.put("marcador1", "");
        valores.put("marcador2", "");
        valores.put("goleadores1", "");
        valores.put("goleadores2", "");
        valores.put("penales", "");
        // A count of 0, meaning no row carries this idPartido, leaves the DateMatch and the card
        // untouched.
        if (db.update("partido", valores, "idPartido=?", parametros) > 0) {
            // The model is blanked as well, so a later rebind of this position draws an unplayed
            // card.
            match.score1 = "";
            match.score2 = "";
            match.scorers1 = "";
            match.scorers2 = "";
            match.penalties = "";
            // "VS" is restored because binding may have written the regular score into versusText
            // when penalties existed.
            holder.versusText.setText("VS");
            // Collapsed only when open, because toggle on a closed panel would open it.
            if (holder.expandableLayout.isExpanded) {
                holder.expandableLayout.toggle();
            }
            // The score, goals button and remove button go back to GONE, the state that bind gives
            // an unplayed match.
            holder.scoreText.setVisibility(View.GONE);
            holder.goalsButton.setVisibility(View.GONE);
            holder.removeButton.setVisibility(View.GONE);
            toast = Toast.makeText(this.context, this.context.getResources().getString(R.string.message_toast_remove_marcador), Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(this.context, this.context.getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG);
        }
        toast.show();
    }

    @Override
    public int getItemCount() {
        // One card per DateMatch; an empty list shows none.
        return this.matches.size();
    }

    /**
     * Returns an animator that is not yet started. It rotates the target from start to end degrees
     * over 300 ms.
     */
    public ObjectAnimator createRotationAnimator(View target, float start, float end) {
        // Animates the View rotation property; DailyArrowRotateListener passes 0 and 180 degrees.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", new float[]{start, end});
        animator.setDuration(300);
        // Linear timing turns the arrow at a constant rate over the 300 ms.
        animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        return animator;
    }

}
