/*
 * Shows a small dialog for one scorer chip with the full name, its first character as an initial,
 * and an avatar card. The card's color comes from the init_colors array at the index
 * TeamResources.getLetterIndex returns for that initial. Each click builds a fresh dialog, and its
 * close button dismisses it.
 */
package app.groups;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import app.teams.ui.TeamResources;

public class Team1ChipClickListener implements View.OnClickListener {
    public final Team1ChipAdapter owner;
    public final String chipName;

    public Team1ChipClickListener(Team1ChipAdapter owner, String chipName) {
        this.owner = owner;
        this.chipName = chipName;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(owner.context);
        // requestWindowFeature must run before setContentView, because Android rejects window
        // feature requests once content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_chip_details_dialog);

        TextView name = dialog.findViewById(R.id.txt_name_jugador_chip_detail);
        TextView sigla = dialog.findViewById(R.id.txt_sigla_jugador_chip_detail);
        CardView card = dialog.findViewById(R.id.card_avatar_chip_detail);

        name.setText(chipName);
        // substring(0, 1) throws StringIndexOutOfBoundsException on an empty name; for "Ana" it
        // yields "A".
        String nombre = chipName.substring(0, 1);
        sigla.setText(nombre);
        int[] androidColors = owner.context.getResources().getIntArray(R.array.init_colors);
        // The index from getLetterIndex must fall within init_colors, or this array read throws.
        int letterColor = androidColors[new TeamResources().getLetterIndex(nombre)];
        card.setCardBackgroundColor(letterColor);

        Button cerrar = dialog.findViewById(R.id.btn_cancelar_dialog_chip);

        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
