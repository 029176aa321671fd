/*
 * Shows a country's matches as expandable cards and lets the user clear a stored result.
 * onBindViewHolder fills each card from a Match and picks where the score and penalties go. It
 * turns pipe-separated scorer numbers into names for two chip lists and installs fresh listeners
 * that call back into rotateView and clearMatch. clearMatch blanks the result columns of one
 * partido row, then resets the in-memory Match and the card together. reloadActivity restarts the
 * hosting screen with the country extras this adapter was built with, so the lists are read again
 * from the database.
 */
package app.groups;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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

import app.model.Match;
import app.teams.ui.TeamResources;

import java.util.ArrayList;
import java.util.List;


/**
 * Lists matches. groupName, countryId, countryName and activity are kept so a delete can restart
 * the screen with the same extras.
 */
public class CountryMatchAdapter extends RecyclerView.Adapter<CountryMatchAdapter.MatchViewHolder> {

    /**
     * Used for Glide loads, string resources, the database handle and the chip adapters.
     */
    public Context context;
    /**
     * The caller's list is kept by reference and read by position on every bind and by
     * getItemCount.
     */
    public List<Match> matches;
    public String groupName;
    public int countryId;
    public String countryName;
    public Activity activity;


    public CountryMatchAdapter(Context context, List<Match> matches, String groupName, int countryId, String countryName, Activity activity) {
        this.context = context;
        this.matches = matches;
        this.groupName = groupName;
        this.countryId = countryId;
        this.countryName = countryName;
        this.activity = activity;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_match layout; viewType is not consulted because the adapter has
        // a single view type.
        View view = app.util.RecyclerUtils.inflate(parent, R.layout.item_match, parent, false);
        MatchViewHolder matchViewHolder = new MatchViewHolder(view);
        return matchViewHolder;

    }

