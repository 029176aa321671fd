/*
 * Shows a ranked list of goal scorers, one row per RankedItem with its rank, player name, goal
 * count and country flag. onCreateViewHolder inflates a row, and ScorerViewHolder looks up its
 * four views once. onBindViewHolder then fills them from the list entry at that position, loading
 * flags through Glide with the adapter's context.
 */
package app.groups;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.RankedItem;
import app.util.RecyclerUtils;

import com.bumptech.glide.Glide;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.List;


public class ScorerAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<RankedItem> scorers;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = RecyclerUtils.inflate(parent, R.layout.item_goleador, parent, false);
        return new ScorerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScorerViewHolder viewHolder = (ScorerViewHolder) holder;
        RankedItem scorer = this.scorers.get(position);
        // The rank shown is the list index plus one, so the list must already be in ranking order;
        // row 0 shows 1.
        viewHolder.position.setText(String.valueOf(position + 1));
        viewHolder.playerName.setText(scorer.playerName);
        // goalCount fills the goals text, and flag selects the flag image.
        viewHolder.goalsText.setText(String.valueOf(scorer.goalCount));
        int flagIcon = scorer.flag;
        // A value of 0 means no flag: loading is skipped and the view is emptied.
        if (flagIcon != 0) {
        	 Glide.with(this.context).load(flagIcon).into(viewHolder.countryFlag);
        } else {
            // Clearing matters because rows are recycled: without it, a row with no flag would
            // keep the flag of the scorer it showed before.
            viewHolder.countryFlag.setImageDrawable(null);
        }
       
    }

    @Override
    public int getItemCount() {
        return this.scorers.size();
    }

    public ScorerAdapter(Context context, List<RankedItem> scorers) {
        this.context = context;
        this.scorers = scorers;
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ScorerViewHolder extends RecyclerView.ViewHolder {
        public TextView position;
        public TextView playerName;
        public TextView goalsText;
        public ImageView countryFlag;

        public ScorerViewHolder(View itemView) {
            super(itemView);
            this.position = itemView.findViewById(R.id.txt_goleador_id);
            this.playerName = itemView.findViewById(R.id.txt_goleador_name);
            this.goalsText = itemView.findViewById(R.id.txt_goleador_goles);
            this.countryFlag = itemView.findViewById(R.id.img_goleador_country);
        }
    }
}
