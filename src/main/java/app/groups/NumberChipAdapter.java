/*
 * Shows a list of NumberLabel items as chips with a label, a remove button and a clickable card.
 * Each bind gives the remove button a NumberChipRemoveClickListener holding this adapter and the
 * bind-time position, and gives the card a NumberChipDetailsClickListener holding the chip. The
 * listeners reach context and chips through this adapter.
 */
package app.groups;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import app.model.NumberLabel;
import app.util.RecyclerUtils;

import java.util.List;

/**
 * Adapter for removable NumberLabel chips. NumberChipRemoveClickListener removes items from chips
 * directly.
 */
public class NumberChipAdapter extends RecyclerView.Adapter<NumberChipAdapter.NumberChipViewHolder>{
    public Context context;
    /**
     * The caller's list is used as is, so changes made through the adapter also show in the
     * caller's list.
     */
    public List<NumberLabel> chips;

    public NumberChipAdapter(Context context, List<NumberLabel> chips) {
        this.context = context;
        this.chips = chips;
    }

    public class NumberChipViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageButton removeButton;
        public CardView chipCard;

        public NumberChipViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.name_jugador_marcador);
            removeButton = itemView.findViewById(R.id.btn_cerrar_chip);
            chipCard = itemView.findViewById(R.id.card_item_chip);
        }
    }

    @Override
    public NumberChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = RecyclerUtils.inflate(parent, R.layout.item_chip, parent, false);
        return new NumberChipViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NumberChipViewHolder holder, int position) {
        // The label is the only text shown; the whole NumberLabel goes to the details listener.
        NumberLabel chip = chips.get(position);
        holder.nameText.setText(chip.label);

        // The remove listener keeps this bind-time position and indexes chips with it when
        // clicked.
        holder.removeButton.setOnClickListener(new NumberChipRemoveClickListener(this, position));
        // The details listener gets the chip object itself rather than a position, so it shows the
        // label this card was bound with.
        holder.chipCard.setOnClickListener(new NumberChipDetailsClickListener(this, chip));
    }

    @Override
    public int getItemCount() {
        // The count follows the live size of chips.
        return chips.size();
    }
}
