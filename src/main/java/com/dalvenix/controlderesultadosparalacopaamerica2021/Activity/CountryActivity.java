/*
 * Hosts one fragment container under a toolbar and a bottom bar. Each tab press builds a new
 * fragment that replaces the one shown. showFragment copies the same three intent extras into its
 * arguments every time, so all three tabs read one team. History is shown on creation, and the
 * toolbar's home arrow goes through the back dispatcher.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.country.ui.CountryHistoryFragment;
import app.country.ui.CountryMatchesFragment;
import app.country.ui.CountryPlayersFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

/**
 * One team's screen, opened from a team on a group card (and reopened by CountryMatchAdapter after a
 * delete): its history, its matches and its squad, switched from the bottom bar. The extras are
 * idCountry (0-based), name_country and nameGrupo ("Grupo A", or only "A" on a reopen); the
 * fragments read them as the arguments idCountry, nameCountry and nameGrupo.
 */
public class CountryActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Routes back presses through the dispatcher, so any registered callback is asked before
        // the activity's default back handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_action_back);
        // The support action bar exists here because setSupportActionBar ran just above.
        getSupportActionBar().setTitle(getIntent().getStringExtra("name_country"));

        BottomNavigationView navView = findViewById(R.id.navigationView);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.country_partidos:
                        showFragment(new CountryMatchesFragment());
                        break;
                    case R.id.country_jugadores:
                        showFragment(new CountryPlayersFragment());
                        break;
                    default:
                        // Any item other than matches and players, including the history item,
                        // shows history.
                        showFragment(new CountryHistoryFragment());
                }
                // Returning true marks the pressed item as selected.
                return true;
            }
        });

        showFragment(new CountryHistoryFragment());
    }

    public void showFragment(Fragment fragment) {
        Bundle arguments = new Bundle();
        // A missing idCountry reads as 0, which is also the first team's id; the tests pass 0 for
        // Argentina.
        arguments.putInt("idCountry", getIntent().getIntExtra("idCountry", 0));
        arguments.putString("nameCountry", getIntent().getStringExtra("name_country"));
        arguments.putString("nameGrupo", getIntent().getStringExtra("nameGrupo"));
        fragment.setArguments(arguments);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.myFragment, fragment);
        // commit() runs later on the main thread, not before showFragment returns.
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home is consumed here; every other item is left to the superclass.
        if (id == android.R.id.home) onBackPressed();
        else return super.onOptionsItemSelected(item);
        return true;
    }
}
