/*
 * Opens the country screen for the fourth team of a group card, sending its computed id, the team
 * name and the group name as extras.
 */
package app.groups;

import android.content.Intent;
import android.view.View;

import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.CountryActivity;

import app.model.Group;

public class CountryTeam4ClickListener implements View.OnClickListener {
    public final GroupAdapter adapter;
    public final int groupIndex;
    public final Group group;

    public CountryTeam4ClickListener(GroupAdapter adapter, int groupIndex, Group group) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        Intent country_interface = new Intent(adapter.context, CountryActivity.class);
        // The fourth team sits three places into its group's block of five ids: group index 2
        // gives 2 * 5 + 3 = 13.
        country_interface.putExtra("idCountry", groupIndex * 5 + 3);
        country_interface.putExtra("name_country", group.team4Name);
        country_interface.putExtra("nameGrupo", group.name);
        adapter.context.startActivity(country_interface);
    }
}
