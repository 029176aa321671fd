/*
 * Opens a dialog with no title that shows a chip's full label, its first character as an avatar
 * initial, and an avatar colour taken from the init_colors palette by that character. The context
 * comes from the adapter, and the dialog's close button dismisses it.
 */
package app.groups;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import app.model.CodeLabel;
import app.teams.ui.TeamResources;

// click listener used to show chip details
public class ChipDetailsClickListener implements View.OnClickListener {
    // adapter
    public final ChipAdapter adapter;
    // chip label object
    public final CodeLabel chip;

    // ChipDetailsClickListener
    public ChipDetailsClickListener(ChipAdapter adapter, CodeLabel chip) {
        this.adapter = adapter;
        this.chip = chip;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(adapter.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to run before setContentView, because window features are fixed
        // once content is set.
        dialog.setContentView(R.layout.item_chip_details_dialog);
        final TextView fullName = dialog.findViewById(R.id.txt_name_jugador_chip_detail);
        final TextView smallName = dialog.findViewById(R.id.txt_sigla_jugador_chip_detail);
        final CardView cardAvatar = dialog.findViewById(R.id.card_avatar_chip_detail);

        fullName.setText(chip.label);

        //set avatar initial
        String letter = chip.label.substring(0, 1).toString();
        smallName.setText(letter);

        //set avatar color
        int[] colorPalette = adapter.context.getResources().getIntArray(R.array.init_colors);
        // TeamResources.getLetterIndex turns the initial into an index into colorPalette, so its
        // result must stay below the palette's length.
        int position = new TeamResources().getLetterIndex(letter);
        int backgroundColor = colorPalette[position];
        cardAvatar.setCardBackgroundColor(backgroundColor);


        Button btnClose = dialog.findViewById(R.id.btn_cancelar_dialog_chip);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // show() comes last so that the texts, the colour and the close listener are in place
        // before the dialog appears.
        dialog.show();
    }
}