    @Override
    public void onBindViewHolder(final MatchViewHolder holder, int position) {

        final Match match = matches.get(position);
        holder.dateText.setText(match.dateTime);
        holder.stadiumText.setText(match.stadium);
        holder.team1Text.setText(match.team1Name);
        holder.team2Text.setText(match.team2Name);

        int id_img1 = match.team1Icon;
        int id_img2 = match.team2Icon;
        // Icon id 0 means no team is set yet, so nothing is loaded and that flag view is emptied.
        if (id_img1 != 0)
            Glide.with(context).load(id_img1).dontAnimate().into(holder.team1Flag);
        else
            holder.team1Flag.setImageDrawable(null);
        if (id_img2 != 0)
            Glide.with(context).load(id_img2).dontAnimate().into(holder.team2Flag);
        else
            holder.team2Flag.setImageDrawable(null);


        // Stays empty unless both sides have a value, and that empty string is what selects the
        // unplayed branch below.
        String score = "";
        // A score shows only when both sides are non-empty. "2" with "" gives no score and hides
        // the remove button.
        if (!match.score1.equals("") && !match.score2.equals("")) {
            score = match.score1 + " - " + match.score2;
        }
        // VS is written on every bind because a knockout match bound earlier to this recycled
        // holder may have left its score in versusText.
        holder.versusText.setText("VS");
        if (!score.equals("")) {
            holder.scoreText.setVisibility(View.VISIBLE);
            // In phase 1, or with no penalties, the plain score goes to scoreText. Otherwise the
            // score replaces "VS", and penalties stored as "4|3" show as "4-3".
            if (match.phase.equals("1") || match.penalties.equals("")) //NO es fase eliminatoria o no hubo penales
                holder.scoreText.setText(score);
            else {//Fase eliminatoria
                holder.versusText.setText(score);//Donde se muestra Versus
                holder.scoreText.setText(match.penalties.replace("|", "-"));//Donde se muestra el marcador
            }
            // The remove button is shown only for a match with a score, so DeleteMatchListener
            // only runs on a played match.
            holder.removeButton.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the score and the remove button take no space on an
            // unplayed match.
            holder.scoreText.setVisibility(View.GONE);
            holder.removeButton.setVisibility(View.GONE);
        }

        // The goals button shows if either team has any scorer entry.
        String goleadores_match = match.scorers1 + match.scorers2;

        // Because the two strings are joined, scorers for one team alone are enough to show the
        // button.
        if (!goleadores_match.equals(""))
            holder.goalsButton.setVisibility(View.VISIBLE);
        else
            holder.goalsButton.setVisibility(View.GONE);

        //---------- equipo local---------
        String goleadores1 = match.scorers1;
        int id_equipo1 = match.team1Id;
        final RecyclerView recyclerView1 = holder.team1Scorers;
        // A non-numeric entry, or a number past the names list, ends team 1's parsing here.
        // notifyDataSetChanged is then skipped.
        try {
            if (!goleadores1.equals("")) {

                List<String> team1ScorerList = new ArrayList<>();
                // The chip adapter is attached while its list is still empty. The loop fills that
                // same list, and notifyDataSetChanged at the end shows the names.
                RecyclerView.Adapter goalsAdapter = new Team1ChipAdapter(context, team1ScorerList);
                RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(context);
                recyclerView1.setLayoutManager(layoutManager2);
                recyclerView1.setItemAnimator(new DefaultItemAnimator());
                recyclerView1.setAdapter(goalsAdapter);
                // Entries are pipe-separated player numbers. "3|0" gives the third name in the
                // team's list, then an own goal. Negative numbers add nothing.
                String[] goles_1 = goleadores1.split("\\|");
                String[] names;
                TeamResources teamResources = new TeamResources();
                for (int i = 0; i < goles_1.length; i++) {
                    // Fetched inside the loop for each entry, but id_equipo1 does not change, so
                    // every entry indexes the same team list.
                    names = teamResources.getPlayerNames(id_equipo1, context);

                    if (Integer.parseInt(goles_1[i].trim()) > 0) {//Si hay goleadores
                        int min = Integer.parseInt(goles_1[i].trim());
                        // Numbers are 1-based: entry 1 reads names[0].
                        team1ScorerList.add(names[min - 1]);
                    } else if (Integer.parseInt(goles_1[i].trim()) == 0) { //Si el goleador de nombre cero significa autogol
                        String Autogol = context.getResources().getString(R.string.title_autogol);
                        team1ScorerList.add(Autogol);

                    }
                }
                goalsAdapter.notifyDataSetChanged();

            } else {
                // Removing the adapter clears chips that a recycled holder may still show from its
                // previous match.
                recyclerView1.setAdapter(null);
            }
        } catch (Exception ignored) {
        }
        //-------------Marcadores de eqipo visitante----------
        String goleadores2 = match.scorers2;
        int id_equipo2 = match.team2Id;
        final RecyclerView recyclerView2 = holder.team2Scorers;
        // Same format as team 1, but here a bad entry is not caught and propagates out of
        // onBindViewHolder.
        if (!goleadores2.equals("")) {

            List<String> team2ScorerList = new ArrayList<>();
            RecyclerView.Adapter goalsAdapter = new Team2ChipAdapter(context, team2ScorerList);
            RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(context);
            recyclerView2.setLayoutManager(layoutManager2);
            recyclerView2.setItemAnimator(new DefaultItemAnimator());
            recyclerView2.setAdapter(goalsAdapter);
            String[] goles_2 = goleadores2.split("\\|");
            String[] names;
            TeamResources teamResources = new TeamResources();
            for (int i = 0; i < goles_2.length; i++) {
                // Same per-entry lookup as team 1, keyed by team2Id.
                names = teamResources.getPlayerNames(id_equipo2, context);
                if (Integer.parseInt(goles_2[i].trim()) > 0) {//Si hay goleadores
                    int min = Integer.parseInt(goles_2[i].trim());
                    team2ScorerList.add(names[min - 1]);
                } else if (Integer.parseInt(goles_2[i].trim()) == 0) {
                    String Autogol = context.getResources().getString(R.string.title_autogol);
                    team2ScorerList.add(Autogol);
                }
            }
            goalsAdapter.notifyDataSetChanged();


        } else {
            // Team 2's list is cleared the same way when it has no scorers.
            recyclerView2.setAdapter(null);
        }

        // Team id 0 means that side is not decided yet. Options stay hidden until both ids are
        // set.
        if (match.team1Id != 0 && match.team2Id != 0) //equipos deben estar definidos para mostrar opciones
            holder.optionsCard.setVisibility(View.VISIBLE);
        else
            holder.optionsCard.setVisibility(View.GONE);


        // Listeners are rebuilt on every bind so a recycled holder acts on the match it now shows.
        holder.addButton.setOnClickListener(new MatchEditClickListener(this, match));
        // The goals button and the panel listener share this holder. A tap toggles expandLayout,
        // and the panel's pre-open or pre-close callback then rotates goalsButton.
        holder.goalsButton.setOnClickListener(new CountryExpandToggleListener(this, holder));
        holder.expandLayout.setListener(new CountryArrowRotateListener(this, holder));
        holder.removeButton.setOnClickListener(new DeleteMatchListener(this, match, holder));
    }


    @Override
    public int getItemCount() {
        // One card per Match; an empty list shows no cards.
        return matches.size();
    }

