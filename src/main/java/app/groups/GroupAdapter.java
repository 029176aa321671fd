/*
 * Binds a list of groups to RecyclerView cards, each showing a group name and five teams with an
 * icon and a name. The card color comes from the adapter position, not from the group. Each bind
 * attaches fresh click listeners: one on the whole card for the group, and five on the team cards,
 * which open the country screen with an id derived from the position. The context held here is the
 * one those listeners use to start activities.
 */
package app.groups;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import app.model.Group;

import java.util.List;


public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
    /**
     * Read by index in onBindViewHolder. Its size is the item count, so it must not be null.
     */
    public List<Group> groups;
    public Context context;

    public GroupAdapter(Context context, List<Group> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only creates and returns the holder; content and listeners are set in onBindViewHolder.
        View view = app.util.RecyclerUtils.inflate(parent,R.layout.item_group,parent,false);
        GroupViewHolder holder = new GroupViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, final int position) {
        CardView cardGroup = holder.groupCard;
        int color;
        // Colors follow the row position: 0, 2 and 5 share one color, 1 and 7 share another, and
        // any position from 8 up falls to the default, so position 9 is cyan.
        switch (position) {
            case 0: case 2: case 5:
                color = ContextCompat.getColor(context, R.color.md_falcon_700);
                break;
            case 1: case 7:
                color = ContextCompat.getColor(context, R.color.md_red_700);
                break;
            case 3:
                color = ContextCompat.getColor(context, R.color.md_deep_purple_700);
                break;
            case 4:
                color = ContextCompat.getColor(context, R.color.md_teal_700);
                break;
            case 6:
                color = ContextCompat.getColor(context, R.color.md_black_1000_75);
                break;
            default:
                color = ContextCompat.getColor(context, R.color.md_cyan_700);
        }
        cardGroup.setCardBackgroundColor(color);
        final Group group = groups.get(position);
        holder.groupName.setText(group.name);

        int id_i1 =group.team1Icon;
        int id_i2 =group.team2Icon;
        int id_i3 =group.team3Icon;
        int id_i4 =group.team4Icon;
        int id_i5 =group.team5Icon;

        // Glide treats these int values as resource ids. dontAnimate shows each image without a
        // transition, so rebound rows do not fade in while scrolling.
        Glide.with(context).load(id_i1).dontAnimate().into(holder.image1);
        Glide.with(context).load(id_i2).dontAnimate().into(holder.image2);
        Glide.with(context).load(id_i3).dontAnimate().into(holder.image3);
        Glide.with(context).load(id_i4).dontAnimate().into(holder.image4);
        Glide.with(context).load(id_i5).dontAnimate().into(holder.image5);


        holder.item1Text.setText(group.team1Name);
        holder.item2Text.setText(group.team2Name);
        holder.item3Text.setText(group.team3Name);
        holder.item4Text.setText(group.team4Name);
        holder.item5Text.setText(group.team5Name);

        // Listeners are created on every bind, so a recycled holder always carries the current
        // position and group. The position passed here decides the block of ids that the team
        // listeners compute.
        holder.groupCard.setOnClickListener(new GroupClickListener(this, group));
        holder.itemCard1.setOnClickListener(new CountryTeam1ClickListener(this, position, group));
        // Cards 2 to 5 use offsets +1 to +4 and the names team2Name to team5Name. Card 1 uses
        // CountryTeam1ClickListener.
        holder.itemCard2.setOnClickListener(new CountryTeam2ClickListener(this, position, group));
        holder.itemCard3.setOnClickListener(new CountryTeam3ClickListener(this, position, group));
        holder.itemCard4.setOnClickListener(new CountryTeam4ClickListener(this, position, group));
        holder.itemCard5.setOnClickListener(new CountryTeam5ClickListener(this, position, group));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows and no binds.
        return groups.size();
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter. Views
     * are looked up once per inflated row and reused on every later bind.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName,item1Text,item2Text,item3Text,item4Text,item5Text;
        public ImageView image1,image2,image3,image4,image5;
        public CardView groupCard,itemCard1,itemCard2,itemCard3,itemCard4,itemCard5;
        public GroupViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.name_group);
            item1Text = itemView.findViewById(R.id.txtItem1);
            item2Text = itemView.findViewById(R.id.txtItem2);
            item3Text = itemView.findViewById(R.id.txtItem3);
            item4Text = itemView.findViewById(R.id.txtItem4);
            item5Text = itemView.findViewById(R.id.txtItem5);
            image1 = itemView.findViewById(R.id.img_item1);
            image2 = itemView.findViewById(R.id.img_item2);
            image3 = itemView.findViewById(R.id.img_item3);
            image4 = itemView.findViewById(R.id.img_item4);
            image5 = itemView.findViewById(R.id.img_item5);
            groupCard = itemView.findViewById(R.id.cardview_group);
            itemCard1 = itemView.findViewById(R.id.item_group1);
            itemCard2 = itemView.findViewById(R.id.item_group2);
            itemCard3 = itemView.findViewById(R.id.item_group3);
            itemCard4 = itemView.findViewById(R.id.item_group4);
            itemCard5 = itemView.findViewById(R.id.item_group5);
        }
    }
}
