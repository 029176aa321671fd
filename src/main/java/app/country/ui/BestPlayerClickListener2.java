package app.country.ui;

import android.content.Intent;
import android.view.View;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ProfileBestPlayer;

/**
 * Opens the profile screen for the first best player of the fragment's country.
 */
public class BestPlayerClickListener2 implements View.OnClickListener {
    public final CountryHistoryFragment fragment;

    public BestPlayerClickListener2(CountryHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Expects at least 8 '|'-separated fields, mapped in order to goals, matches, name, alias,
        // birth, debut, position and death.
        String[] data_array = fragment.data_player.split("\\|");

        // playerPhotos uses the same 0-based country index as the fragment's resource arrays.
        int pos = fragment.countryRank - 1;
        int player_imagen = fragment.countryData.playerPhotos[pos];


        Intent i = new Intent(fragment.getActivity(), ProfileBestPlayer.class);
        i.putExtra("pais", fragment.countryName);
        i.putExtra("player_imagen", player_imagen);
        i.putExtra("player_goles", data_array[0]);
        i.putExtra("player_partidoss", data_array[1]);
        i.putExtra("player_name", data_array[2]);
        i.putExtra("player_alias", data_array[3]);
        i.putExtra("player_nacimi", data_array[4]);
        i.putExtra("player_debut", data_array[5]);
        i.putExtra("player_posicion", data_array[6]);
        i.putExtra("player_fallec", data_array[7]);
        fragment.getActivity().startActivity(i);
    }
}
