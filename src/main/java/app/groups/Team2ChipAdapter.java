/*
 * Binds the second team's scorer names to item_chip views. The close button is hidden so chips
 * cannot be removed from here. Each chip's card gets a Team2ChipClickListener holding that name,
 * and the listener uses this adapter's public context to build a detail dialog, so that context
 * must be able to host a Dialog.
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

import java.util.List;

import app.util.RecyclerUtils;

/**
 * Scorer chips for the second team. A match adapter supplies the list, fills it after attaching this
 * adapter, then notifies.
 */
public class Team2ChipAdapter extends RecyclerView.Adapter<Team2ChipAdapter.Team2ChipViewHolder> {

    public Context context;
    public List<String> items;

    /**
     * Neither argument is copied; binding and getItemCount read items directly each time.
     */
    public Team2ChipAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Team2ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = RecyclerUtils.inflate(parent, R.layout.item_chip, parent, false);
        return new Team2ChipViewHolder(view);

    }

    @Override
    public void onBindViewHolder(Team2ChipViewHolder holder, int position) {
        String chip_name = items.get(position);
        holder.nameJugador.setText(chip_name);

        // Reset on every bind because a recycled view may carry an earlier visibility state.
        holder.btnCerrar.setVisibility(View.GONE);
        // The listener is rebuilt per bind so it always carries the name now shown, even after
        // view recycling.
        holder.cardChip.setOnClickListener(new Team2ChipClickListener(this, chip_name));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Team2ChipViewHolder extends RecyclerView.ViewHolder {
        public TextView nameJugador;
        public ImageButton btnCerrar;
        public CardView cardChip;

        public Team2ChipViewHolder(View itemView) {
            super(itemView);

            nameJugador = itemView.findViewById(R.id.name_jugador_marcador);
            btnCerrar = itemView.findViewById(R.id.btn_cerrar_chip);
            cardChip = itemView.findViewById(R.id.card_item_chip);
        }
    }

}
