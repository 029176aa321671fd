package app.country.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.groups.TitleAdapter;
import app.groups.ParticipationAdapter;
import app.teams.ui.TeamResources;
import app.model.StringPair;
import app.util.RecyclerUtils;
import com.github.aakira.expandablelayout.ExpandableLayoutListener;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one country's history: ranking, participations with placings, titles and up to two
 * best-player cards, each in a collapsible panel. All per-country data is read from resource
 * arrays indexed by the country's 1-based rank.
 */
public class CountryHistoryFragment extends Fragment
{

    /**
     * Kept public because BestPlayerClickListener2 reads countryRank, countryData, countryName and
     * data_player from this fragment.
     */
    public View root;
    public TeamResources countryData;
    public int countryRank;
    public String countryName = "";

    public TextView txt_ranking;
    public TextView txt_participation;
    public TextView txt_titles;

    // HISRTORIA DE PARTICIPACIONES
    public CardView btn_expandable_participation;   // LISTA PARTIDOS
    public CardView btn_expandable_titles;          // LISTA TITULOS
    public CardView btn_expandable_places;          // LISTA PUESTOS
    public CardView btn_expandable_best_player;     // LISTA mejor Jugador
    public ExpandableLinearLayout expandableLayout1; // VINCULAR EL LAYOUT EXPANDIBLE PARTICIPACIONES
    public ExpandableLinearLayout expandableLayout2; // VINCULAR EL LAYOUT EXPANDIBLE titulos
    public ExpandableLinearLayout expandableLayout3; // VINCULAR EL LAYOUT EXPANDIBLE puestos
    public ExpandableLinearLayout expandableLayout4; // VINCULAR EL LAYOUT EXPANDIBLE menor Goleador

	public List<String> titles;   // LISTA DE TITULOS
	public List<StringPair> participations;  // LISTA DE PARTICIPACIONES
	public TitleAdapter adapter;
	public ParticipationAdapter participationAdapter;

    public RecyclerView recyclerView,recyclerView2;

    /**
     * Each holds one raw '|'-separated player record, which the profile listeners split again on
     * click.
     */
    public String data_player = "";
    public String data_player2 = "";

    public CountryHistoryFragment()
    {

    }


    @Override
	public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
		// Inflar rootView
		root = inflater.inflate(R.layout.fragment_historia_country, container,false);
		countryData = new TeamResources();

        // The arguments must carry "idCountry" (0-based) and "nameCountry". The rank is idCountry
        // + 1, so idCountry 0 gives rank 1, ranking entry 0 and the arrays ending in _1.
        Bundle bundle = getArguments();

        // Obtener datos enviados
        countryRank = bundle.getInt("idCountry")+1;
        countryName = bundle.getString("nameCountry");


        txt_ranking             = (TextView) root.findViewById(R.id.txt_nro_ranking);
        txt_participation            = (TextView) root.findViewById(R.id.txt_nro_participaciones);
        txt_titles              = (TextView) root.findViewById(R.id.txt_nro_titulos);

        btn_expandable_participation     = (CardView) root.findViewById(R.id.btn_expandable_historial1);
        btn_expandable_titles            = (CardView) root.findViewById(R.id.btn_expandable_historial2);
        btn_expandable_places       = (CardView) root.findViewById(R.id.btn_expandable_historial3);
        btn_expandable_best_player       = (CardView) root.findViewById(R.id.btn_expandable_historial4);

        expandableLayout1       = (ExpandableLinearLayout) root.findViewById(R.id.expandableLayout1);
        expandableLayout2       = (ExpandableLinearLayout) root.findViewById(R.id.expandableLayout2);
        expandableLayout3       = (ExpandableLinearLayout) root.findViewById(R.id.expandableLayout3);
        expandableLayout4       = (ExpandableLinearLayout) root.findViewById(R.id.expandableLayout4);

        recyclerView2           = (RecyclerView) root.findViewById(R.id.recycler_participa_historial );
        recyclerView            = (RecyclerView) root.findViewById(R.id.recycler_titulos_historial);


