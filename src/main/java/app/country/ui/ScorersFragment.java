/*
 * Tallies goals per player across every row of the partido table and shows them as a sorted
 * one-column list. Each row gives up to two pipe-separated id strings, one per side. Each id is
 * counted against its (country id, player id) pair: a RankedItem is created the first time the
 * pair appears, and its goalCount is incremented after that. onCreateView and onStart both call
 * loadScorers, which rebuilds the list and the recycler setup each time.
 */
package app.country.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.groups.ScorerAdapter;
import app.copa.db.CopaAmericaDbHelper;
import app.model.RankedItem;
import app.teams.ui.TeamResources;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import app.util.RecyclerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScorersFragment extends Fragment {

    public RecyclerView recycler;
    public View rootView;
    public List<RankedItem> scorers;
    public ScorerAdapter scorerAdapter;

    public ScorersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onStart() {
        super.onStart();
        loadScorers();
    }

    /**
     * Needs recycler and rootView from onCreateView; old decorations are removed so repeated calls
     * do not stack spacing.
     */
    public void loadScorers() {
        while (recycler.getItemDecorationCount()>0){
            recycler.removeItemDecorationAt(0);
        }
        scorers = new ArrayList<>();

        // Any exception inside, such as a NumberFormatException from a non-numeric id, is printed
        // and swallowed. The list keeps the entries gathered so far, and the recycler is still set
        // up below.
        try {

            TeamResources teamResources = new TeamResources();

            SQLiteDatabase db = new CopaAmericaDbHelper(requireActivity()).getWritableDatabase();
            // UNION ALL keeps duplicate rows, so two matches with identical scorer strings both
            // count; the != '' filters drop sides with no scorers.
            String consulta = "select idCountry1 as idCountry, goleadores1 as idJugadores from partido where goleadores1!='' " +
                    "UNION ALL select idCountry2 as idCountry, goleadores2 as idJugadores from partido " +
                    "where goleadores2!=''";

            Cursor cursor = db.rawQuery(consulta, null);

            TextView listVacia = rootView.findViewById(R.id.txt_no_list);
            listVacia.setText("");

            // The no-scorers message is shown only when the query returns no rows at all.
            if(cursor.moveToFirst()){
               do{
                   int id_country;
                   id_country = cursor.getInt(0);

                   // Rows with country id 0 are skipped, because names and flags are read at id -
                   // 1.
                   if (id_country > 0){
                       String id_jugadores = cursor.getString(1);

                       String[] nombreJugadores = teamResources.getPlayerNames(id_country, getContext());
                       // "3|5|3" gives ids 3, 5 and 3, so player 3 is counted twice; trim allows
                       // spaces around the pipes.
                       String[] idJugadores = id_jugadores.split("\\|");
                       int cantJug = idJugadores.length;


                       for (int i=0; i<cantJug; i++){
                           int id_jug = Integer.parseInt(idJugadores[i].trim());

                           // Ids outside 1 to the number of names for that country are ignored
                           // rather than used as indexes.
                           if(id_jug > 0 && id_jug <= nombreJugadores.length){

                               // Entries are matched by country id and player id.
                               int scorerIndex = -1;
                               // Linear search by pair, so the same player id under a different
                               // country is a separate entry.
                               for(int a = 0; a < scorers.size(); a++){
                                   if (scorers.get(a).countryId == id_country){
                                       if (scorers.get(a).playerId == id_jug){
                                           scorerIndex = a;
                                           break;
                                       }

                                   }
                               }

                               if(scorerIndex == -1){
                                   RankedItem jugador = new RankedItem(id_country, id_jug,
                                           teamResources.countryFlags[id_country-1],
                                           nombreJugadores[id_jug-1],1);

                                   scorers.add(jugador);
                               }else{
                                   scorers.get(scorerIndex).goalCount++;
                               }
                           }
                       }
                   }
               }while (cursor.moveToNext());
            }else {
                listVacia.setText(requireContext().getString(R.string.no_hay_goleadores));
            }
            cursor.close();
            db.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Ordered by RankedItem's natural ordering before the adapter is built.
        Collections.sort(scorers);

        scorerAdapter = new ScorerAdapter(getContext(), scorers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new ScorerSpacingDecoration(1,
                RecyclerUtils.calculateSpacing(requireContext(), 1, 10), true));
        RecyclerUtils.setupRecyclerView(recycler);
        recycler.setAdapter(scorerAdapter);
        scorerAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_goleadores,container,false);
        recycler = rootView.findViewById(R.id.recycler_goleadores_mundial);
        loadScorers();
        return rootView;
    }

    /**
     * One-column spacing: the full amount on left, right and bottom, and on top only for position
     * 0.
     */
    public class ScorerSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public ScorerSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % 1;

            outRect.left = spacing - column * spacing / 1;
            outRect.right = (column + 1) * spacing / 1;
            if (position < 1) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }
}
