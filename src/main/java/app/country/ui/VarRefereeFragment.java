/*
 * Shows the entries of the arbitro_var string array as a single-column list, each split on '|'
 * into two texts and shown with a TV icon through RefereeAdapter. onCreateView inflates the layout
 * and finds the RecyclerView that loadItems depends on. loadItems runs from onCreateView and from
 * onStart, and each run replaces the adapter, the list and the spacing decoration.
 * SpacingDecoration spaces all rows equally and adds top spacing to the first.
 */
package app.country.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.ArrayList;
import java.util.List;

import app.groups.RefereeAdapter;
import app.model.Referee;
import app.util.RecyclerUtils;

public class VarRefereeFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public RefereeAdapter adapter;

    public List<Referee> items;

    @Override
    public void onStart() {
        super.onStart();
        // onStart comes after onCreateView, so the first display builds the list twice and each
        // later start refreshes it.
        loadItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_arbitro_var, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_arbitro_var);

        // loadItems dereferences recyclerView, so the findViewById call above must come first.
        loadItems();

        return rootView;
    }

    public void loadItems() {

        //limpiamos los itemDecoration para que cada vez que se cargue, no se sume otro y quede el espacio muy grande
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        items = new ArrayList<>();

        int sectionColumns = 1;

        // items is shared with the adapter and filled below; notifyDataSetChanged then shows the
        // new rows.
        adapter = new RefereeAdapter(getActivity(), items);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);

        recyclerView.addItemDecoration(new SpacingDecoration(sectionColumns, RecyclerUtils.calculateSpacing(getResources(), sectionColumns, 10), true));

        RecyclerUtils.setupRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);

        String[] array = this.rootView.getResources().getStringArray(R.array.arbitro_var);
        for (int i=0; i<array.length; i++) {
            // The bar is escaped because split reads a regex, and each entry must contain one, or
            // parts[1] does not exist.
            String[] parts = array[i].split("\\|");
            Referee tp = new Referee(parts[0].toString(), parts[1].toString(), R.drawable.ic_tv_24dp);
            items.add(tp);
        }

        adapter.notifyDataSetChanged();

    }

    //espaciado para una lista de una sola columna
    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // position % 1 is 0 for every row, so a spacing of 12 yields 12 on each side, and the
            // top gap goes only to position 0.
            int column = position % 1;

            outRect.left = spacing - column * spacing / 1;
            outRect.right = (column + 1) * spacing / 1;

            if (position < 1) {//top edge
                outRect.top = spacing;
            }

            outRect.bottom = spacing;
        }
    }

}