    /**
     * Returns a 300 ms rotation from start to end degrees, not started; the caller starts it.
     */
    public ObjectAnimator rotateView(View view, float start, float end) {
        // Animates the View rotation property, in degrees, between the two values;
        // CountryArrowRotateListener passes 0 and 180.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", start, end);
        anim.setDuration(300);
        // A linear interpolator turns the arrow at a constant rate over the 300 ms.
        anim.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        return anim;
    }

    /**
     * Empties scores, scorers and penalties on the "partido" row with this idPartido. The Match
     * and the holder change only if the update hit a row, so the screen follows the table. Later
     * phases are left to the caller.
     */
    public void clearMatch(Match match, MatchViewHolder holder) {//Borra partido en notebook (UI)
        // The single ? is bound from the idPartido array below, so the id goes in as a selection
        // argument rather than as text in the clause.
        String clauseWhere = "idPartido=?";
        SQLiteDatabase db_w = app.util.RecyclerUtils.getDatabase(context);
        // A one-element array built from match.id; its only entry binds to the ? in clauseWhere.
        String[] idPartido = {app.util.RecyclerUtils.buildString(new StringBuilder(), match.id, "")};
        // Only these five result columns are written; the teams, date and stadium in the row stay
        // as they are.
        ContentValues values = new ContentValues();
        values.put("marcador1", "");
        values.put("marcador2", "");
        values.put("goleadores1", "");
        values.put("goleadores2", "");
        values.put("penales", "");
        // update returns the number of changed rows. 0 means no row has this id.
        long row = db_w.update("partido", values, clauseWhere, idPartido);
        Toast toast;
        if (row > 0) {//Se pudo borrar el partido
            // The Match is cleared too, so a later rebind of this position draws an unplayed card
            // without reloading from the table.
            match.score1 = "";
            match.score2 = "";
            match.scorers1 = "";
            match.scorers2 = "";
            match.penalties = "";
            holder.versusText.setText("VS");
            // toggle flips the panel, so it is called only when the panel is open; on a closed
            // panel it would open it.
            if (holder.expandLayout.isExpanded)
                holder.expandLayout.toggle();
            holder.scoreText.setVisibility(View.GONE);
            holder.goalsButton.setVisibility(View.GONE);
            holder.removeButton.setVisibility(View.GONE);
            toast = Toast.makeText(context, context.getResources().getString(R.string.message_toast_remove_marcador), Toast.LENGTH_SHORT);
        } else//no se pudo borrar.
            toast = Toast.makeText(context, context.getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Starts the same Activity class again and finishes the current one, so the lists reload from
     * the database. idCountry is sent as countryId - 1, so 7 goes as 6.
     */
    public static void reloadActivity(Activity activity, String countryName, int countryId, String groupName) {//recarga actividad al borrar los marcadores y pasar modificar pantalla.
        // No component is set yet; setClass below fills it in from the running activity.
        Intent intent = new Intent();
        intent.putExtra("name_country", countryName);
        intent.putExtra("idCountry", countryId - 1);
        intent.putExtra("nameGrupo", groupName);
        // activity.getClass() restarts whatever Activity subclass was passed in, not a fixed
        // screen.
        intent.setClass(activity, activity.getClass());
        activity.startActivity(intent);
        // Finishing after starting drops the stale screen from the back stack, so Back does not
        // return to the old list.
        activity.finish();
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, stadiumText;
        public TextView team1Text, team2Text, scoreText;
        public TextView versusText;
        public ImageView team1Flag, team2Flag;
        public CardView addButton;
        public CardView goalsButton;
        public CardView removeButton;
        public ExpandableLinearLayout expandLayout;
        public CardView optionsCard;
        public RecyclerView team1Scorers;
        public RecyclerView team2Scorers;

        /**
         * All view lookups happen once here, so binds only set values. Every id must exist in
         * item_match, or that field stays null.
         */
        public MatchViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.fecha_hora_match);
            stadiumText = itemView.findViewById(R.id.estadio_match);
            team1Text = itemView.findViewById(R.id.equipo_match1);
            team2Text = itemView.findViewById(R.id.equipo_match2);
            scoreText = itemView.findViewById(R.id.equipo_match_marcador);
            team1Flag = itemView.findViewById(R.id.img_match1);
            team2Flag = itemView.findViewById(R.id.img_match2);
            versusText = itemView.findViewById(R.id.versus);
            addButton = itemView.findViewById(R.id.btnAddMacht);
            goalsButton = itemView.findViewById(R.id.btn_expandable_goals);
            removeButton = itemView.findViewById(R.id.btnRemoveMacht);
            expandLayout = itemView.findViewById(R.id.expandableLayout);
            team1Scorers = itemView.findViewById(R.id.recycler_goleadores_match1);
            team2Scorers = itemView.findViewById(R.id.recycler_goleadores_match2);
            optionsCard = itemView.findViewById(R.id.card_options_match);
        }
    }
}
