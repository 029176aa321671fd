package app.groups;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DrawTeam;
import app.teams.ui.ItemSelection;
import app.teams.ui.ItemTouchViewHolder;
import app.util.RecyclerUtils;

import com.bumptech.glide.Glide;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.Collections;
import java.util.List;


/**
 * Lists the countries of the draw screen, one card per DrawTeam showing its name and flag.
 */
public class DrawAdapter extends RecyclerView.Adapter implements ItemSelection {
    public Context context;
    public List<DrawTeam> countries;

    public DrawAdapter(Context context, List<DrawTeam> countries) {
        this.countries = countries;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = RecyclerUtils.inflate(parent, R.layout.item_sorteo, parent, false);
        return new DrawViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawViewHolder viewHolder = (DrawViewHolder) holder;
        DrawTeam entry = this.countries.get(position);
        viewHolder.countryName.setText(this.countries.get(position).name);
        // The flag comes from the entry's own flag field, not from the adapter position, so
        // reordering the list keeps each flag with its country.
        int flagIcon = entry.flag;
        Glide.with(this.context).load(flagIcon).dontAnimate().into(viewHolder.countryFlag);
    }

    @Override
    public int getItemCount() {
        return this.countries.size();
    }

    /** Swaps the dragged country with the one it moved over, so the list holds the new order. */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(this.countries, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Rows turn white while selected and go back to colorAccent once cleared.
     */
    public static class DrawViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public TextView countryName;
        public ImageView countryFlag;

        public DrawViewHolder(View itemView) {
            super(itemView);
            this.countryName = itemView.findViewById(R.id.txt_item_country_sorteo);
            this.countryFlag = itemView.findViewById(R.id.img_country_sorteo);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.colorAccent));
        }
    }
}
