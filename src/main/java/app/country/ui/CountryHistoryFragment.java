/*
 * Builds the history screen for one country, chosen by the "idCountry" and "nameCountry"
 * arguments, and fills it from string-array resources. onCreateView turns the id into a 1-based
 * rank, which picks the country's ranking text, its participation years and places, its title
 * years and its best-player records. Participation pairs and title years go into lists that back
 * two RecyclerView adapters. Each card toggles its expandable panel, and each panel's listener
 * rotates that card with rotationAnimator. The raw player records are kept in public fields for
 * the profile click listeners.
 */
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

public class CountryHistoryFragment extends Fragment
{

    /**
     * Kept public because FirstBestPlayerClickListener reads countryRank, countryData, countryName
     * and firstPlayerRecord from this fragment.
     */
    public View root;
    public TeamResources countryData;
    /**
     * 1-based position: idCountry 0 gives rank 1, which selects the resources suffixed _1 and
     * index 0 of the shared arrays.
     */
    public int countryRank;
    /**
     * Starts as "" and is replaced in onCreateView by the "nameCountry" argument.
     */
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

	/**
	 * Title strings shown by titleAdapter; the adapter holds this same list instance, so items
	 * added here appear after notifyDataSetChanged.
	 */
	public List<String> titles;   // LISTA DE TITULOS
	/**
	 * Year and place pairs shown by participationAdapter, which reads this list instance.
	 */
	public List<StringPair> participations;  // LISTA DE PARTICIPACIONES
	public TitleAdapter titleAdapter;
	public ParticipationAdapter participationAdapter;

    public RecyclerView titlesRecyclerView,participationsRecyclerView;

    /**
     * Raw "|"-separated records of the first and second best player; each stays "" when the
     * country has no matching record.
     */
    public String firstPlayerRecord = "";
    public String secondPlayerRecord = "";

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment; the data it
     * shows comes from the argument bundle.
     */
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

        // The arguments must be set before the view is built; Bundle.getInt returns 0 for a
        // missing "idCountry", which leads to rank 1.
        Bundle bundle = getArguments();

        // Obtener datos enviados
        countryRank = bundle.getInt("idCountry")+1;
        countryName = bundle.getString("nameCountry");


        txt_ranking             = root.findViewById(R.id.txt_nro_ranking);
        txt_participation            = root.findViewById(R.id.txt_nro_participaciones);
        txt_titles              = root.findViewById(R.id.txt_nro_titulos);

        btn_expandable_participation     = root.findViewById(R.id.btn_expandable_historial1);
        btn_expandable_titles            = root.findViewById(R.id.btn_expandable_historial2);
        btn_expandable_places       = root.findViewById(R.id.btn_expandable_historial3);
        btn_expandable_best_player       = root.findViewById(R.id.btn_expandable_historial4);

        expandableLayout1       = root.findViewById(R.id.expandableLayout1);
        expandableLayout2       = root.findViewById(R.id.expandableLayout2);
        expandableLayout3       = root.findViewById(R.id.expandableLayout3);
        expandableLayout4       = root.findViewById(R.id.expandableLayout4);

        participationsRecyclerView           = root.findViewById(R.id.recycler_participa_historial );
        titlesRecyclerView            = root.findViewById(R.id.recycler_titulos_historial);


        // Shared ranking array indexed by idCountry, so it needs an entry for every id passed in.
        String[] ranking_countries = getActivity().getResources().getStringArray(R.array.country_ranking);

        txt_ranking.setText(ranking_countries[countryRank-1]);





