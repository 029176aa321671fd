/*
 * Shows one tournament group's table in a fragment by reading the group's phase-1 matches from
 * SQLite and summing them into one MatchStanding per team, then writing five fixed rows into the
 * layout. refresh runs this on create, on resume and when the page becomes visible, in a fixed
 * order: load, sort, checkTiebreaks, showResults. Ties are looked for once at least four teams
 * have played four matches. resolveTiebreak settles two-team ties with getHeadToHeadWinner, builds
 * a mini-table of the games among three or four tied teams, and leaves what is still tied to a
 * manual draw. Up to two pending draws are stored in the first and second draw fields, which the
 * two buttons read to open a drag-to-order dialog. standings is the shared state: loading rebuilds
 * it, and each later step reorders it in place.
 */
package app.country.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.copa.db.CopaAmericaDbHelper;
import app.copa.db.TournamentDatabase;
import app.groups.DrawAdapter;
import app.model.MatchStanding;
import app.model.DrawTeam;
import app.teams.ui.ItemTouchCallback;
import app.teams.ui.TeamResources;

import com.bumptech.glide.Glide;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The layout has exactly five team rows, so standings must hold at least five teams by the time
 * showResults runs; otherwise the index lookups throw and refresh shows the exception message as a
 * toast.
 */
public class GroupDrawFragment extends Fragment {

    /**
     * Inflated layout. showResults, loadStandings and the dialogs read views and the country
     * string array through it, so it must be set before refresh first runs.
     */
    public View rootView;

    /**
     * Main group table, one entry per country id. loadStandings rebuilds it, then sorting,
     * tiebreak swaps and the saved draw reorder it in place.
     */
    public List<MatchStanding> standings = new ArrayList();

    /**
     * Teams listed in the open draw dialog. It is rebuilt on every button click and handed to a
     * new DrawAdapter.
     */
    public List<DrawTeam> tiebreakTeams;

    public Button firstTiebreakButton;
    public Button secondTiebreakButton;
    /**
     * Country ids of the two pending draws, set by showFirstTiebreak and showSecondTiebreak and
     * read when the matching button is clicked. Ids are 1-based indexes into array_countries and
     * countryFlags.
     */
    public int[] firstTiebreakIds;
    public int[] secondTiebreakIds;
    /**
     * Group places as text, matching the ids entry by entry; for example, ids {7, 3} with places
     * {"3", "4"} put country 7 in the third place and country 3 in the fourth.
     */
    public String[] firstTiebreakPositions;
    public String[] secondTiebreakPositions;
    /**
     * Draw titles. showResults also uses them as headings for the advanced and eliminated lists.
     */
    public String firstTiebreakTitle;
    public String secondTiebreakTitle;
    /**
     * Adapter and drag helper of the most recent dialog. Each button click replaces them, so they
     * hold only the latest dialog's list.
     */
    public DrawAdapter tiebreakAdapter;
    public ItemTouchHelper tiebreakTouchHelper;
    /**
     * Text under the table. showFirstTiebreak sets it and showSecondTiebreak appends to it.
     * showResults replaces it only when it already holds text.
     */
    public TextView tiebreakDescription;
    /**
     * Mini-table that resolveTiebreak builds from games played only among three or four tied
     * teams. It is cleared at the start of each such build.
     */
    public List<MatchStanding> tiebreakStandings = new ArrayList();
    /**
     * Gives head-to-head results to resolveTiebreak and qualifying-code lookups to
     * replaceCountryInMatches.
     */
    public TournamentDatabase tiebreakDao;

