/*
 * Builds a single-column list from the arbitro_soporte string array; each entry is split on '|'
 * into two texts and shown with a support icon through RefereeAdapter. The RecyclerView is looked
 * up in onCreateView, and loadItems relies on it being set. loadItems runs there and again from
 * onStart, recreating the adapter, layout manager and decoration each time. SpacingDecoration
 * keeps an even gap around the rows and adds a top gap to the first row only.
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

public class RefereeSupportFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public RefereeAdapter adapter;

    public List<Referee> items;

    @Override
    public void onStart() {
        super.onStart();
        // Running after onCreateView, this reloads the list on every start, including the first
        // one, where it is built twice.
        loadItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_arbitro_soporte, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_arbitro_soporte);

        // The recyclerView lookup must come before this call, because loadItems uses the view
        // right away.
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

        // The adapter is given the same items list the loop fills, so notifyDataSetChanged after
        // the loop shows the rows.
        adapter = new RefereeAdapter(getActivity(), items);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);

        recyclerView.addItemDecoration(new SpacingDecoration(sectionColumns, RecyclerUtils.calculateSpacing(getResources(), sectionColumns, 10), true));

        RecyclerUtils.setupRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);

        String[] array = this.rootView.getResources().getStringArray(R.array.arbitro_soporte);
        for (int i=0; i<array.length; i++) {
            // split uses a regex, so the bar is escaped; every entry needs a bar, or reading
            // parts[1] throws.
            String[] parts = array[i].split("\\|");
            Referee tp = new Referee(parts[0].toString(), parts[1].toString(), R.drawable.ic_support_24dp);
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
            // column is always 0 because anything modulo 1 is 0, which makes the left offset
            // spacing - 0 and the right offset 1 * spacing.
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