		participations = new ArrayList<StringPair>();  // Crear la lista de participaciones
		// The adapter wraps the empty list now; the loop further down fills it and then notifies
		// the adapter.
		participationAdapter = new ParticipationAdapter(getActivity(),participations);  // Adaptor de participaciones

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());  // Crear manager de linear
        participationsRecyclerView.setLayoutManager(layoutManager);             // Setear linear manager
		// The divider uses the layout manager's own orientation, vertical by default, so lines
		// fall between rows.
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        participationsRecyclerView.addItemDecoration(dividerItemDecoration);
        RecyclerUtils.setupRecyclerView(participationsRecyclerView);

        participationsRecyclerView.setAdapter(participationAdapter);                // Adjuntar adaptor





        // Both stay null unless countryRank is between 1 and 10, the only ranks the switches below
        // handle.
        String[] participationYears= null;
        String[] participationPlaces= null;

        Context context = getActivity();

        // Picks the years array whose suffix equals the rank, e.g. rank 3 reads
        // array_historico_mundial_3.
        switch (countryRank)
        {

            case 1:
                participationYears= context.getResources().getStringArray(R.array.array_historico_mundial_1);
                break;
            case 2:
                participationYears= context.getResources().getStringArray(R.array.array_historico_mundial_2);
            break;
            case 3:
                participationYears= context.getResources().getStringArray(R.array.array_historico_mundial_3);
                break;
            case 4:
                participationYears= context.getResources().getStringArray(R.array.array_historico_mundial_4);
            break;
            case 5:
                participationYears= context.getResources().getStringArray(R.array.array_historico_mundial_5);
                break;
            case 6:
                participationYears= context.getResources().getStringArray(R.array.array_historico_mundial_6);
            break;
            case 7:
                participationYears= context.getResources().getStringArray(R.array.array_historico_mundial_7);
                break;
            case 8:
                participationYears= context.getResources().getStringArray(R.array.array_historico_mundial_8);
            break;
            case 9:
                participationYears= context.getResources().getStringArray(R.array.array_historico_mundial_9);
                break;
            case 10:
                participationYears= context.getResources().getStringArray(R.array.array_historico_mundial_10);
            break;

        }


        // Same mapping for places, so years and places of one rank come from arrays with matching
        // suffixes.
        switch (countryRank)
        {

            case 1:
                participationPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_1);
            break;
            case 2:
                participationPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_2);
            break;
            case 3:
                participationPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_3);
            break;
            case 4:
                participationPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_4);
            break;
            case 5:
                participationPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_5);
            break;
            case 6:
                participationPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_6);
            break;
            case 7:
                participationPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_7);
            break;
            case 8:
                participationPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_8);
            break;
            case 9:
                participationPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_9);
            break;
            case 10:
                participationPlaces= context.getResources().getStringArray(R.array.array_historico_puesto_10);
            break;
        }

        // Concatenating with "" makes a String; passing the bare int to setText would be read as a
        // resource id.
        txt_participation.setText("" + participationYears.length);

        // A country with no participations gets no card, so an empty panel can never be opened.
        if (participationYears.length == 0)
        {
            btn_expandable_participation.setVisibility(View.GONE);
        }
        else
        {
            btn_expandable_participation.setVisibility(View.VISIBLE);
        }


        // Pairs entries by index, so the places array needs at least as many entries as the years
        // array; years {A, B} with places {X, Y} give rows (A, X) and (B, Y).
        for(int i = 0; i < participationYears.length; i++)
        {
            StringPair item = new StringPair(participationYears[i],participationPlaces[i]);
            participations.add(item);
        }



        // Notificar cambios al adaptor
        participationAdapter.notifyDataSetChanged();



        titles = new ArrayList<String>();  // Crear la lista de titulos
        titleAdapter = new TitleAdapter(getActivity(),titles);  // Adaptor de titulos

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());  // Crear manager de linear
        titlesRecyclerView.setLayoutManager(layoutManager2);             // Setear linear manager
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(getActivity(), layoutManager2.getOrientation());
        titlesRecyclerView.addItemDecoration(dividerItemDecoration2);
        RecyclerUtils.setupRecyclerView(titlesRecyclerView);

        titlesRecyclerView.setAdapter(titleAdapter);                // Adjuntar adaptor
        // Runs before any title is added, so the list is still empty at this point.
        titles.clear();



        String[] titleYears= null;


        // Picks the title array whose suffix equals the rank, as the two switches above do.
        switch (countryRank)
        {
            case 1:
                titleYears= context.getResources().getStringArray(R.array.array_historico_title_1);
            break;
            case 2:
                titleYears= context.getResources().getStringArray(R.array.array_historico_title_2);
                break;
            case 3:
                titleYears= context.getResources().getStringArray(R.array.array_historico_title_3);
            break;
            case 4:
                titleYears= context.getResources().getStringArray(R.array.array_historico_title_4);
                break;
            case 5:
                titleYears= context.getResources().getStringArray(R.array.array_historico_title_5);
            break;
            case 6:
                titleYears= context.getResources().getStringArray(R.array.array_historico_title_6);
            break;
            case 7:
                titleYears= context.getResources().getStringArray(R.array.array_historico_title_7);
            break;
            case 8:
                titleYears= context.getResources().getStringArray(R.array.array_historico_title_8);
            break;
            case 9:
                titleYears= context.getResources().getStringArray(R.array.array_historico_title_9);
            break;
            case 10:
                titleYears= context.getResources().getStringArray(R.array.array_historico_title_10);
            break;
        }


        // String form of the count for the same reason as the participation count; zero titles
        // shows "0".
        txt_titles.setText("" + titleYears.length);


        if (titleYears.length == 0)
        {
            btn_expandable_titles.setVisibility(View.GONE);
        }
        else
        {
            btn_expandable_titles.setVisibility(View.VISIBLE);
        }



        // Copies each title year into the adapter's list in resource order.
        for(int i = 0; i < titleYears.length; i++)
        {
            String item =titleYears[i];
            titles.add(item);
        }

        // Notificar cambios al adaptor
        titleAdapter.notifyDataSetChanged();


