/*
 * Hosts one fragment container under a toolbar and a bottom bar. Each tab press builds a fresh
 * fragment that replaces the one shown, and every fragment gets the same group title as its only
 * argument. The matches tab is shown on creation, and the home arrow goes through the back
 * dispatcher.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.country.ui.GroupDrawFragment;
import app.country.ui.GroupMatchesFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

/**
 * One group's screen, opened from a group card: its matches first, and its standings with the
 * tie-break draw, switched from the bottom bar. The extra "title_grupo" ("Grupo A") is the title
 * and goes to both fragments, which keep its last letter.
 */
public class GrupoActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back presses go through the dispatcher, so registered callbacks are asked before the
        // default handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grupo);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_action_back);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title_grupo"));

        BottomNavigationView navView = findViewById(R.id.navigationView);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Only the positions item shows the draw; every other item falls back to matches.
                if (item.getItemId() == R.id.grupo_posiciones) {
                    showFragment(new GroupDrawFragment());
                } else {
                    showFragment(new GroupMatchesFragment());
                }
                return true;
            }
        });

        showFragment(new GroupMatchesFragment());
    }

    public void showFragment(Fragment fragment) {
        Bundle arguments = new Bundle();
        // The argument key "grupoName" differs from the extra key "title_grupo", and the fragments
        // read the former.
        arguments.putString("grupoName", getIntent().getStringExtra("title_grupo"));
        fragment.setArguments(arguments);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.myFragment, fragment);
        // The replace takes effect after commit, from the main thread's queue. This is why the
        // tests idle the looper before reading the list.
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) onBackPressed();
        else return super.onOptionsItemSelected(item);
        // Home is consumed after the back press; other items go to the superclass.
        return true;
    }
}