        // country_ranking is 0-based while countryRank starts at 1, hence the -1.
        String[] ranking_countries = getActivity().getResources().getStringArray(R.array.country_ranking);

        txt_ranking.setText(ranking_countries[countryRank-1]);





		// The adapter is attached while the list is still empty and filled further down, so it is
		// notified once after the loop.
		participations = new ArrayList<StringPair>();  // Crear la lista de participaciones
		participationAdapter = new ParticipationAdapter(getActivity(),participations);  // Adaptor de participaciones

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());  // Crear manager de linear
        recyclerView2.setLayoutManager(layoutManager);             // Setear linear manager
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        recyclerView2.addItemDecoration(dividerItemDecoration);
        RecyclerUtils.setupRecyclerView(recyclerView2);

        recyclerView2.setAdapter(participationAdapter);                // Adjuntar adaptor



        new TeamResources();


        String[] worldCupYears2= null;
        String[] worldCupPlaces= null;

        // Only ids 1 to 10 have history arrays. The three switches below must cover the same ids,
        // or a later .length call has no array to read.
        int countryId= countryRank;

        Context context = getActivity();

        switch (countryId)
        {

            case 1:
                worldCupYears2= context.getResources().getStringArray(R.array.array_historico_mundial_1);
                break;
            case 2:
                worldCupYears2= context.getResources().getStringArray(R.array.array_historico_mundial_2);
            break;
            case 3:
                worldCupYears2= context.getResources().getStringArray(R.array.array_historico_mundial_3);
                break;
            case 4:
                worldCupYears2= context.getResources().getStringArray(R.array.array_historico_mundial_4);
            break;
            case 5:
                worldCupYears2= context.getResources().getStringArray(R.array.array_historico_mundial_5);
                break;
            case 6:
                worldCupYears2= context.getResources().getStringArray(R.array.array_historico_mundial_6);
            break;
            case 7:
                worldCupYears2= context.getResources().getStringArray(R.array.array_historico_mundial_7);
                break;
            case 8:
                worldCupYears2= context.getResources().getStringArray(R.array.array_historico_mundial_8);
            break;
            case 9:
                worldCupYears2= context.getResources().getStringArray(R.array.array_historico_mundial_9);
                break;
            case 10:
                worldCupYears2= context.getResources().getStringArray(R.array.array_historico_mundial_10);
            break;

        }


        // Placings run parallel to the years: entry i of the _puesto_ array is the placing for
        // year i of the _mundial_ array. It needs at least as many entries as the years array.
        switch (countryId)
        {

            case 1:
                worldCupPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_1);
            break;
            case 2:
                worldCupPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_2);
            break;
            case 3:
                worldCupPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_3);
            break;
            case 4:
                worldCupPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_4);
            break;
            case 5:
                worldCupPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_5);
            break;
            case 6:
                worldCupPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_6);
            break;
            case 7:
                worldCupPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_7);
            break;
            case 8:
                worldCupPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_8);
            break;
            case 9:
                worldCupPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_9);
            break;
            case 10:
                worldCupPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_10);
            break;
        }

        // The participation count is the number of year entries, e.g. 5 years shows "5".
        txt_participation.setText("" + worldCupYears2.length);

        // With no participations the whole card is hidden rather than showing an empty list.
        if (worldCupYears2.length == 0)
        {
            btn_expandable_participation.setVisibility(View.GONE);
        }
        else
        {
            btn_expandable_participation.setVisibility(View.VISIBLE);
        }


        // Each row pairs a year with its placing at the same index.
        for(int i = 0; i < worldCupYears2.length; i++)
        {
            StringPair item = new StringPair(worldCupYears2[i],worldCupPlaces[i]);
            participations.add(item);
        }



        // Notificar cambios al adaptor
        participationAdapter.notifyDataSetChanged();



        // Same set-up as the participation list: attach while empty, fill from the array, then
        // notify.
        titles = new ArrayList<String>();  // Crear la lista de titulos
        adapter = new TitleAdapter(getActivity(),titles);  // Adaptor de titulos

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());  // Crear manager de linear
        recyclerView.setLayoutManager(layoutManager2);             // Setear linear manager
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(getActivity(), layoutManager2.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration2);
        RecyclerUtils.setupRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);                // Adjuntar adaptor
        titles.clear();



        new TeamResources();
        String[] worldCupYears= null;


        switch (countryId)
        {
            case 1:
                worldCupYears= context.getResources().getStringArray(R.array.array_historico_title_1);
            break;
            case 2:
                worldCupYears= context.getResources().getStringArray(R.array.array_historico_title_2);
                break;
            case 3:
                worldCupYears= context.getResources().getStringArray(R.array.array_historico_title_3);
            break;
            case 4:
                worldCupYears= context.getResources().getStringArray(R.array.array_historico_title_4);
                break;
            case 5:
                worldCupYears= context.getResources().getStringArray(R.array.array_historico_title_5);
            break;
            case 6:
                worldCupYears= context.getResources().getStringArray(R.array.array_historico_title_6);
            break;
            case 7:
                worldCupYears= context.getResources().getStringArray(R.array.array_historico_title_7);
            break;
            case 8:
                worldCupYears= context.getResources().getStringArray(R.array.array_historico_title_8);
            break;
            case 9:
                worldCupYears= context.getResources().getStringArray(R.array.array_historico_title_9);
            break;
            case 10:
                worldCupYears= context.getResources().getStringArray(R.array.array_historico_title_10);
            break;
        }


        txt_titles.setText("" + worldCupYears.length);


        // With no titles the card is hidden, matching the participation card.
        if (worldCupYears.length == 0)
        {
            btn_expandable_titles.setVisibility(View.GONE);
        }
        else
        {
            btn_expandable_titles.setVisibility(View.VISIBLE);
        }



        // One row per entry of the country's title array.
        for(int i = 0; i < worldCupYears.length; i++)
        {
            String item =worldCupYears[i];
            titles.add(item);
        }

        // Notificar cambios al adaptor
        adapter.notifyDataSetChanged();


