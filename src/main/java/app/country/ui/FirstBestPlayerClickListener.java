/*
 * Handles a tap on the first best-player card. It splits the fragment's firstPlayerRecord into
 * fields and starts ProfileBestPlayer with those fields, the country name and a photo as extras.
 * Everything is read from the fragment at click time, so the record, countryRank and countryData
 * must be set before the card can be tapped.
 */
package app.country.ui;

import android.content.Intent;
import android.view.View;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ProfileBestPlayer;

/**
 * Opens the profile screen for the first best player of the fragment's country.
 */
public class FirstBestPlayerClickListener implements View.OnClickListener {
    /**
     * Kept as a reference, so each click sees the fragment's current values rather than a
     * snapshot.
     */
    public final CountryHistoryFragment fragment;

    public FirstBestPlayerClickListener(CountryHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Expects at least 8 '|'-separated fields, mapped in order to goals, matches, name, alias,
        // birth, debut, position and death.
        String[] playerData = fragment.firstPlayerRecord.split("\\|");

        // playerPhotos uses the same 0-based country index as the fragment's resource arrays.
        int pos = fragment.countryRank - 1;
        // countryRank is 1-based, so rank 3 reads playerPhotos[2].
        int player_imagen = fragment.countryData.playerPhotos[pos];


        Intent intent = new Intent(fragment.getActivity(), ProfileBestPlayer.class);
        intent.putExtra("pais", fragment.countryName);
        intent.putExtra("player_imagen", player_imagen);
        intent.putExtra("player_goles", playerData[0]);
        intent.putExtra("player_partidoss", playerData[1]);
        intent.putExtra("player_name", playerData[2]);
        intent.putExtra("player_alias", playerData[3]);
        intent.putExtra("player_nacimi", playerData[4]);
        intent.putExtra("player_debut", playerData[5]);
        intent.putExtra("player_posicion", playerData[6]);
        intent.putExtra("player_fallec", playerData[7]);
        fragment.getActivity().startActivity(intent);
    }
}
