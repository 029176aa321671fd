/*
 * Handles a tap on the second best-player card the same way as the first-player listener, but
 * reads secondPlayerRecord. It builds and starts the intent through the fragment's context rather
 * than its activity. The record, countryRank, countryData and countryName are read from the
 * fragment on each click.
 */
package app.country.ui;

import android.content.Intent;
import android.view.View;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.ProfileBestPlayer;

/**
 * Opens the profile screen for the second best player of the fragment's country.
 */
public class SecondBestPlayerClickListener implements View.OnClickListener {

    /**
     * Kept as a reference so each click reads the fragment's state at that moment.
     */
    public final CountryHistoryFragment fragment;

    public SecondBestPlayerClickListener(CountryHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This needs at least eight "|"-separated fields: goals, matches, name, alias, birth,
        // debut, position, death. split drops trailing empty fields, so an empty last field
        // throws.
        String[] bestPlayerData = fragment.secondPlayerRecord.split("\\|");

        // the best player's picture is the country's player photo
        int bestPlayerImg = fragment.countryData
                .playerPhotos
                [fragment.countryRank - 1];
        // The photo extra is the same one the first-player listener sends, since both index
        // playerPhotos with countryRank - 1; rank 1 reads index 0.
        Intent intent = new Intent(fragment.getContext(), ProfileBestPlayer.class);
        intent.putExtra("pais", fragment.countryName);
        intent.putExtra("player_imagen", bestPlayerImg);
        intent.putExtra("player_goles", bestPlayerData[0]);
        intent.putExtra("player_partidoss", bestPlayerData[1]);
        intent.putExtra("player_name", bestPlayerData[2]);
        intent.putExtra("player_alias", bestPlayerData[3]);
        intent.putExtra("player_nacimi", bestPlayerData[4]);
        intent.putExtra("player_debut", bestPlayerData[5]);
        intent.putExtra("player_posicion", bestPlayerData[6]);
        intent.putExtra("player_fallec", bestPlayerData[7]);
        fragment.getContext().startActivity(intent);
    }
}