//-----------------------------------------------------------------RECUERDO DE JUGADORES------------------------------------------------


        String[] bestPlayerRecords = root.getResources().getStringArray(R.array.array_historico_goleador_perfil);

        TextView txt_jugador_fullname = root.findViewById(R.id.txt_jugador_fullname);

        TextView txt_jugador_fullname2 = root.findViewById(R.id.txt_jugador_fullname2);

        Button btn_ver_perfil = root.findViewById(R.id.btn_ver_perfil);
        Button btn_ver_perfil2 = root.findViewById(R.id.btn_ver_perfil2);

        // Card holding the second player's name and profile button.
        LinearLayout tarjeta_jugador2 = root.findViewById(R.id.tarjeta_jugador_2);


        // An empty entry at this rank means the country has no best-player record, handled in the
        // else branch.
        if(!bestPlayerRecords[countryRank - 1].equals(""))
        {
            btn_expandable_best_player.setVisibility(View.VISIBLE);

            // Records are separated by ";"; "a|b|N;c|d|M" yields two records whose names are N and
            // M.
            String[] jugadores_combinados = bestPlayerRecords[countryRank - 1].split("\\;");

            // 0 = TODO EL ARRAY DEL PRIMER JUGADOR
            // 1 = TODO EL ARRAY DEL SEGUNDO JUGADOR

            if(jugadores_combinados.length == 1)
            {
                // With a single record the second card is hidden, and secondPlayerRecord keeps its
                // "" value.
                tarjeta_jugador2.setVisibility(View.GONE);


                // The pipe is escaped because split takes a regex and a bare "|" would match the
                // empty string; field index 2 is the displayed name, so each record needs at least
                // three fields.
                String[] atributos_de_jugadores = jugadores_combinados[0].split("\\|");

                txt_jugador_fullname.setText(atributos_de_jugadores[2]);

                // The whole unsplit record is stored, so the listener can parse any field it
                // needs.
                firstPlayerRecord = jugadores_combinados[0];

            }
            else
            {
                // Two or more records: only the first two are read, and any further ones are
                // ignored.
                tarjeta_jugador2.setVisibility(View.VISIBLE);

                String[] atributos_de_jugadores  = jugadores_combinados[0].split("\\|");
                String[] atributos_de_jugadores2 = jugadores_combinados[1].split("\\|");
                txt_jugador_fullname.setText(atributos_de_jugadores[2]);
                txt_jugador_fullname2.setText(atributos_de_jugadores2[2]);


                firstPlayerRecord  = jugadores_combinados[0];
                secondPlayerRecord = jugadores_combinados[1];
            }


        }
        else
        {
            // Hiding the card removes the only control that toggles expandableLayout4.
            btn_expandable_best_player.setVisibility(View.GONE);

            // Colapsar el layout expandible si esta abierto
            if (!expandableLayout4.isAnimating)
            {
                // Builds the collapse directly with the layout's own duration and interpolator,
                // animating from its current position to closePosition; it is skipped while
                // another animation on that panel is running.
                expandableLayout4.createExpandAnimator(expandableLayout4.getCurrentPosition(), expandableLayout4.closePosition, expandableLayout4.duration, expandableLayout4.interpolator).start();
            }


            // With the button hidden, its listener cannot be reached while firstPlayerRecord is
            // still empty.
            btn_ver_perfil.setVisibility(View.GONE);
            // Clears the name so no text remains in the hidden first card.
            txt_jugador_fullname.setText("");
        }


        // The first button opens the record in firstPlayerRecord through
        // FirstBestPlayerClickListener. The second button is wired to SecondBestPlayerClickListener.
        btn_ver_perfil.setOnClickListener(new FirstBestPlayerClickListener(this));
        btn_ver_perfil2.setOnClickListener(new SecondBestPlayerClickListener(this));


//----------------------------------------FINAL DE ETIQUETAS DE JUGADOR----------------------------------------

        // ECHANDO EL LAYOUT 1
        btn_expandable_participation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toggle opens a closed panel and closes an open one; the listener set below
                // reacts with the card rotation.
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
                // Closing turns the card back from 180° to 0°, the reverse of onPreOpen, so an
                // open panel always shows a turned card.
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
        // Same behaviour as the participation panel's listener, applied to the titles card.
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
        // Same rotation pairing, applied to the places card.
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
        // Same rotation pairing for the best-player card; the collapse started earlier for a
        // country without records also runs through these callbacks.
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




		// The inflated view with all lists filled and all listeners attached.
		return root;
	}


    /**
     * Builds an unstarted 300 ms animator of the view's "rotation" property from one angle to the
     * other, in degrees. Callers start it themselves.
     */
    public ObjectAnimator rotationAnimator(View view, float from, float to) {
        // With two values, ofFloat animates "rotation" from the first to the second; 0f to 180f
        // turns the view half a circle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", new float[]{from, to}).setDuration(300);
        // The linear interpolator keeps the speed constant: 180° over 300 ms is 0.6° per
        // millisecond.
        animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        return animator;
    }


}
