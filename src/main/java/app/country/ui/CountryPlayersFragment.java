/*
 * Lists one country's squad in sorted order, built from resource arrays rather than the database.
 * The country id comes from the arguments. loadPlayers pulls names and shirt numbers through
 * TeamResources and clubs and positions from per-country arrays, then combines them into
 * OrderedEntry items, sorts them and hands them to a PlayerAdapter. The list is rebuilt on create
 * and on each resume, and PlayersSpacingDecoration pads each row.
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

import app.util.RecyclerUtils;
import app.groups.PlayerAdapter;
import app.model.OrderedEntry;
import app.teams.ui.TeamResources;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryPlayersFragment extends Fragment{

    public View rootView;
    public RecyclerView recyclerView;
    public int countryId;
    public List<OrderedEntry> players;
    public PlayerAdapter playersAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_jugadores_country, container, false);

        // One-based id: argument 0 selects country 1, and with it the array_clubes_1 and
        // array_posiciones_1 resources.
        countryId = getArguments().getInt("idCountry")+1;

        loadPlayers();


        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Rebuilds on every resume; on first display this follows the load in onCreateView, so the
        // list is built twice.
        loadPlayers();
    }

    public void loadPlayers(){


        recyclerView =  rootView.findViewById(R.id.recycler_jugadores_country);

        // Old decorations are removed so repeated loads don't stack extra spacing on each row.
        while (recyclerView.getItemDecorationCount() > 0)
            recyclerView.removeItemDecorationAt(0);

        players = new ArrayList<>(); // initiate the list of players

        final TeamResources resources = new TeamResources();
        final String[] playerNames = resources.getPlayerNames(countryId, getActivity());
        final String[] clubsNames;
        final int[] positions;

        // Only ids 1 to 10 have club and position arrays; any other id leaves both null.
        switch (countryId) {
            case 1:
                clubsNames = getActivity().getResources().getStringArray(R.array.array_clubes_1);
                break;
            case 2:
                clubsNames = getActivity().getResources().getStringArray(R.array.array_clubes_2);
                break;
            case 3:
                clubsNames = getActivity().getResources().getStringArray(R.array.array_clubes_3);
                break;
            case 4:
                clubsNames = getActivity().getResources().getStringArray(R.array.array_clubes_4);
                break;
            case 5:
                clubsNames = getActivity().getResources().getStringArray(R.array.array_clubes_5);
                break;
            case 6:
                clubsNames = getActivity().getResources().getStringArray(R.array.array_clubes_6);
                break;
            case 7:
                clubsNames = getActivity().getResources().getStringArray(R.array.array_clubes_7);
                break;
            case 8:
                clubsNames = getActivity().getResources().getStringArray(R.array.array_clubes_8);
                break;
            case 9:
                clubsNames = getActivity().getResources().getStringArray(R.array.array_clubes_9);
                break;
            case 10:
                clubsNames = getActivity().getResources().getStringArray(R.array.array_clubes_10);
                break;
            default:
                clubsNames = null;
                break;

        }

        switch (countryId) {
            case 1:
                positions = getActivity().getResources().getIntArray(R.array.array_posiciones_1);
                break;
            case 2:
                positions = getActivity().getResources().getIntArray(R.array.array_posiciones_2);
                break;
            case 3:
                positions = getActivity().getResources().getIntArray(R.array.array_posiciones_3);
                break;
            case 4:
                positions = getActivity().getResources().getIntArray(R.array.array_posiciones_4);
                break;
            case 5:
                positions = getActivity().getResources().getIntArray(R.array.array_posiciones_5);
                break;
            case 6:
                positions = getActivity().getResources().getIntArray(R.array.array_posiciones_6);
                break;
            case 7:
                positions = getActivity().getResources().getIntArray(R.array.array_posiciones_7);
                break;
            case 8:
                positions = getActivity().getResources().getIntArray(R.array.array_posiciones_8);
                break;
            case 9:
                positions = getActivity().getResources().getIntArray(R.array.array_posiciones_9);
                break;
            case 10:
                positions = getActivity().getResources().getIntArray(R.array.array_posiciones_10);
                break;
            default:
                positions = null;
                break;
        }

        final String[] dorsalNumbers = resources.getDorsalNumbers(countryId, getActivity());

        // The four arrays are read at the same index, so clubs, positions and shirt numbers must
        // each have at least as many entries as playerNames, listed in the same player order.
        for(int i=0;i<playerNames.length;i++){

            OrderedEntry newPlayer = new OrderedEntry(playerNames[i], clubsNames[i], positions[i], dorsalNumbers[i]);
            players.add(newPlayer);

        }
        // Sorted by OrderedEntry's own comparison, so the displayed order does not follow the
        // order of the resource arrays.
        Collections.sort(players);

        playersAdapter = new PlayerAdapter(getActivity(), players);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Added after all old decorations were removed above, so exactly one spacing decoration is
        // active.
        recyclerView.addItemDecoration(new PlayersSpacingDecoration(1, RecyclerUtils.calculateSpacing(getResources(), 1, 10), true));
        RecyclerUtils.setupRecyclerView(recyclerView);
        recyclerView.setAdapter(playersAdapter);

        playersAdapter.notifyDataSetChanged();
    }

    /**
     * Same one-column spacing as the matches list: equal spacing left, right and below each row,
     * and on top of the first row only.
     */
    public class PlayersSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public PlayersSpacingDecoration(int numberColumns, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // position % 1 is always 0, so the left and right offsets both come out as spacing.
            int column = position % 1; // item column

            outRect.left = spacing - column * spacing / 1;

            outRect.right = (column + 1) * spacing / 1;

            if (position < 1) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        }
    }
}
