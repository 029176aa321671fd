/*
 * Shows and edits the user's predicted bracket, which lives in the pronostico table of
 * TournamentDatabase. loadPredictions reads every row, fills text and flag views whose resource
 * names come from each row's slot code, and counts filled rows per round. Those counters gate
 * which stage buttons may open a pick dialog. Each dialog reads team names from views already on
 * screen, writes the choice through db, and calls loadPredictions again, so the screen and
 * counters follow the table after every save. Touch drags scroll the two nested scroll views
 * together.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.copa.db.TournamentDatabase;
import app.groups.DrawAdapter;
import app.model.DrawTeam;
import app.teams.ui.ItemTouchCallback;
import app.teams.ui.TeamResources;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.ArrayList;
import java.util.List;

public class MiPronostico extends AppCompatActivity {

    /**
     * Banner that keeps its layout visibility until an ad loads; onAdLoaded then makes it visible
     * if it was GONE.
     */
    public AdView mAdView;
    public TournamentDatabase db;
    /**
     * Finger position from the previous touch event, which onTouchEvent uses to turn each move
     * into a scroll delta.
     */
    public float lastX;
    public float lastY;

    public DrawAdapter teamAdapter;
    /**
     * Teams of the group dialog currently open. The adapter receives this same list, and its order
     * when Save is confirmed decides which teams are written to which rows.
     */
    public List<DrawTeam> teams;
    public ItemTouchHelper touchHelper;
    public ScrollView verticalScroll;
    public HorizontalScrollView horizontalScroll;

    /**
     * countryFlags is indexed like countries, so entry idCountry - 1 is a team's flag resource; an
     * entry of 0 is skipped when drawing.
     */
    public TeamResources flags = new TeamResources();
    /**
     * Country names from the array resource. A stored idCountry n refers to countries[n - 1], and
     * countryId maps a name back with the same offset.
     */
    public String[] countries;

    public Button btnGrupoA;
    public Button btnGrupoB;
    public Button btnSemi1, btnSemi2,btnSemi3,btnSemi4;
    public Button btnFsta1, btnFsta2,btn3Lugar,btnCampeon;

    /**
     * Counts of filled rows per round, rebuilt from zero on every loadPredictions. Rows 1-8 are
     * groups, 9-10 and 11-12 are the two pairs feeding the finals, 13-14 are third place and 15-16
     * are the final. A stage button opens its dialog only when the count it checks is full.
     */
    public int groupPicks = 0;
    public int semi1Picks = 0;
    public int semi2Picks = 0;
    public int thirdPlacePicks = 0;
    public int finalPicks = 0;

    @Override
    public void onBackPressed() {
        // Hands the back press to the dispatcher, which runs any enabled callback or else falls
        // back to finishing the activity.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_pronostico);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_action_back);

        //Change of coloured statusbar
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        btnGrupoA = findViewById(R.id.btnGrupoA);
        btnGrupoB = findViewById(R.id.btnGrupoB);
        btnSemi1 = findViewById(R.id.btnSemi1);
        btnSemi2 = findViewById(R.id.btnSemi2);
        btnSemi3 = findViewById(R.id.btnSemi3);
        btnSemi4  = findViewById(R.id.btnSemi4);
        btnFsta1 = findViewById(R.id.btnFsta1);
        btnFsta2 = findViewById(R.id.btnFsta2);
        btn3Lugar = findViewById(R.id.btn3Lugar);
        btnCampeon = findViewById(R.id.btnCampeon);
        Button btnReset = findViewById(R.id.btnReiniciar);
        verticalScroll = findViewById(R.id.vScroll);
        horizontalScroll = findViewById(R.id.hScroll);

        flags= new TeamResources();
        // countries and db must be assigned before the loadPredictions call below, because it
        // reads both.
        countries= getResources().getStringArray(R.array.array_countries);
        this.db = new TournamentDatabase(this);

        //Reiniciar
        btnReset.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setMessage(getResources().getString(R.string.title_reset_quest))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.rpta_yes), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int i) {
                                // resetPredictions(0) runs before the reload so the views and
                                // counters reflect the table as the reset leaves it.
                                db.resetPredictions(0);
                                dialog.dismiss();
                                loadPredictions();
                            }
                        })
                        .setNegativeButton(getString(R.string.rpta_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        //Clasificados Grupos
        btnGrupoA.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showGroupDraw("A", getString(R.string.grup_name1));
            }
        });
        btnGrupoB.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showGroupDraw("B", getString(R.string.grup_name2));
            }
        });

        //Clasificados a Cuartos
        btnSemi1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Eight filled group rows mean rows 1-4 (group A) and 5-8 (group B) are set. The
                // dialog needs them because it reads the team names from the screen. The last
                // argument, 9 here, is the row the chosen team is written to.
                if(MiPronostico.this.groupPicks ==8) {
                    showSemiDraw("S1", getString(R.string.semi_name1), 9);
                }else{
                    Toast.makeText(v.getContext(), getString(R.string.msje_unnable), Toast.LENGTH_SHORT).show();
                }
            }
        });
         // S2 to S4 use the same group gate and write their pick to rows 10, 11 and 12.
         btnSemi2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(MiPronostico.this.groupPicks ==8) {
                showSemiDraw("S2", getString(R.string.semi_name2), 10);
                }else{
                    Toast.makeText(v.getContext(), getString(R.string.msje_unnable), Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnSemi3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(MiPronostico.this.groupPicks ==8) {
                    showSemiDraw("S3", getString(R.string.semi_name3), 11);
                }else{
                    Toast.makeText(v.getContext(), getString(R.string.msje_unnable), Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnSemi4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(MiPronostico.this.groupPicks ==8) {
                    showSemiDraw("S4", getString(R.string.semi_name4), 12);
                }else{
                    Toast.makeText(v.getContext(), getString(R.string.msje_unnable), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //Clasificados a semis
        btnFsta1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // F1 needs rows 9 and 10 filled. It then writes the picked team to row 15 and the
                // other team to row 13.
                if(MiPronostico.this.semi1Picks ==2) {
                    showFinalDraw("F1", getString(R.string.final_name1), 13, 15);
                }else{
                    Toast.makeText(v.getContext(), getString(R.string.msje_unnable), Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnFsta2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // F2 pairs rows 11 and 12 and writes to rows 16 and 14 in the same way.
                if(MiPronostico.this.semi2Picks ==2) {
                    showFinalDraw("F2", getString(R.string.final_name2), 14, 16);
                }else{
                    Toast.makeText(v.getContext(), getString(R.string.msje_unnable), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //Puesto3 y campeon
        btn3Lugar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Third place needs rows 13 and 14 filled. showThirdDraw does not move teams; it
                // only marks G or P in those same rows.
                if(MiPronostico.this.thirdPlacePicks ==2) {
                    showThirdDraw("3L", getString(R.string.puesto3_name), 13, 14);
                }else{
                    Toast.makeText(v.getContext(), getString(R.string.msje_unnable), Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnCampeon.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The champion pick works the same way on rows 15 and 16, and row 15's result
                // column then drives the champion labels in loadPredictions.
                if(MiPronostico.this.finalPicks ==2) {
                    showThirdDraw("C", getString(R.string.sigla_title_campeon), 15, 16);
                }else{
                    Toast.makeText(v.getContext(), getString(R.string.msje_unnable), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Runs after all listeners exist, so the first texts and counters come from the stored
        // table before any button can be used.
        loadPredictions();

        mAdView = findViewById(R.id.adView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {}
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {}
            @Override
            public void onAdLoaded() {
                // A failed load never reaches this branch, so the banner keeps whatever visibility
                // the layout gave it.
                if(mAdView.getVisibility()==View.GONE)
                    mAdView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdClicked() {}
            @Override
            public void onAdClosed() {}
            @Override
            public void onAdImpression() {}
        });
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = adBuilder.build();
        mAdView.loadAd(adRequest);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar navigation icon arrives as android.R.id.home and is treated like the back
        // key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Desplaza ambos scrolls según el arrastre del dedo */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = event.getX();
                lastY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // UP applies the remaining delta since the last MOVE but does not store the point;
                // the next DOWN resets lastX and lastY anyway.
                float currentX = event.getX();
                float currentY = event.getY();
                verticalScroll.scrollBy((int) (lastX - currentX), (int) (lastY - currentY));
                horizontalScroll.scrollBy((int) (lastX - currentX), (int) (lastY - currentY));
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The delta is previous minus current: a finger dragged left from x 300 to 260
                // scrolls by +40, so the content follows the finger.
                float currentX = event.getX();
                float currentY = event.getY();
                verticalScroll.scrollBy((int) (lastX - currentX), (int) (lastY - currentY));
                horizontalScroll.scrollBy((int) (lastX - currentX), (int) (lastY - currentY));
                // Storing the current point makes each MOVE scroll only by the distance since the
                // previous event, not since DOWN.
                lastX = currentX;
                lastY = currentY;
            }
        }
        // Returning true, including for ACTION_DOWN, keeps the later MOVE and UP events of the
        // gesture coming to this method.
        return true;
    }


    public void loadPredictions(){
        // Columns are read by position: 0 is the row id, 1 the slot code, 2 idCountry where 0
        // means empty, and 3 the result text read for rows 13 and 15.
        Cursor cur = this.db.database.rawQuery("SELECT * FROM pronostico", null);
        String slotCode, idName, idImg, txt;
        int id, idCountry;
        int txtId, imgId;
        // Reset first because the loop below rebuilds every counter from the rows; without this,
        // each reload would add onto the previous totals.
        this.groupPicks =0;
        this.semi1Picks =0;
        this.semi2Picks =0;
        this.thirdPlacePicks =0;
        this.finalPicks =0;

        if (cur.moveToFirst()) {
            do {
                id = cur.getInt(0);
                // Slashes become underscores to form valid view resource names; a code such as 1A
                // would give txtname1A and img1A.
                slotCode= cur.getString(1).replace("/","_");
                idCountry = cur.getInt(2);
                idName = "txtname"+ slotCode;
                idImg = "img"+ slotCode;
                // getIdentifier returns 0 when no view has that name, and that view is then
                // skipped for the row. A filled row shows countries[idCountry - 1]; an empty one
                // shows its own code with W and L replaced by the sigla_ganador and sigla_perdedor
                // strings.
                txtId = getResources().getIdentifier(idName , "id", getPackageName());
                imgId = getResources().getIdentifier(idImg , "id", getPackageName());

                //Set names in buttons GRUPOS, SEMI y FINAL
                if(txtId!=0) {
                    ((TextView) findViewById(txtId)).setText((idCountry>0)? countries[idCountry-1] :
                            slotCode.replace("W", getResources().getString(R.string.sigla_ganador)).replace("L", getResources().getString(R.string.sigla_perdedor)));
                }
                if(imgId!=0) {
                   ImageView img = findViewById(imgId);
                    // An empty row hides the flag. A filled row whose flag entry is 0 leaves the
                    // image's visibility as it was.
                    if(idCountry>0) {
                        int idBanderaEquipo = flags.countryFlags[idCountry-1];
                        if(idBanderaEquipo!=0) {
                            img.setVisibility(View.VISIBLE);
                            Glide.with(this).load(idBanderaEquipo).into(img);
                        }
                    }else{
                        img.setVisibility(View.GONE);
                    }
                }

                // Ids 1-8 feed groupPicks, 9-10 semi1Picks, 11-12 semi2Picks, 13-14
                // thirdPlacePicks and 15-16 finalPicks; ids above 16 are counted nowhere.
                if(id<=8){ //si 8
                    if(idCountry>0) groupPicks++;
                } else if(id>=9 && id <=10 ){ //si 2 == clasificados a semis
                    if(idCountry>0) semi1Picks++;
                } else if(id>=11 && id <=12 ){// si 2 == clasificados a finales
                    if(idCountry>0) semi2Picks++;
                } else if(id>=13 && id <=14 ){
                    if(idCountry>0) thirdPlacePicks++;
                } else if(id>=15 && id <=16 ){
                    if(idCountry>0) finalPicks++;
                }

                //Preparar puestos 3 y 4
                if(id==13){
                    // Row 13's column 3 decides the placement cards. Empty blanks both in white. G
                    // marks txtperdedor1 on cardView40 as 3° in green and the other as 4°. Any
                    // other non-empty text reverses them.
                    txt = cur.getString(3);
                    TextView txt1 =findViewById(R.id.txtperdedor1);
                    TextView txt2 =findViewById(R.id.txtperdedor2);
                    CardView cardView1 = findViewById(R.id.cardView40);
                    CardView cardView2 = findViewById(R.id.cardView41);

                    if(txt.equals("")){
                        txt1.setText("");
                        txt1.setTextColor(ContextCompat.getColor(this, R.color.white));
                        cardView1.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));

                        txt2.setText("");
                        txt2.setTextColor(ContextCompat.getColor(this, R.color.white));
                        cardView2.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));

                    } else if(!txt.equals("G")) {
                        txt1.setText("4°");
                        txt1.setTextColor(ContextCompat.getColor(this, R.color.black_semi_transparent));
                        cardView1.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));

                        txt2.setText("3°");
                        txt2.setTextColor(ContextCompat.getColor(this, R.color.white));
                        cardView2.setCardBackgroundColor(ContextCompat.getColor(this, R.color.md_green_700));

                    } else {
                        txt1.setText("3°");
                        txt1.setTextColor(ContextCompat.getColor(this, R.color.white));
                        cardView1.setCardBackgroundColor(ContextCompat.getColor(this, R.color.md_green_700));

                        txt2.setText("4°");
                        txt2.setTextColor(ContextCompat.getColor(this, R.color.black_semi_transparent));
                        cardView2.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    }
                }

                //Preparar campeon y Subcampeon
                if(id==15){
                    // Row 15 follows the same rule: G makes cardView36 the champion, any other
                    // non-empty text makes cardView37 the champion, and empty blanks both.
                    txt = cur.getString(3);
                    TextView txt1 =findViewById(R.id.txtcampeon1);
                    TextView txt2 =findViewById(R.id.txtcampeon2);
                    CardView cardView1 = findViewById(R.id.cardView36);
                    CardView cardView2 = findViewById(R.id.cardView37);
                    if(txt.equals("")){
                        txt1.setText("");
                        txt1.setTextColor(ContextCompat.getColor(this, R.color.white));
                        cardView1.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));

                        txt2.setText("");
                        txt2.setTextColor(ContextCompat.getColor(this, R.color.white));
                        cardView2.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    } else if(!txt.equals("G")) { //Equipo2
                        txt1.setText(getResources().getString(R.string.sigla_title_subcampeon));
                        txt1.setTextColor(ContextCompat.getColor(this, R.color.black_semi_transparent));
                        cardView1.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));

                        txt2.setText(getResources().getString(R.string.sigla_title_campeon));
                        txt2.setTextColor(ContextCompat.getColor(this, R.color.white));
                        cardView2.setCardBackgroundColor(ContextCompat.getColor(this, R.color.md_green_700));

                    } else {
                        txt1.setText(getResources().getString(R.string.sigla_title_campeon));
                        txt1.setTextColor(ContextCompat.getColor(this, R.color.white));
                        cardView1.setCardBackgroundColor(ContextCompat.getColor(this, R.color.md_green_700));

                        txt2.setText(getResources().getString(R.string.sigla_title_subcampeon));
                        txt2.setTextColor(ContextCompat.getColor(this, R.color.black_semi_transparent));
                        cardView2.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    }
                }
            } while (cur.moveToNext());
        }
        // The cursor is closed on each call, since loadPredictions runs again after every save.
        cur.close();
    }



    //Sorteo de clasificados a cuartos
    //Personalizar dialog
    public void showGroupDraw(String idGrupo, String grupoName) {
        final Dialog dialog1 = new Dialog(this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.activity_sorteo_desempate);
        this.teams = new ArrayList<>();

        this.teams.clear();
        RecyclerView recycler2 = dialog1.findViewById(R.id.recycler_ordenar_desempate);
        recycler2.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(dialog1.getContext());

        //Adds equipos de grupo "A" o "B"
        int iPuntero=(idGrupo.equals("A"))?(0):((idGrupo.equals("B"))? (5):0);
        // Group A lists countries 0 to 4 and group B 5 to 9. Any other id gives the range 0 to 0,
        // which leaves the list empty.
        int iFinal=(idGrupo.equals("A"))?(5):((idGrupo.equals("B"))? (10):0);
        for(int i = iPuntero; i< iFinal; i++){
            // teamId keeps the index into countries, which the save step turns into the stored id
            // teamId + 1.
            DrawTeam team = new DrawTeam(i, countries[i], flags.countryFlags[i]);
            this.teams.add(team);
        }
        TextView idTextView = dialog1.findViewById(R.id.txt_title_pronost);
        TextView txtDescrip = dialog1.findViewById(R.id.txtDescripDesempate);
        idTextView.setText(grupoName);
        txtDescrip.setText(getString(R.string.descripGrupos));

        recycler2.setLayoutManager(layoutManager);
        recycler2.setItemAnimator(new DefaultItemAnimator());

        // The adapter and touch helper fields are replaced on each call. The helper, built from
        // ItemTouchCallback over this adapter, is attached only to this dialog's list.
        teamAdapter = new DrawAdapter(MiPronostico.this, teams);
        recycler2.setAdapter(this.teamAdapter);
        this.teamAdapter.notifyDataSetChanged();

        ItemTouchCallback callback = new ItemTouchCallback(this.teamAdapter);
        this.touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recycler2);

        Button btnGuardar = dialog1.findViewById(R.id.btn_guardar);
        btnGuardar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(dialog1.getContext());
                builder.setMessage(dialog1.getContext().getResources().getString(R.string.alert_pronost))
                        .setCancelable(false)
                        .setPositiveButton(dialog1.getContext().getString(R.string.rpta_yes), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int i) {
                                // resetPredictions(1) runs before the group rows are written again
                                // below, so anything it changes precedes the new values.
                                MiPronostico.this.db.resetPredictions(1);

                                //Actauliza en la db
                                int puntero = idGrupo.equals("B") ? (4):0;
                                // Only the first four entries are written, because the loop stops
                                // at size - 1 of five, in the list's current order. They go to
                                // rows 1-4 for A or 5-8 for B; for example, group B with j 0 goes
                                // to row 0 + 1 + 4 = 5. The fifth team is not stored.
                                for(int j = 0; j< MiPronostico.this.teams.size()-1; j++){
                                    DrawTeam team = MiPronostico.this.teams.get(j);
                                    // The stored value is teamId + 1. loadPredictions reads it back
                                    // as countries[value - 1] and treats 0 as empty.
                                    int idWinner = team.teamId+1;
                                    MiPronostico.this.db.updatePredictionCountry(j+1+puntero, idWinner);
                                }
                                Toast.makeText(dialog1.getContext(), dialog1.getContext().getResources().getString(R.string.message_toast_ok_sorteo), Toast.LENGTH_SHORT).show();
                                dialog1.dismiss();
                                // The reload recounts groupPicks, so once both groups are saved
                                // the eight filled rows unlock the quarter buttons.
                                loadPredictions();
                            }
                        })
                        .setNegativeButton(dialog1.getContext().getString(R.string.rpta_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        Button btnCancelar = dialog1.findViewById(R.id.btn_cancelar_dialog);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }


    public void showSemiDraw(String idSemi, String semiName, int idClasificado1) {
        final Dialog dialog2 = new Dialog(this);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.activity_sorteo_desempate2);
        String equipo1="", equipo2="";

        // Names come from the bracket views, so they are whatever loadPredictions last displayed.
        // 1A meets 4B, 2A meets 3B, 1B meets 4A and 2B meets 3A; any other idSemi leaves both
        // names empty.
        if(idSemi.equals("S1")) {
            equipo1 = ((TextView) findViewById(R.id.txtname1A)).getText().toString();
            equipo2 = ((TextView) findViewById(R.id.txtname4B)).getText().toString();
        } else if(idSemi.equals("S2")){
            equipo1 = ((TextView) findViewById(R.id.txtname2A)).getText().toString();
            equipo2 = ((TextView) findViewById(R.id.txtname3B)).getText().toString();
        } else if(idSemi.equals("S3")){
            equipo1 = ((TextView) findViewById(R.id.txtname1B)).getText().toString();
            equipo2 = ((TextView) findViewById(R.id.txtname4A)).getText().toString();
        } else if(idSemi.equals("S4")){
            equipo1 = ((TextView) findViewById(R.id.txtname2B)).getText().toString();
            equipo2 = ((TextView) findViewById(R.id.txtname3A)).getText().toString();
        }

        TextView txtTitulo = dialog2.findViewById(R.id.txt_title_pronost);
        TextView txtDescrip = dialog2.findViewById(R.id.txtDescripDesempate);
        AppCompatRadioButton radio1 = dialog2.findViewById(R.id.radioEquipo1);
        AppCompatRadioButton radio2 = dialog2.findViewById(R.id.radioEquipo2);

        txtTitulo.setText(semiName);
        txtDescrip.setText(getString(R.string.descripSemis));
        radio1.setText(equipo1);
        radio2.setText(equipo2);

        Button b1 = dialog2.findViewById(R.id.btn_guardar);
        // idClasificado1 becomes the row position that SemiDrawPositiveListener fills or uses to
        // find the team it replaces.
        b1.setOnClickListener(new SemiDrawConfirmListener(this, dialog2, radio1, radio2, idClasificado1));
        Button b2 = dialog2.findViewById(R.id.btn_cancelar_dialog);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        dialog2.show();
    }


    public void showFinalDraw(String idFinal, String finalName, int idClasificadoSemi, int idClasificadoFinal) {
        final Dialog dialog3 = new Dialog(this);
        dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog3.setContentView(R.layout.activity_sorteo_desempate2);
        TextView txtTitulo ;
        String equipo1="",equipo2="";

        // F1 pairs the teams shown in W24 and W23, and F2 those in W22 and W21. Any other idFinal
        // leaves both radio labels empty.
        if(idFinal.equals("F1")) {
            equipo1 = ((TextView) findViewById(R.id.txtnameW24)).getText().toString();
            equipo2 = ((TextView) findViewById(R.id.txtnameW23)).getText().toString();
        } else if(idFinal.equals("F2")) {
            equipo1 = ((TextView) findViewById(R.id.txtnameW22)).getText().toString();
            equipo2 = ((TextView) findViewById(R.id.txtnameW21)).getText().toString();
        }

        txtTitulo = dialog3.findViewById(R.id.txt_title_pronost);
        TextView txtDescrip = dialog3.findViewById(R.id.txtDescripDesempate);
        AppCompatRadioButton radio1 = dialog3.findViewById(R.id.radioEquipo1);
        AppCompatRadioButton radio2 = dialog3.findViewById(R.id.radioEquipo2);
        txtTitulo.setText(finalName);
        txtDescrip.setText(getString(R.string.descripSemis));
        radio1.setText(equipo1);
        radio2.setText(equipo2);

        Button b1 = dialog3.findViewById(R.id.btn_guardar);
        // idClasificadoSemi receives the team not picked and idClasificadoFinal the picked one.
        b1.setOnClickListener(new FinalDrawConfirmListener(this, dialog3, radio1, radio2, idClasificadoSemi, idClasificadoFinal));
        Button b2 = dialog3.findViewById(R.id.btn_cancelar_dialog);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
            }
        });
        dialog3.show();
    }


    public void showThirdDraw(String idDraw, String drawName, int pos1, int pos2) {
        final Dialog dialog4 = new Dialog(this);
        dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE );
        dialog4.setContentView(R.layout.activity_sorteo_desempate2);
        TextView txtTitulo ;
        String equipo1="",equipo2="";

        // 3L offers the teams shown in L26 and L25, and C those in W26 and W25.
        if (idDraw.equals("3L")) {
            equipo1= ((TextView)findViewById(R.id.txtnameL26)).getText().toString();
            equipo2= ((TextView)findViewById(R.id.txtnameL25)).getText().toString();
        } else if(idDraw.equals("C")) {
            equipo1= ((TextView)findViewById(R.id.txtnameW26)).getText().toString();
            equipo2= ((TextView)findViewById(R.id.txtnameW25)).getText().toString();
        }

        txtTitulo = dialog4.findViewById(R.id.txt_title_pronost);
        TextView txtDescrip = dialog4.findViewById(R.id.txtDescripDesempate);
        AppCompatRadioButton radio1 = dialog4.findViewById(R.id.radioEquipo1);
        RadioButton radio2 = dialog4.findViewById(R.id.radioEquipo2);
        txtTitulo.setText(drawName);
        txtDescrip.setText(getString(R.string.descripSemis));
        radio1.setText(equipo1);
        radio2.setText(equipo2);

        Button b1 = dialog4.findViewById(R.id.btn_guardar);
        // Only radio1 is passed on, because ThirdDrawPositiveListener decides G or P from radio1's
        // checked state alone.
        b1.setOnClickListener(new ThirdDrawConfirmListener(this, dialog4, radio1, pos1, pos2));

        Button b2 = dialog4.findViewById(R.id.btn_cancelar_dialog);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog4.dismiss();
            }
        });
        dialog4.show();
    }

    /** Posición (desde 1) del país en countries, 0 si no está */
    public int countryId(String country) {
        int id = 0;
        for (int i = 0; i < countries.length; i++) {
            // The first exact match wins. With countries {X, Y}, "Y" returns 2, and an unknown
            // name returns 0, which loadPredictions treats as an empty row.
            if (countries[i].equals(country)) {
                id = i + 1;
                break;
            }
        }
        return id;
    }

}
