/*
 * Opens the country screen for the first team of a group card, passing a country id, the team name
 * and the group name as intent extras.
 */
package app.groups;

import android.content.Intent;
import android.view.View;

import app.model.Group;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.CountryActivity;

public class CountryTeam1ClickListener implements View.OnClickListener {
    public final GroupAdapter adapter;
    public final Group group;
    public final int position;

    public CountryTeam1ClickListener(GroupAdapter adapterGroup, int position, Group group) {
        this.adapter = adapterGroup;
        this.position = position;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, CountryActivity.class);
        // Each group position owns a block of five ids, and the first team takes the start of its
        // block: position 2 gives 2 * 5 = 10.
        intent.putExtra("idCountry", this.position * 5);
        intent.putExtra("name_country", this.group.team1Name);
        intent.putExtra("nameGrupo", this.group.name);
        this.adapter.context.startActivity(intent);
    }

}
