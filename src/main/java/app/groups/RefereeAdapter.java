package app.groups;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.RecyclerUtils;

import app.model.Referee;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.List;

/**
 * Lists referees stored as Referee rows. The name and country are shown as text, and the icon
 * is used as the flag's drawable resource id.
 */
public class RefereeAdapter extends RecyclerView.Adapter {
    public List<Referee> referees;

    public class RefereeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView countryText;
        public ImageView flagImage;

        public RefereeViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.txt_name_arbitro);
            this.countryText = itemView.findViewById(R.id.txt_country_arbitro);
            this.flagImage = itemView.findViewById(R.id.img_arbitro);
        }
    }

    /**
     * The context is not kept. The list is held as passed, not copied, so later changes to it need
     * a notify call before they show.
     */
    public RefereeAdapter(Context context, List<Referee> referees) {
        this.referees = referees;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RefereeViewHolder(RecyclerUtils.inflate(parent, R.layout.item_arbitro,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RefereeViewHolder holder = (RefereeViewHolder) viewHolder;
        Referee referee = this.referees.get(position);
        holder.nameText.setText(referee.name);
        holder.countryText.setText(referee.country);
        // The icon must be a drawable resource id, because it goes straight to setImageResource.
        holder.flagImage.setImageResource(referee.icon);
    }

    @Override
    public int getItemCount() {
        return this.referees.size();
    }
}
