/*
 * Binds each name in items to an item_chip view and hides the chip's close button, so chips here
 * cannot be removed. Each chip gets a Team1ChipClickListener that opens a detail dialog for its
 * name. The listener builds that dialog from this adapter's public context, so the context must be
 * one that can host a Dialog.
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
 * Scorer chips for the first team. A match adapter passes the list, fills it after attaching this
 * adapter, then notifies.
 */
public class Team1ChipAdapter extends RecyclerView.Adapter<Team1ChipAdapter.Team1ChipViewHolder> {

    public Context context;
    public List<String> items;

    /**
     * Both arguments are stored as given; getItemCount and binding read items live on each call.
     */
    public Team1ChipAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Team1ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = RecyclerUtils.inflate(parent, R.layout.item_chip, parent, false);
        return new Team1ChipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Team1ChipViewHolder holder, int position) {
        String chip_name = items.get(position);
        holder.nameJugador.setText(chip_name);

        // Hidden on every bind because a recycled view may have shown the button before.
        holder.btnCerrar.setVisibility(View.GONE);
        // A new listener per bind captures the current name, so a recycled chip never opens the
        // dialog for the name it showed earlier.
        holder.cardChip.setOnClickListener(new Team1ChipClickListener(this, chip_name));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Team1ChipViewHolder extends RecyclerView.ViewHolder {
        public TextView nameJugador;
        public ImageButton btnCerrar;
        public CardView cardChip;

        public Team1ChipViewHolder(View itemView) {
            super(itemView);

            nameJugador = itemView.findViewById(R.id.name_jugador_marcador);
            btnCerrar = itemView.findViewById(R.id.btn_cerrar_chip);
            cardChip = itemView.findViewById(R.id.card_item_chip);
        }
    }


}
