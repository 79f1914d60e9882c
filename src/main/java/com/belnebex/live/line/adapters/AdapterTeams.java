/*
 * Shows teams in grid cells, each with a name and a logo, and reports taps to a TeamCallBack. A
 * bind fills the name and loads the logo with Picasso, from an http URL or else from the team
 * drawable. It then attaches a click handler to the cell's container that forwards the bound
 * position. The owner keeps the same list and turns that position into a team record.
 */
package com.belnebex.live.line.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.R;
import com.belnebex.live.line.models.Teams.TeamsData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterTeams extends RecyclerView.Adapter<AdapterTeams.ViewHolder> {

    /**
     * The same list object the owner fills and clears. The adapter reads it on every count and
     * every bind.
     */
    private ArrayList<TeamsData> teamsData;
    private TeamCallBack callBack;

    /**
     * Both arguments are stored as given. A null callback would only fail once a cell is tapped.
     */
    public AdapterTeams( TeamCallBack callBack ,ArrayList<TeamsData> teamsData) {
        this.callBack = callBack;
        this.teamsData = teamsData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team,parent,false);
       return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tvTeamName.setText(teamsData.get(position).getName());
        // A null image turns into the text "null" here and so takes the fallback branch below.
        String imageUrl=""+teamsData.get(position).getImage();

        // Without an http URL the team drawable is loaded, which also replaces a pending request
        // for a recycled cell.
        if(imageUrl.contains("http"))
        {
            Picasso.get().load(imageUrl)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.rendom_team)
                    .placeholder(R.drawable.rendom_team)
                    .into(holder.ivTeam);
        }else {
            Picasso.get().load(R.drawable.rendom_team).fit().centerCrop().into(holder.ivTeam);
        }

        // Set on every bind, so the handler carries the position this cell was last bound to.
        holder.llTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onTeamClicked(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return teamsData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout llTeam;
        TextView tvTeamName;
        ImageView ivTeam;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            llTeam=itemView.findViewById(R.id.llTeam);
            ivTeam=itemView.findViewById(R.id.ivTeam);
            tvTeamName=itemView.findViewById(R.id.tvTeamName);
        }
    }

    /**
     * The position indexes the list passed to the constructor. Teams uses it with its own
     * teamsData, which is that same list.
     */
    public interface TeamCallBack{

        public void onTeamClicked(int position);

    }
}
