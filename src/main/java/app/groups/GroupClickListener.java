/*
 * Opens the group screen when a group row is tapped, passing the group's name as the "title_grupo"
 * extra.
 */
package app.groups;

import android.content.Intent;
import android.view.View;

import app.model.Group;
import com.dalvenix.controlderesultadosparalacopaamerica2021.Activity.GrupoActivity;

public class GroupClickListener implements View.OnClickListener {
    public final GroupAdapter adapter;
    public final Group group;

    public GroupClickListener(GroupAdapter adapterGroup, Group group) {
        this.adapter = adapterGroup;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context starts the activity, so it must be set before any click.
        Intent intent = new Intent(this.adapter.context, GrupoActivity.class);
        intent.putExtra("title_grupo", this.group.name);
        this.adapter.context.startActivity(intent);
    }

}
