/*
 * Builds a knockout-bracket screen from the local match database and lets the user pan it by
 * dragging. onCreate reads every partido row whose fase is not '1' and passes both team columns of
 * each row to bindTeamSlot. bindTeamSlot finds the name and flag views by composing resource id
 * names from the team text. Rows whose first column is 27 or 28 also color two pairs of result
 * cards from their score and penalty columns. A banner ad is then requested and shown once loaded,
 * and onTouchEvent turns finger drags into scrolls of the two containers stored in onCreate.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.copa.db.CopaAmericaDbHelper;
import app.teams.ui.TeamResources;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class OrganigramaResultados extends AppCompatActivity {

    /**
     * Finger position from the previous touch event, so each move scrolls by the distance since
     * that event rather than since the start of the gesture.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Flag table indexed by country number minus one; created in onCreate before any slot is
     * bound.
     */
    public TeamResources flagIds;
    /**
     * Country names indexed the same way as the flags: a stored country number n selects entry
     * n-1.
     */
    public String[] countryNames;
    /**
     * Both containers must be assigned in onCreate before onTouchEvent can scroll them.
     */
    public ScrollView verticalScroll;
    public HorizontalScrollView horizontalScroll;
    public AdView adView;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organigrama_resultados);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_action_back);

        // The status bar color calls need API 21, so older devices keep the theme's default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }


        verticalScroll = findViewById(R.id.vScroll);
        horizontalScroll = findViewById(R.id.hScroll);

        flagIds = new TeamResources();
        countryNames = getResources().getStringArray(R.array.array_countries);

        //DB
        CopaAmericaDbHelper dbhelper = new CopaAmericaDbHelper(this);
        SQLiteDatabase bd = dbhelper.getWritableDatabase();
        // The fixed column positions read below must match the partido table: 0 is compared with
        // 27 and 28, 6 and 7 are slot texts, 8 and 9 country numbers, 10 and 11 scores, and 14 the
        // penalty text.
        Cursor c = bd.rawQuery("SELECT * FROM partido where fase!='1'",null);
        // An empty result makes moveToFirst return false, so the loop is skipped and every slot
        // keeps its layout defaults.
        if (c.moveToFirst())
        {
            do
            {
                // Slashes become underscores because resource id names cannot contain "/".
                // bindTeamSlot appends this text to "txtname" and "img" to find the views.
                String equipoa = c.getString(6).replace("/","_");
                String equipob = c.getString(7).replace("/","_");
                int bandera1 = c.getInt(8);
                int bandera2 = c.getInt(9);
                // Each row binds two slots, so a slot named in several rows is rebound each time
                // and the last row read wins.
                bindTeamSlot(equipoa,bandera1);
                bindTeamSlot(equipob,bandera2);

                // Row 27 fills the txtperdedor cards. The side with more goals is labelled 3° with
                // white text on a green card, and the other is labelled 4° with semi-transparent
                // text on a white card.
                if (c.getInt(0)==27){

                    TextView tp1 = findViewById(R.id.txtperdedor1);
                    TextView tp2 = findViewById(R.id.txtperdedor2);
                    CardView cp1 = findViewById(R.id.cardView40);
                    CardView cp2 = findViewById(R.id.cardView41);

                    // A blank first score clears both cards to empty text on white. When it is not
                    // blank, columns 10 and 11 must both parse as integers.
                    if (!c.getString(10).trim().equals("")){
                        int val1 = Integer.parseInt(c.getString(10));
                        int val2 = Integer.parseInt(c.getString(11));
                        if (val1>val2){
                            tp1.setText("3°");
                            tp1.setTextColor(ContextCompat.getColor(this,R.color.white));
                            cp1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.md_green_700));
                            tp2.setText("4°");
                            tp2.setTextColor(ContextCompat.getColor(this,R.color.black_semi_transparent));
                            cp2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                        } else if (val1<val2){
                            tp1.setText("4°");
                            tp1.setTextColor(ContextCompat.getColor(this,R.color.black_semi_transparent));
                            cp1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                            tp2.setText("3°");
                            tp2.setTextColor(ContextCompat.getColor(this,R.color.white));
                            cp2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.md_green_700));
                        } else {
                            // Equal goals fall back to column 14, which holds two penalty tallies
                            // separated by a pipe. The pipe is escaped because split takes a
                            // regular expression. For "5|4", val1 is 5 and val2 is 4, so the first
                            // side gets 3°.
                            String penale = c.getString(14);
                            if (!penale.trim().equals("")){
                                String[] corte_penale = penale.split("\\|");
                                val1 = Integer.parseInt(corte_penale[0]);
                                val2 = Integer.parseInt(corte_penale[1]);

                                // Only a strictly greater first tally wins here, so equal penalty
                                // tallies reach the else branch and give the second side the
                                // higher place.
                                if (val1>val2){
                                    tp1.setText("3°");
                                    tp1.setTextColor(ContextCompat.getColor(this,R.color.white));
                                    cp1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.md_green_700));
                                    tp2.setText("4°");
                                    tp2.setTextColor(ContextCompat.getColor(this,R.color.black_semi_transparent));
                                    cp2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                                } else {
                                    tp1.setText("4°");
                                    tp1.setTextColor(ContextCompat.getColor(this,R.color.black_semi_transparent));
                                    cp1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                                    tp2.setText("3°");
                                    tp2.setTextColor(ContextCompat.getColor(this,R.color.white));
                                    cp2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.md_green_700));
                                }
                            } else {
                                // A tie with no penalty text is treated as no result yet, and both
                                // cards are cleared.
                                tp1.setText("");
                                tp1.setTextColor(ContextCompat.getColor(this,R.color.white));
                                cp1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                                tp2.setText("");
                                tp2.setTextColor(ContextCompat.getColor(this,R.color.white));
                                cp2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                            }
                        }
                    } else {
                        tp1.setText("");
                        tp1.setTextColor(ContextCompat.getColor(this,R.color.white));
                        cp1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                        tp2.setText("");
                        tp2.setTextColor(ContextCompat.getColor(this,R.color.white));
                        cp2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                    }

                }

                // Row 28 uses the same decision as row 27, but writes the champion and runner-up
                // abbreviation strings into the txtcampeon cards.
                if (c.getInt(0)==28){

                    TextView tp1 = findViewById(R.id.txtcampeon1);
                    TextView tp2 = findViewById(R.id.txtcampeon2);
                    CardView cp1 = findViewById(R.id.cardView36);
                    CardView cp2 = findViewById(R.id.cardView37);

                    if (!c.getString(10).trim().equals("")){

                        int val1 = Integer.parseInt(c.getString(10));
                        int val2 = Integer.parseInt(c.getString(11));
                        if (val1>val2){
                            tp1.setText(getResources().getString(R.string.sigla_title_campeon));
                            tp1.setTextColor(ContextCompat.getColor(this,R.color.white));
                            cp1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.md_green_700));
                            tp2.setText(getResources().getString(R.string.sigla_title_subcampeon));
                            tp2.setTextColor(ContextCompat.getColor(this,R.color.black_semi_transparent));
                            cp2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                        } else if (val1<val2){
                            tp1.setText(getResources().getString(R.string.sigla_title_subcampeon));
                            tp1.setTextColor(ContextCompat.getColor(this,R.color.black_semi_transparent));
                            cp1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                            tp2.setText(getResources().getString(R.string.sigla_title_campeon));
                            tp2.setTextColor(ContextCompat.getColor(this,R.color.white));
                            cp2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.md_green_700));
                        } else {
                            String penale = c.getString(14);

                            if (!penale.trim().equals("")){
                                String[] corte_penale = penale.split("\\|");
                                val1 = Integer.parseInt(corte_penale[0]);
                                val2 = Integer.parseInt(corte_penale[1]);

                                if (val1>val2){
                                    tp1.setText(getResources().getString(R.string.sigla_title_campeon));
                                    tp1.setTextColor(ContextCompat.getColor(this,R.color.white));
                                    cp1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.md_green_700));
                                    tp2.setText(getResources().getString(R.string.sigla_title_subcampeon));
                                    tp2.setTextColor(ContextCompat.getColor(this,R.color.black_semi_transparent));
                                    cp2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                                } else {
                                    tp1.setText(getResources().getString(R.string.sigla_title_subcampeon));
                                    tp1.setTextColor(ContextCompat.getColor(this,R.color.black_semi_transparent));
                                    cp1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                                    tp2.setText(getResources().getString(R.string.sigla_title_campeon));
                                    tp2.setTextColor(ContextCompat.getColor(this,R.color.white));
                                    cp2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.md_green_700));
                                }
                            } else {
                                tp1.setText("");
                                tp1.setTextColor(ContextCompat.getColor(this,R.color.white));
                                cp1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                                tp2.setText("");
                                tp2.setTextColor(ContextCompat.getColor(this,R.color.white));
                                cp2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                            }

                        }


                    } else {
                        tp1.setText("");
                        tp1.setTextColor(ContextCompat.getColor(this,R.color.white));
                        cp1.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                        tp2.setText("");
                        tp2.setTextColor(ContextCompat.getColor(this,R.color.white));
                        cp2.setCardBackgroundColor(ContextCompat.getColor(this,R.color.white));
                    }

                }

            } while(c.moveToNext());
        }
        // The cursor and then its helper are closed once the loop ends; nothing later in onCreate
        // reads the database.
        c.close();
        dbhelper.close();



        //admob

        adView = findViewById(R.id.adView);
        // Only onAdLoaded acts. The other callbacks are empty, so a failed load leaves the view at
        // the visibility the layout gives it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
            }
            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdOpened() {
            }
            @Override
            public void onAdLoaded() {
                // The banner is revealed only after an ad arrives, so a layout that starts it GONE
                // takes no space until then.
                if (adView.getVisibility() == View.GONE)
                {adView.setVisibility(View.VISIBLE);}
            }
            @Override
            public void onAdImpression() {
            }
        });
        // Cargar un anuncio.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar navigation icon arrives as android.R.id.home and goes to the back
        // dispatcher. Any other item goes to the superclass, and its result is returned.
        if (id == android.R.id.home) onBackPressed();
        else return super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps the gesture coming here, so each MOVE can scroll.
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // The delta is previous minus current, so the content follows the finger. A drag
                // from x 100 to x 70 gives deltaX 30, and scrolling by 30 moves the content left
                // with the finger. The int cast truncates toward zero, so moves under one pixel
                // per event are dropped.
                int deltaX = (int)(lastTouchX - x);
                int deltaY = (int)(lastTouchY - y);
                // Each container receives both deltas.
                verticalScroll.scrollBy(deltaX,deltaY);
                horizontalScroll.scrollBy(deltaX,deltaY);
                lastTouchX = x;
                lastTouchY = y;

                break;
            // UP applies the final delta but does not store the position, since the next DOWN
            // resets it.
            case MotionEvent.ACTION_UP:
                x = event.getX();
                y = event.getY();
                deltaX = (int)(lastTouchX - x);
                deltaY = (int)(lastTouchY - y);
                verticalScroll.scrollBy(deltaX,deltaY);
                horizontalScroll.scrollBy(deltaX,deltaY);
        }
        return true;
    }

    /**
     * Fills one bracket slot by looking up ids by name. For a slot text of "W1_2" it looks for
     * txtnameW1_2 and imgW1_2. getIdentifier returns 0 when no such id exists, and that view is
     * then skipped.
     */
    public void bindTeamSlot(String name, int bandera) {
        String nombre = "txtname" + name;
        String banview = "img" + name;
        int nameId = OrganigramaResultados.this.getResources().getIdentifier(nombre, "id", getPackageName());
        int flagId = OrganigramaResultados.this.getResources().getIdentifier(banview, "id", getPackageName());
        if (nameId != 0) {
            TextView txtNombre = OrganigramaResultados.this.findViewById(nameId);
            // A positive country number n shows countryNames[n-1]. Zero or a negative number shows
            // the slot text itself, with each "W" and "L" replaced by the localized winner and
            // loser abbreviations.
            if (bandera > 0) txtNombre.setText(
                    countryNames[bandera - 1]);
            else txtNombre.setText(name.replace("W", OrganigramaResultados.this.getResources().getString(R.string.sigla_ganador)).replace("L", OrganigramaResultados.this.getResources().getString(R.string.sigla_perdedor)));
        }

        if (flagId != 0) {
            ImageView img = OrganigramaResultados.this.findViewById(flagId);
            // A slot without a country hides its image. A zero entry in the flag table leaves the
            // image as the layout set it.
            if (bandera > 0) {
                int flagResId = flagIds.countryFlags[bandera - 1];
                if (flagResId != 0) {
                    Glide.with(OrganigramaResultados.this)
                            .load(flagResId)
                            .into(img);
                }
            } else img.setVisibility(View.GONE);
        }
    }
}
