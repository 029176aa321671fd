/*
 * Opens CountryActivity for the fifth team of one group card. It passes the same idCountry,
 * name_country and nameGrupo extras that CountryMatchAdapter.reloadActivity sends when it restarts
 * a screen.
 */
package app.groups;

import android.content.Intent;
import android.view.View;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.CountryActivity;

import app.model.Group;

/**
 * Opens the country screen for the group's fifth card, with team5Name. The id is groupIndex * 5 +
 * 4, so position 2 sends 14.
 */
public class CountryTeam5ClickListener implements View.OnClickListener {
    public final GroupAdapter adapter;
    public final int groupIndex;
    public final Group group;

    public CountryTeam5ClickListener(GroupAdapter adapter, int groupIndex, Group group) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        Intent country_interface = new Intent(adapter.context, CountryActivity.class);
        // Each group takes five consecutive ids starting at groupIndex * 5, and the fifth team
        // sits at offset 4, the last of its block.
        country_interface.putExtra("idCountry", groupIndex * 5 + 4);
        country_interface.putExtra("name_country", group.team5Name);
        country_interface.putExtra("nameGrupo", group.name);
        adapter.context.startActivity(country_interface);
    }
}