//-----------------------------------------------------------------RECUERDO DE JUGADORES------------------------------------------------


        String[] matches2 = root.getResources().getStringArray(R.array.array_historico_goleador_perfil);

        TextView txt_jugador_fullname = (TextView) root.findViewById(R.id.txt_jugador_fullname);

        TextView txt_jugador_fullname2 = (TextView) root.findViewById(R.id.txt_jugador_fullname2);

        Button btn_ver_perfil = root.findViewById(R.id.btn_ver_perfil);
        Button btn_ver_perfil2 = root.findViewById(R.id.btn_ver_perfil2);

        LinearLayout tarjeta_jugador2 = root.findViewById(R.id.tarjeta_jugador_2);


        // An empty entry means the country has no best-player record. Both the card and the
        // profile button are then hidden.
        if(!matches2[countryRank - 1].equals(""))
        {
            btn_expandable_best_player.setVisibility(View.VISIBLE);

            // Entry format: player records separated by ';', fields within a record separated by
            // '|'. Only the first two records are ever shown.
            String[] jugadores_combinados = matches2[countryRank - 1].split("\\;");

            // 0 = TODO EL ARRAY DEL PRIMER JUGADOR
            // 1 = TODO EL ARRAY DEL SEGUNDO JUGADOR

            if(jugadores_combinados.length == 1)
            {
                // A single record leaves the second card hidden.
                tarjeta_jugador2.setVisibility(View.GONE);


                // '|' is escaped because split takes a regex, where a bare '|' means alternation.
                // Field 2 is the full name.
                String[] atributos_de_jugadores = jugadores_combinados[0].split("\\|");

                txt_jugador_fullname.setText(atributos_de_jugadores[2]);

                // The whole record is kept so the profile screen gets every field, not just the
                // name.
                data_player = jugadores_combinados[0];

            }
            else
            {
                tarjeta_jugador2.setVisibility(View.VISIBLE);

                String[] atributos_de_jugadores  = jugadores_combinados[0].split("\\|");
                String[] atributos_de_jugadores2 = jugadores_combinados[1].split("\\|");
                txt_jugador_fullname.setText(atributos_de_jugadores[2]);
                txt_jugador_fullname2.setText(atributos_de_jugadores2[2]);


                data_player  = jugadores_combinados[0];
                data_player2 = jugadores_combinados[1];
            }


        }
        else
        {
            btn_expandable_best_player.setVisibility(View.GONE);

            // Colapsar el layout expandible si esta abierto
            if (!expandableLayout4.isAnimating)
            {
                expandableLayout4.createExpandAnimator(expandableLayout4.getCurrentPosition(), expandableLayout4.closePosition, expandableLayout4.duration, expandableLayout4.interpolator).start();
            }


            // With the button hidden, its listener cannot be reached while data_player is still
            // empty.
            btn_ver_perfil.setVisibility(View.GONE);
            txt_jugador_fullname.setText("");
        }


        // The first button opens the record in data_player through BestPlayerClickListener2. The
        // second button is wired to BestPlayerClickListener.
        btn_ver_perfil.setOnClickListener(new BestPlayerClickListener2(this));
        btn_ver_perfil2.setOnClickListener(new BestPlayerClickListener(this));


