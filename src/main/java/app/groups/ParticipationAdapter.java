/*
 * Shows two-text rows in a RecyclerView, with each StringPair filling a host label and a placement
 * label from the item_country_participation layout. The list is kept by reference and read afresh
 * on every bind and count, so callers that change it must notify the adapter before the rows
 * refresh.
 */
package app.groups;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.List;

import app.model.StringPair;
import app.util.RecyclerUtils;

public class ParticipationAdapter extends RecyclerView.Adapter<ParticipationAdapter.ParticipationViewHolder> {

    public List<StringPair> list;

    /**
     * The list is stored as given, with no copy; inflation takes its context from the parent view.
     */
    public ParticipationAdapter(Context mCtx, List<StringPair> list) {
        this.list = list;
    }

    @Override
    public ParticipationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = RecyclerUtils.inflate(parent, R.layout.item_country_participation, parent, false);
        return new ParticipationViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ParticipationViewHolder holder, int position) {
        // first goes to anfitrion_participation and second to participation_puesto; position comes
        // from RecyclerView and stays below getItemCount, which reports list.size().
        StringPair model = list.get(position);
        holder.text1.setText(model.first);
        holder.text2.setText(model.second);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ParticipationViewHolder extends RecyclerView.ViewHolder {

        public TextView text1, text2;

        public ParticipationViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.anfitrion_participation);
            text2 = itemView.findViewById(R.id.participation_puesto);
        }
    }
}
