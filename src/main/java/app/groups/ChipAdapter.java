/*
 * Shows a list of CodeLabel chips in a RecyclerView, each with its label, a remove button and a
 * card that opens a details dialog. The adapter holds the context and the chip list, and both
 * click listeners read them; ChipRemoveClickListener edits chips directly and then notifies this
 * adapter.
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

import app.model.CodeLabel;
import app.util.RecyclerUtils;

import java.util.List;

public class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.ChipViewHolder>{
    public Context context;
    /**
     * This backing list is shared with ChipRemoveClickListener, which removes entries from it, so
     * it must be a modifiable list.
     */
    public List<CodeLabel> chips;

    public ChipAdapter(Context context, List<CodeLabel> chips) {
        this.context = context;
        this.chips = chips;
    }

    public class ChipViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageButton removeButton;
        public CardView chipCard;

        public ChipViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.name_jugador_marcador);
            removeButton = itemView.findViewById(R.id.btn_cerrar_chip);
            chipCard = itemView.findViewById(R.id.card_item_chip);
        }
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = RecyclerUtils.inflate(parent, R.layout.item_chip, parent, false);
        return new ChipViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        CodeLabel chip = chips.get(position);
        holder.nameText.setText(chip.label);

        // The index is captured when the row is bound, so on click the listener removes whatever
        // entry then sits at that index.
        holder.removeButton.setOnClickListener(new ChipRemoveClickListener(this, position));
        // The details listener keeps the chip object itself rather than its index.
        holder.chipCard.setOnClickListener(new ChipDetailsClickListener(this, chip));
    }

    @Override
    public int getItemCount() {
        return chips.size();
    }
}
