/*
 * Renders squad rows in a RecyclerView. For each OrderedEntry it picks a side-strip color and a
 * position icon from the entry's order, then fills the text fields. order is 1-based, so both
 * lookups subtract one. Colors are resolved against the Context given to the constructor, and
 * icons come from a TeamResources created with the adapter and are loaded through Glide.
 */
package app.groups;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.List;

import app.model.OrderedEntry;
import app.teams.ui.TeamResources;
import app.util.RecyclerUtils;

public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder> {

    public Context mCtx;
    /**
     * One TeamResources per adapter; only its playerIcons array is read, indexed by order - 1.
     */
    public TeamResources iconHelper = new TeamResources();
    public List<OrderedEntry> list;

    public PlayerAdapter(Context mCtx, List<OrderedEntry> list) {
        this.mCtx = mCtx;
        this.list = list;
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = RecyclerUtils.inflate(parent, R.layout.item_jugador, parent, false);
        return new PlayerViewHolder(view);

    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        OrderedEntry model = list.get(position);

        // Maps order 1 to 5 onto indigo, red, teal, amber and falcon, and any other value, such as
        // 0 or 6, falls back to indigo. Example: order 3 becomes case 2 and gives a teal strip.
        int color = 0;
        switch (model.order - 1) {
            case 0:
                color = ContextCompat.getColor(this.mCtx, R.color.md_indigo_500);
                break;

            case 1:
                color = ContextCompat.getColor(this.mCtx, R.color.md_red_500);
                break;

            case 2:
                color = ContextCompat.getColor(this.mCtx, R.color.md_teal_500);
                break;

            case 3:
                color = ContextCompat.getColor(this.mCtx, R.color.md_amber_500);
                break;
            case 4:
                color = ContextCompat.getColor(this.mCtx, R.color.md_falcon_500);
                break;

            default:

                color = ContextCompat.getColor(this.mCtx, R.color.md_indigo_500);
                break;
        }
        holder.img_lateral.setBackgroundColor(color);
        // playerName, club and dorsal fill the name, club and number fields.
        holder.namePlayer.setText(model.playerName);
        holder.nameclubPlayer.setText(model.club);
        holder.dorsalPlayer.setText(model.dorsal);
        // Unlike the color switch, this index has no fallback: order must be at least 1 and no
        // larger than playerIcons.length, or the array access throws. dontAnimate skips Glide's
        // load transition, so recycled rows swap icons directly.
        Glide.with(this.mCtx).load(iconHelper.playerIcons[model.order - 1]).dontAnimate().into(holder.iconPosition);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout img_lateral;
        public ImageView iconPosition;
        public TextView namePlayer, nameclubPlayer, dorsalPlayer;

        public PlayerViewHolder(View itemView) {
            super(itemView);

            namePlayer = itemView.findViewById(R.id.namePlayer);
            nameclubPlayer = itemView.findViewById(R.id.nameClubPlayer);
            dorsalPlayer = itemView.findViewById(R.id.dorsalPlayer);
            iconPosition = itemView.findViewById(R.id.icon_player_position);
            img_lateral = itemView.findViewById(R.id.img_lateral);
        }
    }
}