//----------------------------------------FINAL DE ETIQUETAS DE JUGADOR----------------------------------------

        // ECHANDO EL LAYOUT 1
        btn_expandable_participation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandableLayout1.toggle();
            }
        });
        // Only onPreClose() and onPreOpen() act. They turn the card between 0° and 180° in opposite
        // directions, so its rotation follows the panel. The other callbacks do nothing.
        expandableLayout1.setListener(new ExpandableLayoutListener() {
            @Override
            public void onAnimationStart() {

            }
            @Override
            public void onAnimationEnd() {


            }

            @Override
            public void onPreClose() {
                rotationAnimator(btn_expandable_participation,180f, 0f).start();
            }

            @Override
            public void onOpened() {


            }

            @Override
            public void onPreOpen() {
                rotationAnimator(btn_expandable_participation,0f, 180f).start();
            }

            @Override
            public void onClosed() {

            }
        });




        // ECHANDO EL LAYOUT 2
        btn_expandable_titles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandableLayout2.toggle();
            }
        });
        // Same wiring as the participation panel, applied to the titles card.
        expandableLayout2.setListener(new ExpandableLayoutListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onPreClose() {
                rotationAnimator(btn_expandable_titles,180f, 0f).start();
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onPreOpen() {
                rotationAnimator(btn_expandable_titles,0f, 180f).start();
            }

            @Override
            public void onClosed() {
            }
        });


        // ECHANDO EL LAYOUT 3
        btn_expandable_places.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandableLayout3.toggle();
            }
        });
        // Same wiring as the participation panel, applied to the placings card.
        expandableLayout3.setListener(new ExpandableLayoutListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onPreClose() {
                rotationAnimator(btn_expandable_places,180f, 0f).start();
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onPreOpen() {
                rotationAnimator(btn_expandable_places,0f, 180f).start();
            }

            @Override
            public void onClosed() {
            }
        });



        // ECHANDO EL LAYOUT 4
        btn_expandable_best_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandableLayout4.toggle();
            }
        });
        // Same wiring as the participation panel, applied to the best-player card.
        expandableLayout4.setListener(new ExpandableLayoutListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onPreClose() {
                rotationAnimator(btn_expandable_best_player,180f, 0f).start();
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onPreOpen() {
                rotationAnimator(btn_expandable_best_player,0f, 180f).start();
            }

            @Override
            public void onClosed() {
            }
        });




		return root;
	}


    /**
     * Builds an unstarted 300 ms animator of the view's "rotation" property from f to f2 degrees.
     * Callers start it themselves.
     */
    public ObjectAnimator rotationAnimator(View view, float f, float f2) {
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, "rotation", new float[]{f, f2}).setDuration(300);
        duration.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        return duration;
    }


}
