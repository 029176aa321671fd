/*
 * Pops up a detail dialog for one scorer chip of the second team. It shows the full name, an
 * initial made from its first character, and an avatar card tinted with the init_colors entry at
 * TeamResources.getLetterIndex of that initial. A new dialog is built on each tap, and its close
 * button dismisses it.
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

public class Team2ChipClickListener implements View.OnClickListener {
    public final Team2ChipAdapter owner;
    public final String chipName;

    public Team2ChipClickListener(Team2ChipAdapter owner, String chipName) {
        this.owner = owner;
        this.chipName = chipName;
    }

    @Override
    public void onClick(View view) {

        Dialog dialog = new Dialog(owner.context);
        // Must come before setContentView; Android refuses window feature requests after content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_chip_details_dialog);

        TextView name = dialog.findViewById(R.id.txt_name_jugador_chip_detail);
        TextView sigla = dialog.findViewById(R.id.txt_sigla_jugador_chip_detail);
        CardView card = dialog.findViewById(R.id.card_avatar_chip_detail);

        name.setText(chipName);
        // An empty chipName makes substring(0, 1) throw StringIndexOutOfBoundsException; "Luis"
        // gives "L".
        String letra = chipName.substring(0, 1);
        sigla.setText(letra);
        int[] androidColors = owner.context.getResources().getIntArray(R.array.init_colors);
        // getLetterIndex must return a valid index into init_colors, or the lookup throws.
        int letterColor = androidColors[new TeamResources().getLetterIndex(letra)];
        card.setCardBackgroundColor(letterColor);

        Button cerrar = dialog.findViewById(R.id.btn_cancelar_dialog_chip);

        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
}