    /**
     * Single group letter, bound as the SQL parameter for namegrup in partido and for grupo in
     * sorteo.
     */
    public String groupName = "";
    /**
     * countryFlags is indexed by country id minus 1, the same way as array_countries, so both
     * arrays must stay in the same order.
     */
    public TeamResources flagIds = new TeamResources();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_posiciones_grupos, container, false);

        String group = getArguments().getString("grupoName");
        // Only the last character of the argument is kept; a null argument or an empty string
        // throws here before the view is returned.
        groupName = Character.toString(group.charAt(group.length() - 1)); //Solo se requiere un caracter para el query

        // Both draw buttons start hidden. refresh, through checkTiebreaks, shows one only when a
        // tie needs a manual draw.
        firstTiebreakButton = rootView.findViewById(R.id.btnDesempateSorteo);
        if (firstTiebreakButton != null) {
            firstTiebreakButton.setVisibility(View.GONE);
        }

        tiebreakDescription = rootView.findViewById(R.id.datos_desempate);
        tiebreakDescription.setText("");

        secondTiebreakButton = rootView.findViewById(R.id.btnDesempateSorteo2);
        if (secondTiebreakButton != null) {
            secondTiebreakButton.setVisibility(View.GONE);
        }

        // Created before refresh because resolveTiebreak may call getHeadToHeadWinner during the
        // very first load.
        tiebreakDao = new TournamentDatabase(getContext());

        // The table is built before the click listeners are attached. The listeners only read draw
        // fields that refresh has filled by the time a button can be seen.
        refresh();

        // Opens a dialog that lists the teams of the first pending draw, so the user can drag them
        // into order before saving or cancelling.
        firstTiebreakButton.setOnClickListener(view -> {
            final Dialog dlg = new Dialog(getContext());
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.activity_sorteo_desempate);

            tiebreakTeams = new ArrayList<>();
            tiebreakTeams.clear();

            RecyclerView recyclerView = dlg.findViewById(R.id.recycler_ordenar_desempate);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(dlg.getContext());
            // Names and flags come from the same id minus 1 index, so id 1 gives the first entry
            // of both arrays.
            String[] mCountries = rootView.getResources().getStringArray(R.array.array_countries);

            for (int i = 0; i < firstTiebreakIds.length; i++) {
                DrawTeam entry = new DrawTeam(firstTiebreakIds[i], mCountries[firstTiebreakIds[i] - 1], flagIds.countryFlags[firstTiebreakIds[i] - 1]);
                tiebreakTeams.add(entry);
            }

            TextView descripcion = dlg.findViewById(R.id.txtDescripDesempate);
            descripcion.setText(firstTiebreakTitle);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // A new adapter wraps the list built above, so a reordering made in an earlier dialog
            // is not carried over.
            this.tiebreakAdapter = new DrawAdapter(getContext(), tiebreakTeams);
            recyclerView.setAdapter(tiebreakAdapter);
            this.tiebreakAdapter.notifyDataSetChanged();

            // Permite reordenar los equipos arrastrándolos
            ItemTouchHelper.Callback callback = new ItemTouchCallback(this.tiebreakAdapter);
            // Dragging reorders rows through ItemTouchCallback, which receives the adapter just
            // created.
            this.tiebreakTouchHelper = new ItemTouchHelper(callback);
            this.tiebreakTouchHelper.attachToRecyclerView(recyclerView);

            Button saveButton = dlg.findViewById(R.id.btn_guardar);
            // Save and cancel listeners receive this fragment and the dialog; the first draw uses
            // ConfirmDrawListener and DismissDialogListener.
            saveButton.setOnClickListener(new ConfirmDrawListener(this, dlg));
            Button cancelButton = dlg.findViewById(R.id.btn_cancelar_dialog);
            cancelButton.setOnClickListener(new DismissDialogListener(this, dlg));

            dlg.show();
        });
        // Same dialog as above, filled from the second draw's ids and title, with
        // ConfirmSecondDrawListener for save and CloseDialogListener for cancel.
        secondTiebreakButton.setOnClickListener(view -> {
            final Dialog dlg = new Dialog(getContext());
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.activity_sorteo_desempate);

            tiebreakTeams = new ArrayList<>();
            tiebreakTeams.clear();

            RecyclerView recyclerView = dlg.findViewById(R.id.recycler_ordenar_desempate);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(dlg.getContext());
            String[] mCountries = rootView.getResources().getStringArray(R.array.array_countries);

            for (int i = 0; i < secondTiebreakIds.length; i++) {
                DrawTeam entry = new DrawTeam(secondTiebreakIds[i], mCountries[secondTiebreakIds[i] - 1], flagIds.countryFlags[secondTiebreakIds[i] - 1]);
                tiebreakTeams.add(entry);
            }

            TextView descripcion = dlg.findViewById(R.id.txtDescripDesempate);
            descripcion.setText(secondTiebreakTitle);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            this.tiebreakAdapter = new DrawAdapter(getContext(), tiebreakTeams);
            recyclerView.setAdapter(tiebreakAdapter);
            this.tiebreakAdapter.notifyDataSetChanged();

            // Permite reordenar los equipos arrastrándolos
            ItemTouchHelper.Callback callback = new ItemTouchCallback(this.tiebreakAdapter);
            this.tiebreakTouchHelper = new ItemTouchHelper(callback);
            this.tiebreakTouchHelper.attachToRecyclerView(recyclerView);

            Button saveButton = dlg.findViewById(R.id.btn_guardar);
            saveButton.setOnClickListener(new ConfirmSecondDrawListener(this, dlg));
            Button cancelButton = dlg.findViewById(R.id.btn_cancelar_dialog);
            cancelButton.setOnClickListener(new CloseDialogListener(this, dlg));

            dlg.show();
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the database each time the fragment resumes, so the table and draw buttons
        // match the stored results.
        refresh();
    }

    /**
     * Swaps two table rows given as 1-based places by exchanging every field of the two
     * MatchStanding objects, while the objects stay at their list indexes. swapPositions(1, 3)
     * exchanges the contents of indexes 0 and 2. Equal places do nothing. When the places differ,
     * a place of 0 or one past the list size throws.
     */
    public void swapPositions(int position1, int position2) {
        int pos = position1 - 1;
        int pos2 = position2 - 1;
        if (position1 != position2) {
            // The second row's values are copied out first, because the next block overwrites them
            // with the first row's values.
            int idCountry = standings.get(pos2).id;
            int pj = standings.get(pos2).played;
            int pg = standings.get(pos2).won;
            int pe = standings.get(pos2).drawn;
            int pp = standings.get(pos2).lost;
            int gf = standings.get(pos2).goalsFor;
            int gc = standings.get(pos2).goalsAgainst;
            int dg = standings.get(pos2).goalDifference;
            int pt = standings.get(pos2).points;
            String countryN = standings.get(pos2).teamName;

            standings.get(pos2).id = standings.get(pos).id;
            standings.get(pos2).played = standings.get(pos).played;
            standings.get(pos2).won = standings.get(pos).won;
            standings.get(pos2).drawn = standings.get(pos).drawn;
            standings.get(pos2).lost = standings.get(pos).lost;
            standings.get(pos2).goalsFor = standings.get(pos).goalsFor;
            standings.get(pos2).goalsAgainst = standings.get(pos).goalsAgainst;
            standings.get(pos2).goalDifference = standings.get(pos).goalDifference;
            standings.get(pos2).points = standings.get(pos).points;
            standings.get(pos2).teamName = standings.get(pos).teamName;

            standings.get(pos).id = idCountry;
            standings.get(pos).played = pj;
            standings.get(pos).won = pg;
            standings.get(pos).drawn = pe;
            standings.get(pos).lost = pp;
            standings.get(pos).goalsFor = gf;
            standings.get(pos).goalsAgainst = gc;
            standings.get(pos).goalDifference = dg;
            standings.get(pos).points = pt;
            standings.get(pos).teamName = countryN;

        }
    }

    /**
     * Rebuilds standings from this group's phase-1 matches in date and time order. Each played
     * match adds one game to both teams. An unplayed match only makes sure both teams have a zero
     * row, so every team in the group appears before it has played.
     */
    public void loadStandings() {
        SQLiteDatabase db = new CopaAmericaDbHelper(getActivity()).getWritableDatabase();
        // Columns are read by position: 8 and 9 hold the two country ids, and 10 and 11 hold their
        // goals as text.
        Cursor c = db.rawQuery("SELECT * FROM partido where fase='1' and namegrup=?  ORDER BY fecha,hora asc", new String[]{groupName});
        String[] mCountries = rootView.getResources().getStringArray(R.array.array_countries);

        // Cleared before reading, so repeated refreshes never count a match twice.
        standings.clear();
        if (c.moveToFirst()) {
            //Recorremos el cursor hasta que no haya más registros
            do {
                int team1 = c.getInt(8);
                int team2 = c.getInt(9);
                String goals1Text = c.getString(10);
                String goals2Text = c.getString(11);
                // An empty joined text means both goal fields are empty, and the match is treated
                // as unplayed. If only one field is empty, parseInt throws and refresh reports the
                // message.
                if (!(goals1Text + goals2Text).equals("")) {
                    int goals1 = Integer.parseInt(goals1Text);
                    int goals2 = Integer.parseInt(goals2Text);

                    int W = 0;
                    int D = 0;
                    int L = 0;
                    int Pt = 0;

                    int W2 = 0;
                    int D2 = 0;
                    int L2 = 0;
                    int Pt2 = 0;

                    // A win gives 3 points, a draw 1 and a loss 0. For a 2-1 result the first team
                    // gets W=1, Pt=3 and Df1=+1, and the second team gets L2=1, Pt2=0 and Df2=-1.
                    if (goals1 == goals2) {
                        W = 0;
                        D = 1;
                        L = 0;
                        Pt = 1;

                        W2 = 0;
                        D2 = 1;
                        L2 = 0;
                        Pt2 = 1;
                    } else {
                        if (goals1 > goals2) {
                            W = 1;
                            L = 0;
                            Pt = 3;
                            D = 0;

                            W2 = 0;
                            L2 = 1;
                            Pt2 = 0;
                            D2 = 0;
                        } else {
                            W = 0;
                            L = 1;
                            Pt = 0;
                            D = 0;

                            W2 = 1;
                            L2 = 0;
                            Pt2 = 3;
                            D2 = 0;
                        }
                    }
                    int Df1 = goals1 - goals2;
                    int Df2 = goals2 - goals1;
                    // A team seen before is updated in place. A new team starts with played=1 and
                    // this match's figures, and its name comes from array_countries at id minus 1.
                    if (containsTeam(team1)) {
                        int pos = indexOfTeam(team1);
                        standings.get(pos).played = standings.get(pos).played + 1;
                        standings.get(pos).won += W;
                        standings.get(pos).drawn += D;
                        standings.get(pos).lost += L;
                        standings.get(pos).goalsFor += goals1;
                        standings.get(pos).goalsAgainst += goals2;
                        standings.get(pos).goalDifference += Df1;
                        standings.get(pos).points += Pt;
                    } else {
                        standings.add(new MatchStanding(team1, 1, W, D, L, goals1, goals2, Df1, Pt, mCountries[team1 - 1]));
                    }
                    // The second team gets the same figures mirrored: its goals for are goals2
                    // and its goals against are goals1.
                    if (containsTeam(team2)) {
                        int pos = indexOfTeam(team2);
                        standings.get(pos).played = standings.get(pos).played + 1;
                        standings.get(pos).won += W2;
                        standings.get(pos).drawn += D2;
                        standings.get(pos).lost += L2;
                        standings.get(pos).goalsFor += goals2;
                        standings.get(pos).goalsAgainst += goals1;
                        standings.get(pos).goalDifference += Df2;
                        standings.get(pos).points += Pt2;
                    } else {
                        standings.add(new MatchStanding(team2, 1, W2, D2, L2, goals2, goals1, Df2, Pt2, mCountries[team2 - 1]));
                    }
                } else {
                    if (!containsTeam(team1)) {
                        standings.add(new MatchStanding(team1, 0, 0, 0, 0, 0, 0, 0, 0, mCountries[team1 - 1]));
                    }
                    if (!containsTeam(team2)) {
                        standings.add(new MatchStanding(team2, 0, 0, 0, 0, 0, 0, 0, 0, mCountries[team2 - 1]));
                    }
                }
            } while (c.moveToNext());
        }
        c.close();
        // The database is opened on each call and closed once the cursor is done.
        db.close();
    }

    /**
     * Linear search by country id over standings; it returns false on an empty list.
     */
    public boolean containsTeam(int team) {
        Boolean found = false;
        for (int i = 0; i < standings.size(); i++) {
            if (standings.get(i).id == team) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Same search over tiebreakStandings, the mini-table of tied teams.
     */
    public boolean containsTiebreakTeam(int team) {
        Boolean found = false;
        for (int i = 0; i < tiebreakStandings.size(); i++) {
            if (tiebreakStandings.get(i).id == team) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Returns the team's list index, or -1 when it is absent. Callers that add 1 to the result
     * turn an absent team into place 0.
     */
    public int indexOfTeam(int team) {
        int pos = -1;
        for (int i = 0; i < standings.size(); i++) {
            if (standings.get(i).id == team) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Same as indexOfTeam but over tiebreakStandings; it returns -1 when the team is absent.
     */
    public int indexOfTiebreakTeam(int team) {
        int pos = -1;
        for (int i = 0; i < tiebreakStandings.size(); i++) {
            if (tiebreakStandings.get(i).id == team) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    //CONSULTA Y MUESTRA LOS EQUIPOS AVANZADOS DEL GRUPO
    public void showResults() {
        // Applies the saved draw order for this group to standings, builds the advanced and
        // eliminated text, then fills the five rows. The sorteo rows come lowest place first:
        // column 0 is the place, 1 the country id and 3 the advance flag.
        SQLiteDatabase db = new CopaAmericaDbHelper(getContext()).getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM sorteo where grupo=?  ORDER BY posicion asc", new String[]{groupName});
        String[] mCountries = rootView.getResources().getStringArray(R.array.array_countries);

        int posicion = 0;
        String countryN = "";

        // Entries look like "2.- name" and are split by whether the advance flag equals 1.
        List<String> avanzados = new ArrayList<String>();
        List<String> salidos = new ArrayList<String>();

        if (c.moveToFirst()) {
            //Recorremos el cursor hasta que no haya más registros
            do {
                posicion = c.getInt(0);
                countryN = mCountries[c.getInt(1) - 1];
                int avan = c.getInt(3);
                if (avan == 1) {    //AVANZA
                    avanzados.add(posicion + ".- " + countryN);
                } else {                    //NO AVANZA
                    salidos.add(posicion + ".- " + countryN);
                }

                //SE ORDENAN LOS EQUIPOS SEGUN EL SORTEO GUARDADO PARA LUEGO MOSTRARLOS EN LA TABLA
                int currentPlace = indexOfTeam(c.getInt(1)) + 1;
                // A team missing from standings makes currentPlace 0. swapPositions then throws,
                // which stops the rest of this method.
                swapPositions(posicion, currentPlace);
            } while (c.moveToNext());
        }
        c.close();
        db.close();

        // The text starts with the first draw title and the advanced list, then a blank line, the
        // second draw title and the eliminated list. A list with no rows adds nothing.
        String descripcion = "";

        if (avanzados.size() > 0) {
            descripcion += firstTiebreakTitle;

            for (int i = 0; i < avanzados.size(); i++) {
                descripcion += "\n" + avanzados.get(i);
            }
        }

        if (salidos.size() > 0) {

            descripcion += "\n\n" + secondTiebreakTitle;

            for (int i = 0; i < salidos.size(); i++) {
                descripcion += "\n" + salidos.get(i);
            }
        }

        // The built text replaces the description only when the description already holds text.
        // After hideTiebreaks that happens only if a draw was shown during this refresh; otherwise
        // the description stays empty.
        if (tiebreakDescription != null) {
            if (!tiebreakDescription.getText().toString().equals("")) {
                tiebreakDescription.setText(descripcion);
            } else {
                tiebreakDescription.setText("");
            }
        } else {
            tiebreakDescription.setText("");
        }

        // Views of the five fixed rows, found by id in the inflated layout.
        CircleImageView img1 = rootView.findViewById(R.id.img_posic1);
        CircleImageView img2 = rootView.findViewById(R.id.img_posic2);
        CircleImageView img3 = rootView.findViewById(R.id.img_posic3);
        CircleImageView img4 = rootView.findViewById(R.id.img_posic4);
        CircleImageView img5 = rootView.findViewById(R.id.img_posic5);

        TextView nombre1 = rootView.findViewById(R.id.posic_country1);
        TextView nombre2 = rootView.findViewById(R.id.posic_country2);
        TextView nombre3 = rootView.findViewById(R.id.posic_country3);
        TextView nombre4 = rootView.findViewById(R.id.posic_country4);
        TextView nombre5 = rootView.findViewById(R.id.posic_country5);

        TextView pj1 = rootView.findViewById(R.id.posic_pj_1);
        TextView pj2 = rootView.findViewById(R.id.posic_pj_2);
        TextView pj3 = rootView.findViewById(R.id.posic_pj_3);
        TextView pj4 = rootView.findViewById(R.id.posic_pj_4);
        TextView pj5 = rootView.findViewById(R.id.posic_pj_5);

        TextView pg1 = rootView.findViewById(R.id.posic_pg_1);
        TextView pg2 = rootView.findViewById(R.id.posic_pg_2);
        TextView pg3 = rootView.findViewById(R.id.posic_pg_3);
        TextView pg4 = rootView.findViewById(R.id.posic_pg_4);
        TextView pg5 = rootView.findViewById(R.id.posic_pg_5);

        TextView pe1 = rootView.findViewById(R.id.posic_pe_1);
        TextView pe2 = rootView.findViewById(R.id.posic_pe_2);
        TextView pe3 = rootView.findViewById(R.id.posic_pe_3);
        TextView pe4 = rootView.findViewById(R.id.posic_pe_4);
        TextView pe5 = rootView.findViewById(R.id.posic_pe_5);

        TextView pp1 = rootView.findViewById(R.id.posic_pp_1);
        TextView pp2 = rootView.findViewById(R.id.posic_pp_2);
        TextView pp3 = rootView.findViewById(R.id.posic_pp_3);
        TextView pp4 = rootView.findViewById(R.id.posic_pp_4);
        TextView pp5 = rootView.findViewById(R.id.posic_pp_5);

        TextView gf1 = rootView.findViewById(R.id.posic_gf_1);
        TextView gf2 = rootView.findViewById(R.id.posic_gf_2);
        TextView gf3 = rootView.findViewById(R.id.posic_gf_3);
        TextView gf4 = rootView.findViewById(R.id.posic_gf_4);
        TextView gf5 = rootView.findViewById(R.id.posic_gf_5);

        TextView gc1 = rootView.findViewById(R.id.posic_gc_1);
        TextView gc2 = rootView.findViewById(R.id.posic_gc_2);
        TextView gc3 = rootView.findViewById(R.id.posic_gc_3);
        TextView gc4 = rootView.findViewById(R.id.posic_gc_4);
        TextView gc5 = rootView.findViewById(R.id.posic_gc_5);

        TextView dg1 = rootView.findViewById(R.id.posic_dg_1);
        TextView dg2 = rootView.findViewById(R.id.posic_dg_2);
        TextView dg3 = rootView.findViewById(R.id.posic_dg_3);
        TextView dg4 = rootView.findViewById(R.id.posic_dg_4);
        TextView dg5 = rootView.findViewById(R.id.posic_dg_5);

        TextView pt1 = rootView.findViewById(R.id.posic_pt_1);
        TextView pt2 = rootView.findViewById(R.id.posic_pt_2);
        TextView pt3 = rootView.findViewById(R.id.posic_pt_3);
        TextView pt4 = rootView.findViewById(R.id.posic_pt_4);
        TextView pt5 = rootView.findViewById(R.id.posic_pt_5);

        // Flags load only when the layout has the first image view. The names and numbers below
        // still read standings indexes 0 to 4 in every case.
        if (img1 != null) {
            // Each flag resource is countryFlags at id minus 1. Glide loads it with animation
            // turned off.
            int resIdImg1 = flagIds.countryFlags[standings.get(0).id - 1];
            int resIdImg2 = flagIds.countryFlags[standings.get(1).id - 1];
            int resIdImg3 = flagIds.countryFlags[standings.get(2).id - 1];
            int resIdImg4 = flagIds.countryFlags[standings.get(3).id - 1];
            int resIdImg5 = flagIds.countryFlags[standings.get(4).id - 1];

            // Carga las banderas de los equipos
            Glide.with(getContext()).load(resIdImg1).dontAnimate().into(img1);
            Glide.with(getContext()).load(resIdImg2).dontAnimate().into(img2);
            Glide.with(getContext()).load(resIdImg3).dontAnimate().into(img3);
            Glide.with(getContext()).load(resIdImg4).dontAnimate().into(img4);
            Glide.with(getContext()).load(resIdImg5).dontAnimate().into(img5);
        }

        // Names are read again from array_countries by id rather than from teamName. swapPositions
        // moves id and teamName together, so both give the same name.
        String[] countryNames = rootView.getResources().getStringArray(R.array.array_countries);

        //Se muestran los equipos con sus respectivos datos
        nombre1.setText(countryNames[standings.get(0).id - 1]);
        nombre2.setText(countryNames[standings.get(1).id - 1]);
        nombre3.setText(countryNames[standings.get(2).id - 1]);
        nombre4.setText(countryNames[standings.get(3).id - 1]);
        nombre5.setText(countryNames[standings.get(4).id - 1]);

        // Numbers become text by joining them with an empty string. The columns run in this order:
        // played, won, drawn, lost, goals for, goals against, difference and points.
        pj1.setText(standings.get(0).played + "");
        pj2.setText(standings.get(1).played + "");
        pj3.setText(standings.get(2).played + "");
        pj4.setText(standings.get(3).played + "");
        pj5.setText(standings.get(4).played + "");

        pg1.setText(standings.get(0).won + "");
        pg2.setText(standings.get(1).won + "");
        pg3.setText(standings.get(2).won + "");
        pg4.setText(standings.get(3).won + "");
        pg5.setText(standings.get(4).won + "");

        pe1.setText(standings.get(0).drawn + "");
        pe2.setText(standings.get(1).drawn + "");
        pe3.setText(standings.get(2).drawn + "");
        pe4.setText(standings.get(3).drawn + "");
        pe5.setText(standings.get(4).drawn + "");

        pp1.setText(standings.get(0).lost + "");
        pp2.setText(standings.get(1).lost + "");
        pp3.setText(standings.get(2).lost + "");
        pp4.setText(standings.get(3).lost + "");
        pp5.setText(standings.get(4).lost + "");

        gf1.setText(standings.get(0).goalsFor + "");
        gf2.setText(standings.get(1).goalsFor + "");
        gf3.setText(standings.get(2).goalsFor + "");
        gf4.setText(standings.get(3).goalsFor + "");
        gf5.setText(standings.get(4).goalsFor + "");

        gc1.setText(standings.get(0).goalsAgainst + "");
        gc2.setText(standings.get(1).goalsAgainst + "");
        gc3.setText(standings.get(2).goalsAgainst + "");
        gc4.setText(standings.get(3).goalsAgainst + "");
        gc5.setText(standings.get(4).goalsAgainst + "");

        dg1.setText(standings.get(0).goalDifference + "");
        dg2.setText(standings.get(1).goalDifference + "");
        dg3.setText(standings.get(2).goalDifference + "");
        dg4.setText(standings.get(3).goalDifference + "");
        dg5.setText(standings.get(4).goalDifference + "");

        pt1.setText(standings.get(0).points + "");
        pt2.setText(standings.get(1).points + "");
        pt3.setText(standings.get(2).points + "");
        pt4.setText(standings.get(3).points + "");
        pt5.setText(standings.get(4).points + "");
    }

    /**
     * Settles one run of tied places, given as 1-based place strings. fase only decides which draw
     * slot an unsettled tie goes to: 1 for the first button and any other value for the second. A
     * five-team tie always uses the first slot.
     */
    public void resolveTiebreak(int fase, String[] tiebreakPositions) {
        String ids = "";

        // All five teams tied: no other rule is tried and the whole group goes to a draw. The
        // title is the prefix string followed by the places, for example "[1, 2, 3, 4, 5]".
        if (tiebreakPositions.length == 5) {
            int[] tiedIds = {standings.get(0).id, standings.get(1).id, standings.get(2).id, standings.get(3).id, standings.get(4).id};
            String titulo = getResources().getString(R.string.desempate_puestos) + " " + Arrays.toString(tiebreakPositions);
            showFirstTiebreak(titulo, tiedIds, tiebreakPositions);
        } else {
            if (tiebreakPositions.length == 2) {
                // Places are turned into 0-based indexes, so places "3" and "4" read standings at
                // indexes 2 and 3.
                int p1 = Integer.parseInt(tiebreakPositions[0]) - 1;
                int p2 = Integer.parseInt(tiebreakPositions[1]) - 1;
                String titulo = getResources().getString(R.string.desempate_puestos) + " " + Arrays.toString(tiebreakPositions);

                int idCountry1 = standings.get(p1).id;
                int idCountry2 = standings.get(p2).id;

                // A result of 0 sends the pair to a draw and 2 swaps them. Any other value leaves
                // the sorted order as it is.
                switch (tiebreakDao.getHeadToHeadWinner(idCountry1, idCountry2)) {
                    case 0: {
                        int[] tiedIds = {idCountry1, idCountry2};
                        String[] posiciones = {"" + (p1 + 1), "" + (p2 + 1)};
                        if (fase == 1) {
                            showFirstTiebreak(titulo, tiedIds, posiciones);
                        } else {
                            showSecondTiebreak(titulo, tiedIds, posiciones);
                        }
                        break;
                    }
                    case 2: {
                        // p1 and p2 are 0-based, so 1 is added back to give swapPositions 1-based
                        // places.
                        swapPositions(p1 + 1, p2 + 1);
                        break;
                    }
                }
            } else {
                // Three or four teams: the ids at the tied places are joined as "7,3,9" for the
                // two IN lists.
                for (int i = 0; i < tiebreakPositions.length; i++) {
                    if (i == 0) {
                        ids = "" + standings.get(Integer.parseInt(tiebreakPositions[i]) - 1).id + "";
                    } else {
                        ids = ids + "," + standings.get(Integer.parseInt(tiebreakPositions[i]) - 1).id;
                    }
                }

                SQLiteDatabase db = new CopaAmericaDbHelper(getActivity()).getWritableDatabase();
                // Only games where both sides are among the tied teams count, which gives a
                // mini-table of their games against each other. The ids are ints taken from
                // standings and joined into the SQL text.
                Cursor c = db.rawQuery("SELECT * FROM partido where  fase='1' and namegrup=? and idCountry1 in (" + ids + ") and idCountry2 in (" + ids + ")  ORDER BY fecha,hora asc", new String[]{groupName});
                String[] mCountries = rootView.getResources().getStringArray(R.array.array_countries);

                // Filled the same way as loadStandings, with the same 3-1-0 points.
                tiebreakStandings.clear();
                if (c.moveToFirst()) {
                    //Recorremos el cursor hasta que no haya más registros
                    do {
                        int team1 = c.getInt(8);
                        int team2 = c.getInt(9);
                        String goals1Text = c.getString(10);
                        String goals2Text = c.getString(11);
                        if (!(goals1Text + goals2Text).equals("")) {
                            int goals1 = Integer.parseInt(goals1Text);
                            int goals2 = Integer.parseInt(goals2Text);

                            int W = 0;
                            int D = 0;
                            int L = 0;
                            int Pt = 0;

                            int W2 = 0;
                            int D2 = 0;
                            int L2 = 0;
                            int Pt2 = 0;

                            if (goals1 == goals2) {
                                W = 0;
                                D = 1;
                                L = 0;
                                Pt = 1;

                                W2 = 0;
                                D2 = 1;
                                L2 = 0;
                                Pt2 = 1;
                            } else {
                                if (goals1 > goals2) {
                                    W = 1;
                                    L = 0;
                                    Pt = 3;
                                    D = 0;

                                    W2 = 0;
                                    L2 = 1;
                                    Pt2 = 0;
                                    D2 = 0;
                                } else {
                                    W = 0;
                                    L = 1;
                                    Pt = 0;
                                    D = 0;

                                    W2 = 1;
                                    L2 = 0;
                                    Pt2 = 3;
                                    D2 = 0;
                                }
                            }
                            int Df1 = goals1 - goals2;
                            int Df2 = goals2 - goals1;
                            if (containsTiebreakTeam(team1)) {
                                int pos = indexOfTiebreakTeam(team1);
                                tiebreakStandings.get(pos).played = tiebreakStandings.get(pos).played + 1;
                                tiebreakStandings.get(pos).won += W;
                                tiebreakStandings.get(pos).drawn += D;
                                tiebreakStandings.get(pos).lost += L;
                                tiebreakStandings.get(pos).goalsFor += goals1;
                                tiebreakStandings.get(pos).goalsAgainst += goals2;
                                tiebreakStandings.get(pos).goalDifference += Df1;
                                tiebreakStandings.get(pos).points += Pt;
                            } else {
                                tiebreakStandings.add(new MatchStanding(team1, 1, W, D, L, goals1, goals2, Df1, Pt, mCountries[team1 - 1]));
                            }
                            if (containsTiebreakTeam(team2)) {
                                int pos = indexOfTiebreakTeam(team2);
                                tiebreakStandings.get(pos).played = tiebreakStandings.get(pos).played + 1;
                                tiebreakStandings.get(pos).won = tiebreakStandings.get(pos).won + W2;
                                tiebreakStandings.get(pos).drawn = tiebreakStandings.get(pos).drawn + D2;
                                tiebreakStandings.get(pos).lost = tiebreakStandings.get(pos).lost + L2;
                                tiebreakStandings.get(pos).goalsFor = tiebreakStandings.get(pos).goalsFor + goals2;
                                tiebreakStandings.get(pos).goalsAgainst = tiebreakStandings.get(pos).goalsAgainst + goals1;
                                tiebreakStandings.get(pos).goalDifference = tiebreakStandings.get(pos).goalDifference + Df2;
                                tiebreakStandings.get(pos).points = tiebreakStandings.get(pos).points + Pt2;
                            } else {
                                tiebreakStandings.add(new MatchStanding(team2, 1, W2, D2, L2, goals2, goals1, Df2, Pt2, mCountries[team2 - 1]));
                            }
                        } else {
                            if (!containsTeam(team1)) {
                                tiebreakStandings.add(new MatchStanding(team1, 0, 0, 0, 0, 0, 0, 0, 0, mCountries[team1 - 1]));
                            }
                            if (!containsTeam(team2)) {
                                tiebreakStandings.add(new MatchStanding(team2, 0, 0, 0, 0, 0, 0, 0, 0, mCountries[team2 - 1]));
                            }
                        }
                    } while (c.moveToNext());
                }
                c.close();
                db.close();

                // Sorted with MatchStanding's own ordering, the same one refresh applies to
                // standings.
                Collections.sort(tiebreakStandings);

                // Tie key for each row: played, goals for, goal difference and points joined
                // together. For example, 2 played, 3 for, +1 and 4 points give "2314".
                String[] tieKeys = new String[tiebreakStandings.size()];
                for (int i = 0; i < tiebreakStandings.size(); i++) {
                    tieKeys[i] = "" + tiebreakStandings.get(i).played + "" + tiebreakStandings.get(i).goalsFor + "" + tiebreakStandings.get(i).goalDifference + "" + tiebreakStandings.get(i).points;
                }

                List<String> groupedKeys = new ArrayList<String>();
                List<Integer> groupedRows = new ArrayList<Integer>();
                List<String> tieGroups = new ArrayList<>();
                tieGroups.clear();
                // Same run grouping as in checkTiebreaks, but the positions collected are 1-based
                // rows of tiebreakStandings, not group places.
                for (int row = 0; row < tieKeys.length; row++) {
                    if (row < tieKeys.length - 1) {
                        String compare1 = tieKeys[row];
                        String compare2 = tieKeys[row + 1];

                        if (compare1.equals(compare2)) {
                            if (groupedKeys.contains(tieKeys[row])) {
                                groupedKeys.add(tieKeys[row + 1]);
                                groupedRows.add(row + 2);
                                String lastGroup = tieGroups.get(tieGroups.size() - 1);
                                tieGroups.set(tieGroups.size() - 1, lastGroup + "," + (row + 2));
                            } else {
                                groupedKeys.add(tieKeys[row]);
                                groupedKeys.add(tieKeys[row + 1]);
                                groupedRows.add(row + 1);
                                groupedRows.add(row + 2);
                                tieGroups.add((row + 1) + "," + (row + 2));
                            }
                        }
                    }
                }

                if (tieGroups.size() > 0) {

                    if (fase == 1) {
                        // Mini-table rows are shifted to group places by adding the first tied
                        // place minus 1. With tied places {"2","3","4"} and run "2,3", the offset
                        // is 1 and the draw covers places 3 and 4.
                        String[] pos1 = tieGroups.get(0).split(",");

                        int[] tiedIds = new int[pos1.length];
                        for (int i = 0; i < pos1.length; i++) {
                            tiedIds[i] = tiebreakStandings.get(Integer.parseInt(pos1[i]) - 1).id;
                        }

                        String[] posiciones = new String[pos1.length];
                        int firstTiedPlace = Integer.parseInt(tiebreakPositions[0]);
                        int placeOffset = firstTiedPlace - 1;
                        for (int i = 0; i < posiciones.length; i++) {
                            posiciones[i] = "" + (Integer.parseInt(pos1[i]) + placeOffset);
                        }
                        String titulo = getResources().getString(R.string.desempate_puestos) + " " + Arrays.toString(posiciones);
                        showFirstTiebreak(titulo, tiedIds, posiciones);

                        // A second run in the mini-table becomes the second draw, shifted by the
                        // same first tied place.
                        if (tieGroups.size() >= 2) {
                            String[] pos2 = tieGroups.get(1).split(",");

                            int[] tiedIds2 = new int[pos2.length];
                            for (int i = 0; i < pos2.length; i++) {
                                tiedIds2[i] = tiebreakStandings.get(Integer.parseInt(pos2[i]) - 1).id;
                            }

                            String[] posiciones2 = new String[pos2.length];
                            int placeOffset2 = firstTiedPlace - 1;
                            for (int i = 0; i < posiciones2.length; i++) {
                                posiciones2[i] = "" + (Integer.parseInt(pos2[i]) + placeOffset2);
                            }
                            String titulo2 = getResources().getString(R.string.desempate_puestos) + " " + Arrays.toString(posiciones2);
                            showSecondTiebreak(titulo2, tiedIds2, posiciones2);
                        }

                    } else {
                        // For any fase other than 1, only the first run is offered, as the second
                        // draw, and later runs are dropped.
                        String[] pos1 = tieGroups.get(0).split(",");

                        int[] tiedIds = new int[pos1.length];
                        for (int i = 0; i < pos1.length; i++) {
                            tiedIds[i] = tiebreakStandings.get(Integer.parseInt(pos1[i]) - 1).id;
                        }

                        String[] posiciones = new String[pos1.length];
                        int firstTiedPlace = Integer.parseInt(tiebreakPositions[0]);
                        int placeOffset = firstTiedPlace - 1;
                        for (int i = 0; i < posiciones.length; i++) {
                            posiciones[i] = "" + (Integer.parseInt(pos1[i]) + placeOffset);
                        }
                        String titulo = getResources().getString(R.string.desempate_puestos) + " " + Arrays.toString(posiciones);
                        showSecondTiebreak(titulo, tiedIds, posiciones);
                    }
                }

                // Moves each team to the place given by its mini-table rank: row i goes to
                // tiebreakPositions[i]. For example, with places {"2","3","4"} and row 0 held by a
                // team now at index 3, this calls swapPositions(2, 4). The mini-table holds at
                // most the tied teams, because the query keeps only games among them.
                for (int i = 0; i < tiebreakStandings.size(); i++) {
                    int pos1 = Integer.parseInt(tiebreakPositions[i]);
                    int pos2 = indexOfTeam(tiebreakStandings.get(i).id);
                    swapPositions(pos1, pos2 + 1);
                }
            }
        }
    }

    /**
     * Writes country countryId into later-phase matches. The qualifying code is place followed by
     * groupLetter, so 1 and "A" give "1A".
     */
    public void replaceCountryInMatches(int countryId, int place, String groupLetter, String countryIni) {
        // Looks up the country that currently holds this qualifying code, for example "1A", and
        // that country's matches, before anything is changed.
        int lastQualifiedCountry = tiebreakDao.getQualifiedCountry(place + groupLetter);
        Cursor cursor = tiebreakDao.getMatchIdsForCountry(lastQualifiedCountry);
        String groupClassification = place + groupLetter;
        SQLiteDatabase database = null;
        long updateStatus = 1;

        try {
            database = new CopaAmericaDbHelper(getContext()).getWritableDatabase();
            // Only places 1 to 4 update phase-2 slots. Any other place goes straight to the
            // later-phase pass.
            if (place > 0 && place <= 4) {
                try {
                    // Remplazar en los partidos (fase=2) el idPais avanzado y su grupo de clasificación
                    ContentValues values = new ContentValues();
                    values.put("idCountry1", countryId);
                    values.put("grupoclasif1", groupClassification);
                    // Phase-2 rows are matched by countryIni1 or countryIni2 equal to
                    // countryIni. Each side is updated separately because the country can sit
                    // in either slot.
                    String[] whereArgs = {"2", countryIni};
                    database.update("partido", values, "fase=? and countryIni1=?", whereArgs);

                    values = new ContentValues();
                    values.put("idCountry2", countryId);
                    values.put("grupoclasif2", groupClassification);
                    whereArgs = new String[]{"2", countryIni};
                    database.update("partido", values, "fase=? and countryIni2=?", whereArgs);
                } catch (Exception ex) {
                    // A failed phase-2 update is recorded rather than thrown, so the toast below
                    // is shown and the later-phase pass still runs.
                    updateStatus = 0;
                }
            }
            // updateStatus drops to 0 only when a phase-2 update throws, and the user then gets
            // the connection error toast.
            if (updateStatus <= 0) {  //CASO CONTRARIO FALLA EL SORTEO
                Toast.makeText(getContext(), getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG).show();
            }
            database.close();
        } catch (Exception ex) {
            // Reached when opening or closing the first connection throws. This case shows a short
            // toast instead of the long one.
            Toast.makeText(getActivity(), getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_SHORT).show();
        }

        // A new connection is opened because the first one was closed above.
        database = new CopaAmericaDbHelper(getActivity()).getWritableDatabase();

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // Later phases are changed only when a country already held this code. Its
                        // id is replaced by countryId in whichever slot it holds, one match id at
                        // a time, in rows whose fase as an integer is above 2.
                        if (lastQualifiedCountry > 0) {
                            database.execSQL("UPDATE partido SET idCountry1=" + countryId + " WHERE cast(fase as integer)>2 and idPartido=" + cursor.getInt(0) + " and idCountry1=" + lastQualifiedCountry);
                            database.execSQL("UPDATE partido SET idCountry2=" + countryId + " WHERE cast(fase as integer)>2 and idPartido=" + cursor.getInt(0) + " and idCountry2=" + lastQualifiedCountry);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception ex) {
            }
            // Errors inside the loop are swallowed, and the cursor is still closed afterwards.
            cursor.close();
        }
        database.close();
    }

    public void checkTiebreaks() {
        // Counts teams with exactly 4 games played. Ties are searched only once at least four
        // teams have reached that count, so no draw is offered while the group is still in
        // progress.
        int fullyPlayedTeams = 0;
        for (int i = 0; i < standings.size(); i++) {
            if (standings.get(i).played == 4) {
                fullyPlayedTeams++;
            }
        }

        //OCULTANDO LOS SORTEOS
        hideTiebreaks();

        // The buttons and the description were hidden just above on every call, so a tie that
        // later results have broken is no longer shown.
        if (fullyPlayedTeams >= 4) {
            // Same key as in resolveTiebreak: played, goals for, goal difference and points joined
            // together.
            String[] tieKeys = new String[standings.size()];
            for (int i = 0; i < standings.size(); i++) {
                tieKeys[i] = "" + standings.get(i).played + "" + standings.get(i).goalsFor + "" + standings.get(i).goalDifference + "" + standings.get(i).points;
            }

            List<String> groupedKeys = new ArrayList<String>();
            List<Integer> groupedRows = new ArrayList<Integer>();
            List<String> tieGroups = new ArrayList<>();
            tieGroups.clear();
            // Only neighbours are compared, so a tie is found only when the earlier sort placed
            // the equal teams next to each other. Each run of equal keys becomes one entry of
            // tieGroups holding 1-based positions; rows 2, 3 and 4 equal give "2,3,4".
            for (int row = 0; row < tieKeys.length; row++) {
                if (row < tieKeys.length - 1) {
                    String compare1 = tieKeys[row];
                    String compare2 = tieKeys[row + 1];

                    if (compare1.equals(compare2)) {
                        if (groupedKeys.contains(tieKeys[row])) {
                            groupedKeys.add(tieKeys[row + 1]);
                            groupedRows.add(row + 2);
                            String lastGroup = tieGroups.get(tieGroups.size() - 1);
                            tieGroups.set(tieGroups.size() - 1, lastGroup + "," + (row + 2));
                        } else {
                            groupedKeys.add(tieKeys[row]);
                            groupedKeys.add(tieKeys[row + 1]);
                            groupedRows.add(row + 1);
                            groupedRows.add(row + 2);
                            tieGroups.add((row + 1) + "," + (row + 2));
                        }
                    }
                }
            }

            if (tieGroups.size() > 0) {
                String[] pos1 = tieGroups.get(0).split(",");
                // The first run of ties goes to the first draw slot and a second run to the
                // second; any third run is ignored. For example, runs "1,2" and "4,5" give
                // resolveTiebreak(1, {"1","2"}) and then resolveTiebreak(2, {"4","5"}).
                resolveTiebreak(1, pos1);

                if (tieGroups.size() >= 2) {
                    String[] pos2 = tieGroups.get(1).split(",");
                    resolveTiebreak(2, pos2);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Refreshes when a pager makes this page visible, so each group page is rebuilt from
            // the database when it is shown.
            refresh();
        }
    }

    /**
     * The order matters. Standings must be loaded and sorted before neighbours are compared for
     * ties. showResults runs last so the saved draw order is applied after the tiebreak swaps, and
     * so it can keep the description the draw methods set. Any exception is shown as a toast with
     * its message.
     */
    public void refresh() {
        try {
            loadStandings();
            Collections.sort(standings);

            checkTiebreaks();
            showResults();
        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Null checks let this run on layouts that lack the draw buttons or the description.
     */
    public void hideTiebreaks() {
        if (firstTiebreakButton != null) {
            firstTiebreakButton.setVisibility(View.GONE);
        }
        if (secondTiebreakButton != null) {
            secondTiebreakButton.setVisibility(View.GONE);
        }
        if (tiebreakDescription != null) {
            tiebreakDescription.setText("");
        }
    }

    /**
     * Stores the draw that firstTiebreakButton's dialog will show, makes the button visible and
     * replaces the description with the title.
     */
    public void showFirstTiebreak(String title, int[] ids, String[] positions) {
        firstTiebreakIds = ids;
        firstTiebreakPositions = positions;
        firstTiebreakTitle = title;

        if (firstTiebreakButton != null) {
            firstTiebreakButton.setVisibility(View.VISIBLE);
        }
        if (tiebreakDescription != null) {
            tiebreakDescription.setText(title);
        }
    }

    /**
     * Second draw counterpart. The title is appended after " :: ", so calling showFirstTiebreak
     * first gives "first title :: second title".
     */
    public void showSecondTiebreak(String title, int[] ids, String[] positions) {
        secondTiebreakIds = ids;
        secondTiebreakPositions = positions;
        secondTiebreakTitle = title;

        if (secondTiebreakButton != null) {
            secondTiebreakButton.setVisibility(View.VISIBLE);
        }
        if (tiebreakDescription != null) {
            tiebreakDescription.setText(tiebreakDescription.getText() + " :: " + title);
        }
    }
}
