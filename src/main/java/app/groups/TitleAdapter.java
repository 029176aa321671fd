/*
 * Lists plain title strings in a RecyclerView, with one item_titulo_single row per entry and each
 * string written into txt_titulo_name. The constructor keeps the given list as is, so edits to it
 * appear only after the caller notifies the adapter.
 */
package app.groups;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.List;

import app.util.RecyclerUtils;

public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleViewHolder> {

    public List<String> list;

    public TitleAdapter(Context mCtx, List<String> list) {
        this.list = list;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = RecyclerUtils.inflate(parent, R.layout.item_titulo_single, parent, false);
        return new TitleViewHolder(view);

    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        // position is bounded by getItemCount, which reads list.size() on each call.
        String title = list.get(position);
        holder.nameTitle.setText(title);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTitle;

        /**
         * The TextView is found once per holder and reused on every rebind.
         */
        public TitleViewHolder(View itemView) {
            super(itemView);
            nameTitle = itemView.findViewById(R.id.txt_titulo_name);
        }
    }
}
