/*
 * Builds a two-column grid of group cards from string and flag resources alone, with no database
 * access. onCreateView sets up the grid and its spacing, adds one Group per entry of array_grupos,
 * and refreshes the adapter once at the end.
 */
package app.country.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.groups.GroupAdapter;
import app.model.Group;
import app.teams.ui.TeamResources;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import app.util.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupsFragment extends Fragment {

    public RecyclerView recycler;
    public View rootView;
    public List<Group> groups;
    public GroupAdapter groupAdapter;

    public GroupsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_grupos,container,false);

        recycler = rootView.findViewById(R.id.recycler_grupos);
        groups = new ArrayList<>();
        groupAdapter = new GroupAdapter(getContext(), groups);
        // The two spans here must match the 2 used in GroupSpacingDecoration's column arithmetic.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new GroupSpacingDecoration(2,
                RecyclerUtils.calculateSpacing(requireContext(), 1, 10), true));
        RecyclerUtils.setupRecyclerView(recycler);
        recycler.setAdapter(groupAdapter);

        TeamResources teamResources = new TeamResources();

        String[] nombreGrupos = rootView.getResources().getStringArray(R.array.array_grupos);
        String[] countryName = rootView.getResources().getStringArray(R.array.array_countries);

        // each group holds five consecutive countries
        for(int i=0; i<nombreGrupos.length; i++){
            // The country and flag arrays must hold at least five entries per group name; group
            // index 2, for example, reads entries 10 to 14.
            Group group = new Group(getContext().getResources().getString(R.string.title_group) + " " + nombreGrupos[i],
                    countryName[i*5], countryName[i*5+1], countryName[i*5+2], countryName[i*5+3], countryName[i*5+4],
                    teamResources.countryFlags[i*5], teamResources.countryFlags[i*5+1], teamResources.countryFlags[i*5+2],
                    teamResources.countryFlags[i*5+3], teamResources.countryFlags[i*5+4]);
            groups.add(group);
        }

        groupAdapter.notifyDataSetChanged();

        return rootView;
    }

    /**
     * Splits the spacing so the outer edges get the full amount and the two columns share it in
     * the middle. With spacing 10, column 0 gets left 10 and right 5, and column 1 gets left 5 and
     * right 10, so the centre gap is also 10. Only positions 0 and 1, the first row, get top
     * spacing; every card gets bottom spacing.
     */
    public class GroupSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public GroupSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % 2;

            outRect.left = spacing - column * spacing / 2;
            outRect.right = (column + 1) * spacing / 2;
            if (position < 2) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }
}
