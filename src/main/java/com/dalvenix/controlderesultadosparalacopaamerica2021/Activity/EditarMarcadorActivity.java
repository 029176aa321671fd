/*
 * Edits the result of one tournament match. It reads the match, the teams and the current result
 * from the launching intent, then shows both scores, one list of scorer chips per team and, for
 * phases above 1, a penalty card; scorers are added from a searchable player dialog. Saving from
 * the action bar checks the scores against the chip counts, joins scorers and penalties into
 * pipe-separated strings and writes them through TournamentDatabase. In phase 1, a finished group
 * recomputes its standings and places its top teams in the bracket. In later phases, the winner,
 * and in phase 3 the loser, are written into the matches that depend on this one; a stored save
 * counter decides when the interstitial ad is shown again.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.a.e.a.bn2;
import c.d.b.a.e.a.dl2;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import app.groups.ChipAdapter;
import app.groups.NumberChipAdapter;
import app.groups.GroupStandings;
import app.copa.db.TournamentDatabase;
import app.listeners.ScoreSaveListener;
import app.model.CodeLabel;
import app.model.NamedItem;
import app.model.NumberLabel;
import app.model.StandingRecord;
import app.teams.ui.TeamResources;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditarMarcadorActivity extends AppCompatActivity {




    // Declaración de Variables de Elementos de la Vista
    public EditText scoreInput1, scoreInput2;

    /**
     * Each list shows its team's scorer chips: the first through team1Adapter over team1Goals, the
     * second through team2Adapter over team2Goals.
     */
    public RecyclerView team1PlayersList, team2PlayersList;
    /**
     * The penalty card matters only when phase is above 1, and it is shown only while both scores
     * are filled in and equal.
     */
    public CardView penaltyCard;
    public EditText penaltyInput1, penaltyInput2;


    // Declaración Adaptadores de Informacion
    public ChipAdapter team1Adapter;
    /**
     * The second team uses NumberLabel chips, and validateAndSave saves their number field; the
     * first team uses CodeLabel chips and saves their code field.
     */
    public NumberChipAdapter team2Adapter;
    /**
     * A new picker adapter is built each time pickupPlayerDialog opens, so it always reflects the
     * latest dialog.
     */
    public PlayerPickerAdapter pickerAdapter;

    // Declaración de Variables de información
    public List<CodeLabel> team1Goals;
    public List<NumberLabel> team2Goals;

    // Declaración de Objeto TeamResources ()
    public TeamResources utils = new TeamResources();
    /**
     * Holds the full roster of the team being picked, plus the own-goal entry. It is rebuilt on
     * every dialog open, and PlayerFilter searches it.
     */
    public List<NamedItem> allPlayers;
    /**
     * This is the same list object the picker adapter displays, so PlayerFilter.publishResults
     * refills it in place instead of replacing it.
     */
    public List<NamedItem> filteredPlayers;


    // Declaración variable Instacia de Base de datos

    public TournamentDatabase database;

    //Declaracion de Inserticial de Admob
    public InterstitialAd interstitialAd;
    /**
     * The banner stays as laid out until an ad loads; onAdLoaded then makes it visible if it was
     * GONE.
     */
    public AdView adView;

    /**
     * All four are set from the intent extras in onCreate. phase selects the save path: 1 runs the
     * group logic, and values above 1 enable penalties and bracket propagation.
     */
    public int team1Id = 0, team2Id = 0, matchId = 0, phase = 0;
    /**
     * Used only in phase 1, both for the group counts and to build qualification keys such as
     * "2A".
     */
    public String groupName = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editar_marcador);
       /* Establece Toolbar Personalizado*/
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_action_back);

        // setStatusBarColor only exists from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor((getResources().getColor(R.color.colorPrimaryDark)));
        }

        // Instancia Base De Datos

        database = new TournamentDatabase(this);

        // Definición de Objetos de la interface de usuario

        CircleImageView icon1 = findViewById(R.id.img_marcador1);
        CircleImageView icon2 = findViewById(R.id.img_marcador2);
        TextView team1Name = findViewById(R.id.equipo_marcador1);
        TextView team2Name = findViewById(R.id.equipo_marcador2);

        scoreInput1 = findViewById(R.id.cant_marcador1);
        scoreInput2 = findViewById(R.id.cant_marcador2);

        team1PlayersList = findViewById(R.id.recycler_marcador1);
        team2PlayersList = findViewById(R.id.recycler_marcador2);

        penaltyCard = findViewById(R.id.card_penales_match);
        penaltyInput1 = findViewById(R.id.cant_penales1);
        penaltyInput2 = findViewById(R.id.cant_penales2);

        // Definición de Variables de la interface de usuario

        Bundle datosRecuperados = this.getIntent().getExtras();

        // Every match value arrives through the intent. Scores come in as strings, and each scorer
        // list as pipe-separated player codes such as "3|0|7".
        matchId = datosRecuperados.getInt("id_partido");
        team1Id = datosRecuperados.getInt("id_equipo1");
        team2Id = datosRecuperados.getInt("id_equipo2");
        String Name1 = datosRecuperados.getString("name_equipo1");
        String Name2 = datosRecuperados.getString("name_equipo2");
        int imagen1 = datosRecuperados.getInt("icon_equipo1");
        int imagen2 = datosRecuperados.getInt("icon_equipo2");

        String score1 = datosRecuperados.getString("marcador1");
        String score2 = datosRecuperados.getString("marcador2");
        String player1 = datosRecuperados.getString("goleadores1");
        String player2 = datosRecuperados.getString("goleadores2");

        groupName = datosRecuperados.getString("nombreGrupo");

        phase = datosRecuperados.getInt("fase");
        String penales = datosRecuperados.getString("penales");

        Glide.with(this).load(imagen1).dontAnimate().into(icon1);
        Glide.with(this).load(imagen2).dontAnimate().into(icon2);

        team1Name.setText(Name1);
        team2Name.setText(Name2);
        scoreInput1.setText(score1);
        scoreInput2.setText(score2);

        // Penalties are stored as "4|3": the first team's count, then the second's. An empty
        // string means none were recorded, so the card is hidden and both fields are cleared. In
        // phase 1 the card is left as the layout defines it.
        if (phase > 1) {
            if (!penales.trim().equals("")) {
                penaltyCard.setVisibility(View.VISIBLE);
                String[] penales_arr = penales.split("\\|");
                penaltyInput1.setText("" + penales_arr[0]);
                penaltyInput2.setText("" + penales_arr[1]);
            } else {
                penaltyCard.setVisibility(View.GONE);
                penaltyInput1.setText("");
                penaltyInput2.setText("");
            }

        }

        // Both watchers recompute the penalty card after every edit. For example, typing 2 and
        // then 2 reveals the card, and changing either score to 3 hides and clears it.
        scoreInput1.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (phase > 1) {
                    updatePenaltyVisibility(EditarMarcadorActivity.this);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        scoreInput2.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (phase > 1) {
                    updatePenaltyVisibility(EditarMarcadorActivity.this);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        // Configuración inicial de los objetos de la plantilla

        ImageButton btnAdd1 = findViewById(R.id.btn_add_marcador1);
        ImageButton btnAdd2 = findViewById(R.id.btn_add_marcador2);

        // The second argument is the side handed on to the picker adapter: 1 for the first team, 2
        // for the second.
        btnAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickupPlayerDialog(team1Id, 1);
            }
        });

        btnAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickupPlayerDialog(team2Id, 2);
            }
        });

        /*******  Configuración del Recyclerview de Jugadores del equipo 1 *****/

        team1Goals = new ArrayList<>();
        team1Adapter = new ChipAdapter(this, team1Goals);

        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        team1PlayersList.setLayoutManager(layoutManager1);
        team1PlayersList.setItemAnimator(new DefaultItemAnimator());
        team1PlayersList.setAdapter(team1Adapter);

        // Turns the saved code string back into chips. A code above 0 is a 1-based index into the
        // roster names, matching how pickupPlayerDialog numbers players.
        try {
            if (!player1.equals("")) {
                String[] players_arr = player1.split("\\|");
                for (int j = 0; j < players_arr.length; j++) {
                    String[] playerNames_arr = utils.getPlayerNames(team1Id, this);
                    CodeLabel chipLabel;

                    // Code 0 becomes the own-goal chip, and negative codes are skipped. A
                    // non-numeric code or one past the roster throws, and the empty catch stops
                    // parsing while keeping the chips already added.
                    if (Integer.parseInt(players_arr[j].trim()) > 0) {
                        String playerName = playerNames_arr[Integer.parseInt(players_arr[j].trim()) - 1];
                        chipLabel = new CodeLabel(Integer.parseInt(players_arr[j].trim()), playerName);
                        team1Goals.add(chipLabel);
                    } else if (Integer.parseInt(players_arr[j].trim()) == 0) {
                        chipLabel = new CodeLabel(0, getResources().getString(R.string.title_autogol));
                        team1Goals.add(chipLabel);
                    }

                }
            }
        } catch (Exception e) {
        }


        // The adapter was attached before the list was filled, so it must be told about the new
        // items.
        team1Adapter.notifyDataSetChanged();


        /*******  Configuración del Recyclerview de Jugadores del equipo 2 *****/
        team2Goals = new ArrayList<>();
        team2Adapter = new NumberChipAdapter(this, team2Goals);

        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        team2PlayersList.setLayoutManager(layoutManager2);
        team2PlayersList.setItemAnimator(new DefaultItemAnimator());
        team2PlayersList.setAdapter(team2Adapter);

        // Same decoding as for the first team, building NumberLabel chips from the second team's
        // roster.
        try {
            if (!player2.equals("")) {
                String[] players_arr = player2.split("\\|");
                for (int j = 0; j < players_arr.length; j++) {
                    String[] playerNames_arr = utils.getPlayerNames(team2Id, this);
                    NumberLabel chipLabel;
                    String playerName;
                    if (Integer.parseInt(players_arr[j].trim()) > 0) {
                        playerName = playerNames_arr[Integer.parseInt(players_arr[j].trim()) - 1];
                        chipLabel = new NumberLabel(Integer.parseInt(players_arr[j].trim()), playerName);
                        team2Goals.add(chipLabel);
                    } else if (Integer.parseInt(players_arr[j].trim()) == 0) {
                        playerName = getResources().getString(R.string.title_autogol);

                        chipLabel = new NumberLabel(0, playerName);
                        team2Goals.add(chipLabel);
                    }


                }
            }
        } catch (Exception e) {
        }

        // Refreshes the second list after its chips were added behind the adapter's back.
        team2Adapter.notifyDataSetChanged();


        adView = findViewById(R.id.adView);
        AdListener adListener = new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {

                // Shows the banner only once an ad has actually loaded.
                if (adView.getVisibility() == View.GONE) {
                    adView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }
        };
        adView.setAdListener(adListener);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // A new interstitial is requested on every onCreate; updateRegisterCount later decides
        // whether to show it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.id_admob_xml_inters1));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.show();
    }

    /**
     * A static helper that takes the activity, so both score watchers can share it. Both scores
     * must be non-blank and equal for the penalty card to show.
     */
    public static void updatePenaltyVisibility(EditarMarcadorActivity activity) {
        // Example: 2 and 2 shows the card; 2 and 1 hides it and clears the penalties; a blank
        // score also hides and clears.
        if (!activity.scoreInput1.getText().toString().trim().equals("") && !activity.scoreInput2.getText().toString().trim().equals("")) {
            int score_t1 = Integer.parseInt(activity.scoreInput1.getText().toString());
            int score_t2 = Integer.parseInt(activity.scoreInput2.getText().toString());

            if (score_t1 == score_t2) {
                activity.penaltyCard.setVisibility(View.VISIBLE);
            } else {
                activity.penaltyCard.setVisibility(View.GONE);
                // Clearing on hide keeps penalties typed during an earlier draw from staying in
                // the fields after the score changes.
                activity.penaltyInput1.setText("");
                activity.penaltyInput2.setText("");
            }
        } else {
            activity.penaltyCard.setVisibility(View.GONE);
            activity.penaltyInput1.setText("");
            activity.penaltyInput2.setText("");
        }

    }

    /**
     * Builds and shows a modal list of the given team's players plus an own-goal entry, filtered
     * live by the search box.
     */
    public void pickupPlayerDialog(int idTeam, int side) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//Código elimina el Título.

        dialog.setContentView(R.layout.activity_lista_jugadores_seleccionable);

        RecyclerView recyclerPlayers = dialog.findViewById(R.id.recycler_jugadores_select);

        EditText editText = dialog.findViewById(R.id.txt_name_jugador_search);
        allPlayers = new ArrayList<>();

        String[] playerNames_arr;
        String[] playerNumbers_arr;
        // Names and shirt numbers are parallel arrays read by the same index.
        playerNames_arr = utils.getPlayerNames(idTeam, this);
        playerNumbers_arr = utils.getDorsalNumbers(idTeam, this);


        // The entry at index j gets code j+1, the same 1-based code that onCreate turns back into
        // playerNames_arr[code-1]. Blank names are skipped, so codes can have gaps.
        for (int j = 0; j < playerNames_arr.length - 1; j++) {

            if (!playerNames_arr[j].equals("")) {
                NamedItem player = new NamedItem(j + 1, playerNames_arr[j], playerNumbers_arr[j]);
                allPlayers.add(player);
            }
        }

        // The own goal always uses code 0 and has no shirt number.
        NamedItem player = new NamedItem(0, getResources().getString(R.string.title_autogol), "");

        allPlayers.add(player);

        // Sorting relies on NamedItem's natural ordering.
        Collections.sort(allPlayers);

        // A separate copy lets the filter clear the displayed list and refill it from allPlayers.
        filteredPlayers = new ArrayList<NamedItem>();
        filteredPlayers.addAll(allPlayers);
        // The adapter receives filteredPlayers itself, not a copy, which is why publishResults can
        // change it in place.
        pickerAdapter = new PlayerPickerAdapter(dialog.getContext(), filteredPlayers, side, dialog);
        recyclerPlayers.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
        recyclerPlayers.setItemAnimator(new DefaultItemAnimator());
        recyclerPlayers.setAdapter(pickerAdapter);
        pickerAdapter.notifyDataSetChanged();


        // Each keystroke starts a filter pass. Android's Filter runs performFiltering off the main
        // thread and publishResults back on it.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pickerAdapter.filter.filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });


        // Configure Close Button
        Button btnCloseDialog = dialog.findViewById(R.id.btn_cancelar_dialog);

        btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();

    }

    /**
     * The adapter for the picker dialog's list. It also carries the side and the dialog, so a
     * row's click listener has what it needs.
     */
    public class PlayerPickerAdapter extends RecyclerView.Adapter implements Filterable {
        public List<NamedItem> players;
        public Context context;
        public PlayerFilter filter;
        public int side = 0;
        public Dialog dialog;
        /**
         * Exposes the enclosing activity to objects that only receive the adapter, such as
         * ScoreSaveListener.
         */
        public final EditarMarcadorActivity activity = EditarMarcadorActivity.this;

        public PlayerPickerAdapter(Context context, List<NamedItem> players, int side, Dialog dialog) {
            this.context = context;
            this.players = players;
            this.filter = new PlayerFilter(this);
            this.side = side;
            this.dialog = dialog;

        }


        public class PlayerViewHolder extends RecyclerView.ViewHolder {


            public TextView nameView;
            public TextView dorsalView;
            public TextView siglaView;
            public CardView avatarCard;
            public CardView itemCard;


            public PlayerViewHolder(View itemView) {
                super(itemView);

                this.nameView = itemView.findViewById(R.id.txt_name_jugador_lista);
                this.siglaView = itemView.findViewById(R.id.txt_sigla_jugador_lista);
                this.dorsalView = itemView.findViewById(R.id.txt_dorsal_jugador_lista);
                this.avatarCard = itemView.findViewById(R.id.card_avatar_jugador_lista);
                this.itemCard = itemView.findViewById(R.id.card_item_jugador_lista);
            }

        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jugador_lista, parent, false);
            return new PlayerViewHolder(rowView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // onCreateViewHolder only ever creates PlayerViewHolder, so this cast holds.
            PlayerViewHolder playerHolder = (PlayerViewHolder) holder;

            NamedItem player = players.get(position);

            playerHolder.nameView.setText(player.name);
            // Takes the first character of the name for the avatar. Blank roster names were
            // already filtered out in pickupPlayerDialog.
            final String initialLetter = String.valueOf(player.name.substring(0, 1));


            playerHolder.dorsalView.setText(player.dorsal);
            playerHolder.siglaView.setText(initialLetter);

            // The avatar colour is picked from init_colors by the initial's index, so players with
            // the same initial share a colour.
            final int[] materialColors = context.getResources().getIntArray(R.array.init_colors);
            TeamResources utils = new TeamResources();
            playerHolder.avatarCard.setCardBackgroundColor(materialColors[utils.getLetterIndex(initialLetter)]);

            // The click handler receives this adapter, and through it the side, the dialog and the
            // activity, together with the bound player.
            playerHolder.itemCard.setOnClickListener(new ScoreSaveListener(this, player));

        }


        /**
         * Matches players by name, ignoring accents and case, against the activity's allPlayers.
         */
        public class PlayerFilter extends Filter {
            public PlayerPickerAdapter adapter;

            public PlayerFilter(PlayerPickerAdapter adapter) {
                super();
                this.adapter = adapter;
            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                // Built apart from filteredPlayers, which the list reads on the main thread.
                final List<NamedItem> filteredPlayers = new ArrayList<>();
                final FilterResults results = new FilterResults();

                // An empty query restores the full roster.
                if (constraint.length() == 0) {

                    filteredPlayers.addAll(allPlayers);
                } else {
                    // The query is lowercased and trimmed. Each name is decomposed to NFD,
                    // stripped of combining marks and lowercased, so "José" becomes "jose" and
                    // matches the query "jos".
                    final String filterPattern = constraint.toString().toLowerCase().trim();

                    // Compara sin tildes ni mayúsculas
                    for (final NamedItem player : allPlayers) {
                        if (Normalizer.normalize(player.name, Normalizer.Form.NFD).replaceAll("[\\p{InCombiningDiacriticalMarks}]", "").toLowerCase().contains(filterPattern)) {

                            filteredPlayers.add(player);
                        }

                    }
                }

                results.values = filteredPlayers;
                results.count = filteredPlayers.size();


                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {

                System.out.println("Count Number 2 " + ((List<NamedItem>) results.values).size());
                // Runs on the main thread and refills the shared displayed list in place before
                // notifying the adapter.
                filteredPlayers.clear();
                filteredPlayers.addAll((List<NamedItem>) results.values);

                adapter.notifyDataSetChanged();
            }
        }


        @Override
        public Filter getFilter() {
            return filter;
        }


        @Override
        public int getItemCount() {
            return players.size();
        }
    }


    @Override
    public void onBackPressed() {
        // Delegates to the dispatcher, so any registered back callbacks run before default
        // handling.
        getOnBackPressedDispatcher().onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // Before saving, both scores must be non-blank. After that, either no scorer chips
            // exist at all, or each team's chip count equals its score.
            case R.id.action_ok: {
                try {
                    int cantEfectiva_marcador1, cantEfectiva_marcador2;
                    int cantJugMarcador1;
                    int cantJugMarcador2;
                    String alerta;
                    // Obtiene a partir de los controles los resultados del partido.
                    if(!scoreInput1.getText().toString().trim().equals(""))
                    {
                            if (!scoreInput2.getText().toString().trim().equals(""))
                                {
                                 cantEfectiva_marcador1 = Integer.parseInt(scoreInput1.getText().toString());
                                 cantEfectiva_marcador2 = Integer.parseInt(scoreInput2.getText().toString());
                                 cantJugMarcador1 = team1Adapter.getItemCount();
                                 cantJugMarcador2 = team2Adapter.getItemCount();

                                /** VALIDACION DE MARCADORES CONTRA LOS JUGADORES **/
                                 if (cantJugMarcador1 + cantJugMarcador2 == 0) {
                                    validateAndSave(cantEfectiva_marcador1, cantEfectiva_marcador2);
                                 }

                                 else
                                 {
                                    // Otherwise the counts must match exactly. For example, 2-1
                                    // with two chips for the first team and none for the second
                                    // fails the second check.
                                    if (cantEfectiva_marcador1 == cantJugMarcador1)
                                    {
                                        if (cantEfectiva_marcador2 == cantJugMarcador2)
                                            {
                                            validateAndSave(cantEfectiva_marcador1, cantEfectiva_marcador2);

                                        } else {
                                            // Message if Score2 from MatchResult is Diferent from Score2 that of Player Adapter.
                                            alerta = getResources().getString(R.string.message_validar_marcador2);
                                            Toast.makeText(this, alerta, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // Message if Score1 from MatchResult is Diferent from Score1 that of Player Adapter.
                                        alerta = getResources().getString(R.string.message_validar_marcador1);
                                        Toast.makeText(this, alerta, Toast.LENGTH_SHORT).show();
                                    }
                                }


                            } else {
                            alerta = getResources().getString(R.string.message_validar_marcador_novacio2);
                            Toast.makeText(this, alerta, Toast.LENGTH_SHORT).show();

                        }

                    }
                    else
                       {
                       alerta = getResources().getString(R.string.message_validar_marcador_novacio1);
                       Toast.makeText(this, alerta, Toast.LENGTH_SHORT).show();
                       }

                }
                catch (Exception e)
                {
                    String alerta = getResources().getString(R.string.message_toast_error_conection);
                    Toast.makeText(this, alerta, Toast.LENGTH_SHORT).show();
                }

                return true;

            }

            case android.R.id.home:
                // The toolbar's back arrow behaves like the system back action.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Joins the chips into code strings, enforces the penalty rules for knockout draws, then hands
     * everything to saveMatchResult.
     */
    public void validateAndSave(int cantEfectiva_marcador1, int cantEfectiva_marcador2) {

        String scorers2 = "";
        String scorers1 = "";


        /** Save All Score Players from Team1 Adapter to store in Database **/
        for (int i = 0; i < team1Goals.size(); i++) {
            if (i == 0) {
                scorers1 = team1Goals.get(i).code + "";
            } else {
                scorers1 = scorers1 + "|" + team1Goals.get(i).code;
            }

        }

        /** Save All Score Players from Team2 Adapter to store in Database **/
        for (int i = 0; i < team2Goals.size(); i++) {
            if (i == 0) {
                scorers2 = team2Goals.get(i).number + "";
            } else {
                scorers2 = scorers2 + "|" + team2Goals.get(i).number;
            }

        }
        // Stays empty unless the match is a draw in a phase above 1.
        String penales = "";

        // Penalties are required only for a draw outside phase 1. Both fields must be filled and
        // must differ, so 4 and 4 is rejected. They are stored as "4|3", the format onCreate
        // splits.
        if (phase > 1 && cantEfectiva_marcador1 == cantEfectiva_marcador2) {
            if (penaltyInput1.getText().toString().trim().equals("")) {
                Toast.makeText(this, getResources().getString(R.string.message_validar_marcador_penales1), Toast.LENGTH_SHORT).show();
                return;
            }
            if (penaltyInput2.getText().toString().trim().equals("")) {
                Toast.makeText(this, getResources().getString(R.string.message_validar_marcador_penales2), Toast.LENGTH_SHORT).show();
                return;
            }

            if (Integer.parseInt(penaltyInput1.getText().toString()) == Integer.parseInt(penaltyInput2.getText().toString())) {
                Toast.makeText(this, getResources().getString(R.string.message_validar_marcador_penales_igual), Toast.LENGTH_SHORT).show();
                return;
            }
            penales = penaltyInput1.getText() + "|" + penaltyInput2.getText();
        }

        saveMatchResult(cantEfectiva_marcador1, cantEfectiva_marcador2, scorers1, scorers2, penales);
    }

    /**
     * Writes the result and, depending on phase, updates standings or the knockout bracket. Every
     * failure path returns early, leaving the screen open.
     */
    public final void saveMatchResult(int score1, int score2, String scorer1, String scorer2, String penalties) {
        // Phase 1 is the group path; all other phases take the else branch.
        if (phase == 1) {

            TournamentDatabase db1 = new TournamentDatabase(this);

            // Whenever the database reports a nonzero count for this group letter, the save is
            // refused with the no-register toast.
            long cantidadPartidosJugados = db1.countPlayedByGroupLetter(groupName);
            if (cantidadPartidosJugados > 0) {
                Toast.makeText(getApplication(), getResources().getString(R.string.message_toast_no_register), Toast.LENGTH_SHORT).show();
                return;
            }
            // Every argument is passed as a string, with the match id as the key.
            long updated = db1.updateMatchResult("" + matchId + "", "" + score1 + "", "" + score2 + "", scorer1, scorer2, penalties);


            // A result of 0 or less means no row was updated, so an error is shown and the screen
            // stays open.
            if (updated <= 0) {
                String mensaje2 = getResources().getString(R.string.message_toast_error_conection);
                Toast.makeText(this, mensaje2, Toast.LENGTH_LONG).show();
                return;
            }

            long cantidadPartidosJugados2 = db1.countPlayedGroupMatches(groupName);

            // The standings are rebuilt only when the played count is exactly 10. Old draw data
            // and the group's country assignments are cleared first, before qualifiers are written
            // again.
            if (cantidadPartidosJugados2 == 10) {

                db1.deleteDraw(groupName);
                db1.clearCountryByGroup(groupName);

                String[] arrayGrupos = getResources().getStringArray(R.array.array_grupos);

                // SAVE CLASIFICATION
                GroupStandings objGrupo;

                List<StandingRecord> listaOrdenada = new ArrayList<StandingRecord>();

                // If building the standings throws, its message is shown as a toast and only the
                // entries added before the failure are qualified below.
                try {
                    objGrupo = new GroupStandings();
                    objGrupo.context = this;
                    objGrupo.database = new TournamentDatabase(this);
                    objGrupo.resolvedPositions.clear();
                    objGrupo.loadStandings(groupName);
                    // Standings are sorted before resolveTies, and resolvedPositions are sorted after.
                    // Each resolved id is then read as a 1-based position in the sorted standings,
                    // so id 2 reads standings.get(1).
                    Collections.sort(objGrupo.standings);
                    objGrupo.resolveTies(groupName);
                    Collections.sort(objGrupo.resolvedPositions);

                    for (int j = 0; j < objGrupo.resolvedPositions.size(); j++) {
                        if (objGrupo.resolvedPositions.get(j) <= 4) {
                            listaOrdenada.add(new StandingRecord(objGrupo.resolvedPositions.get(j),
                                    objGrupo.standings.get(objGrupo.resolvedPositions.get(j) - 1).id,
                                    objGrupo.standings.get(objGrupo.resolvedPositions.get(j) - 1).won,
                                    objGrupo.standings.get(objGrupo.resolvedPositions.get(j) - 1).drawn,
                                    objGrupo.standings.get(objGrupo.resolvedPositions.get(j) - 1).lost,
                                    objGrupo.standings.get(objGrupo.resolvedPositions.get(j) - 1).goalsFor,
                                    objGrupo.standings.get(objGrupo.resolvedPositions.get(j) - 1).goalsAgainst,
                                    objGrupo.standings.get(objGrupo.resolvedPositions.get(j) - 1).goalDifference,
                                    objGrupo.standings.get(objGrupo.resolvedPositions.get(j) - 1).points,
                                    objGrupo.standings.get(objGrupo.resolvedPositions.get(j) - 1).teamName));
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                // The key combines position and group; for example, position 2 in group "A" gives
                // "2A", which getQualifiedCountry maps to a bracket slot id.
                String strCountry = "";
                int country_id, teamId;

                for (int j = 0; j < listaOrdenada.size(); j++) {

                    if (listaOrdenada.get(j).position <= 4)
                    {
                        teamId = listaOrdenada.get(j).teamId;
                        strCountry = listaOrdenada.get(j).position + groupName;
                        country_id = database.getQualifiedCountry(strCountry);

                        // The slot's match ids are read before the team is assigned, and the
                        // cursor is then used by updateBracketTeams.
                        Cursor countryMatches = database.getMatchIdsForCountry(country_id);

                        try {
                            // A return value of 0 only shows a toast; the bracket update below
                            // still runs.
                            long value = database.assignQualifiedTeam(listaOrdenada.get(j).position, strCountry, strCountry, teamId);
                                if (value == 0) {
                                   Toast.makeText(this, getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_LONG).show();
                                 }
                        } catch (Exception s) {
                            Toast.makeText(this, getResources().getString(R.string.message_toast_error_conection), Toast.LENGTH_SHORT).show();
                        }
                        database.updateBracketTeams(teamId, country_id, countryMatches);

                    }

                }

            }

        } else {
            // Both branches write the same update; a failed update shows an error and keeps the
            // screen open.
            if (phase == 2) {
                long updated = database.updateMatchResult("" + matchId + "", "" + score1, "" + score2, scorer1, scorer2, penalties);

                if (updated <= 0) {
                    String alerta = getResources().getString(R.string.message_toast_error_conection);
                    Toast.makeText(this, alerta, Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                long updated = database.updateMatchResult("" + matchId + "", "" + score1, "" + score2, scorer1, scorer2, penalties);

                if (updated <= 0) {
                    String alerta = getResources().getString(R.string.message_toast_error_conection);
                    Toast.makeText(this, alerta, Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // Only phases 2 and 3 push teams forward; phase 4 and above stop after saving the
            // score.
            if (phase < 4) {
                int winner_id, loser_id;

                // On a draw the penalties decide, with a blank field counted as 0. For example,
                // 1-1 with penalties 4 and 3 makes the first team the winner. Equal penalties
                // would favour the second team, but validateAndSave rejects them before this
                // point.
                if (score1 == score2) {
                    int penalty1 = !penaltyInput1.getText().toString().equals("") ? Integer.parseInt(penaltyInput1.getText().toString()) : 0;
                    int penalty2 = !penaltyInput2.getText().toString().equals("") ? Integer.parseInt(penaltyInput2.getText().toString()) : 0;
                    if (penalty1 > penalty2) {
                        winner_id = team1Id;
                        loser_id = team2Id;
                    } else {
                        winner_id = team2Id;
                        loser_id = team1Id;
                    }
                } else {
                    winner_id = score1 > score2 ? team1Id : team2Id;
                    loser_id = score1 > score2 ? team2Id : team1Id;
                }


                // El ganador pasa a los partidos que esperan "W" + partido
                try {
                    // Later matches name their pending slots by source. With matchId 25, the
                    // winner fills any slot whose countryIni is "W25". Failures are silently
                    // ignored.
                    database.database.execSQL("UPDATE partido SET idCountry1="+winner_id+" WHERE countryIni1='"+("W"+matchId)+"'");
                    database.database.execSQL("UPDATE partido SET idCountry2="+winner_id+" WHERE countryIni2='"+("W"+matchId)+"'");
                } catch (Exception e){ }

                // Phase 3 also sends the loser to phase-4 slots marked "L" plus the match id, such
                // as "L25".
                if (phase == 3) {
                    try {
                        database.database.execSQL("UPDATE partido SET idCountry1="+loser_id+" WHERE fase='4' and countryIni1='"+("L"+matchId)+"'");
                        database.database.execSQL("UPDATE partido SET idCountry2="+loser_id+" WHERE fase='4' and countryIni2='"+("L"+matchId)+"'");
                    } catch (Exception e){ }

                }

                // In phase 2, both team ids stored on this match are looked up, and every
                // later-phase slot holding either id is set to the winner. For example, if team 8
                // had been pushed forward earlier and a re-save makes team 5 the winner, slots
                // holding 8 become 5.
                if (phase < 3) {
                    try {
                        Cursor resultQuery = database.database.rawQuery("SELECT idCountry1 FROM partido WHERE idPartido="+matchId, null);
                        resultQuery.moveToFirst();
                        Cursor resultQuery2 = database.database.rawQuery("SELECT idCountry2 FROM partido WHERE  idPartido="+matchId, null);
                        resultQuery2.moveToFirst();
                        int idPais1 = resultQuery.getInt(0);
                        int idPais2 = resultQuery2.getInt(0);
                        resultQuery.close();
                        resultQuery2.close();

                        if (idPais1>0){
                            database.database.execSQL("UPDATE partido SET idCountry1="+winner_id+" WHERE cast(fase as integer)>"+phase+" and idCountry1="+idPais1);
                            database.database.execSQL("UPDATE partido SET idCountry2="+winner_id+" WHERE cast(fase as integer)>"+phase+" and idCountry2="+idPais1);
                        }
                        if (idPais2>0){
                            database.database.execSQL("UPDATE partido SET idCountry1="+winner_id+" WHERE cast(fase as integer)>"+phase+" and idCountry1="+idPais2);
                            database.database.execSQL("UPDATE partido SET idCountry2="+winner_id+" WHERE cast(fase as integer)>"+phase+" and idCountry2="+idPais2);
                        }

                    } catch (Exception e){ }

                }
            }
        }
        // Reached only on success. It closes the screen, advances the ad counter and confirms with
        // a toast.
        finish();
        getOnBackPressedDispatcher().onBackPressed();
        updateRegisterCount();


        // Uses the application context because the activity is already finishing.
        String alerta = getResources().getString(R.string.message_toast_Marcador_ok);
        Toast.makeText(getApplication(), alerta, Toast.LENGTH_SHORT).show();

    }

    /**
     * Counts successful saves in the "MyAPP" preferences and uses that count to decide when to
     * show the interstitial.
     */
    public void updateRegisterCount() {
        SharedPreferences preferences = getSharedPreferences("MyAPP", MODE_PRIVATE);
        int count = preferences.getInt("count_register", 0);

        // Example: with 7 or more stored saves and a loaded ad, the ad is shown and the count
        // resets to 0. If the ad is not loaded, the count keeps rising, for example to 8.
        if (count >= 7) {
            // Comprueba si el intersticial ya está cargado
            bn2 adLoader = interstitialAd.a;
            boolean loaded;
            try {
                dl2 adManager = adLoader.e;
                if (adManager != null) {
                    loaded = adManager.h0();
                } else {
                    loaded = false;
                }
            } catch (RemoteException e) {
                b.b0.l.m2("#007 Could not call remote method.", e);
                loaded = false;
            }
            // Returns straight after resetting, so the increment below is skipped.
            if (loaded)
                {
                interstitialAd.show();
                preferences.edit()
                        .putInt("count_register", 0).apply();
                return;
            }

        }

        // Every save that does not show the ad adds one to the stored count.
        preferences.edit()
                .putInt("count_register", count += 1).apply();

    }


    /**
     * Adds the menu whose action_ok item starts validation in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_editar_marcador, menu);
        return true;
    }
}
