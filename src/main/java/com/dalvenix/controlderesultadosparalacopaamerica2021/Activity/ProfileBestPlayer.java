/*
 * Shows one player's profile, taken entirely from the extras of the Intent that started it.
 * onCreate builds the title from a country string and loads an image resource id through Glide
 * into both the zoomed and the normal image view. It then copies a set of string extras straight
 * into labels. onTouchEvent pans the single vertical scroll container by finger drags.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class ProfileBestPlayer extends AppCompatActivity {

    /**
     * Assigned in onCreate; onTouchEvent scrolls it and needs it set before any touch arrives.
     */
    public ScrollView verticalScroll;
    /**
     * Previous finger position, so each move scrolls only by the distance since the last event.
     */
    public float lastTouchX;
    public float lastTouchY;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_best_player);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_action_back);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        verticalScroll = findViewById(R.id.vScroll);
        // The starting Intent must carry extras. Every key read below, including the exact
        // spelling "player_partidoss", has to match what the caller put in.
        Bundle bundle = getIntent().getExtras();
        String pais = bundle.getString("pais");
        // The title is the profile label, a space, and the country text.
        setTitle(getResources().getString(R.string.descrip_activity_profile_player)+" "+pais);

        ImageView img_play_zoom = findViewById(R.id.img_player_zoom);
        ImageView img_play = findViewById(R.id.img_player);
        TextView m_jugado = findViewById(R.id.nro_partidos_jugados);
        TextView goles = findViewById(R.id.nro_goles);
        TextView name = findViewById(R.id.txt_name_player);
        TextView alias = findViewById(R.id.txt_jugador_alias);
        TextView nacimiento = findViewById(R.id.txt_jugador_nacimient);
        TextView debut = findViewById(R.id.txt_jugador_debut);
        TextView posicion = findViewById(R.id.txt_jugador_posicion);
        TextView muerte = findViewById(R.id.txt_jugador_murio);

        // Integer extra holding a drawable resource id; Bundle.getInt gives 0 when the key is
        // absent.
        int jug_img = bundle.getInt("player_imagen");

        Glide.with(ProfileBestPlayer.this)
                .load(jug_img)
                .into(img_play_zoom);

        Glide.with(ProfileBestPlayer.this)
                .load(jug_img)
                .into(img_play);

        goles.setText(bundle.getString("player_goles"));
        m_jugado.setText(bundle.getString("player_partidoss"));

        name.setText(bundle.getString("player_name"));
        alias.setText(bundle.getString("player_alias"));
        nacimiento.setText(bundle.getString("player_nacimi"));
        debut.setText(bundle.getString("player_debut"));
        posicion.setText(bundle.getString("player_posicion"));
        muerte.setText(bundle.getString("player_fallec"));


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The back arrow maps to android.R.id.home and triggers back navigation. Other items
        // return the superclass result.
        if (id == android.R.id.home) onBackPressed();
        else return super.onOptionsItemSelected(item);
        return true;
    }


    /**
     * Same drag logic as the bracket screen, but with one container. A drag from y 200 to y 150
     * gives deltaY 50 and scrolls down by 50. Returning true keeps the whole gesture delivered
     * here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                int deltaX = (int)(lastTouchX - x);
                int deltaY = (int)(lastTouchY - y);
                verticalScroll.scrollBy(deltaX,deltaY);
                lastTouchX = x;
                lastTouchY = y;

                break;
            // UP applies the final delta without storing the position; the next DOWN resets it.
            case MotionEvent.ACTION_UP:
                x = event.getX();
                y = event.getY();
                deltaX = (int)(lastTouchX - x);
                deltaY = (int)(lastTouchY - y);
                verticalScroll.scrollBy(deltaX,deltaY);
        }
        return true;
    }
}
