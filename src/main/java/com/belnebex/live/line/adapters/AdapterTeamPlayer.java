/*
 * Shows a team's players as rows with first name, last name, player type, a role badge and a
 * photo. Each bind reads one PlayerData from the held list and fills every view. It clears the
 * role text when the role is neither of the two badge roles, so recycled rows don't keep a stale
 * badge. Photos load through Picasso and fall back to the team drawable while loading, on failure,
 * or when there is no http URL.
 */
package com.belnebex.live.line.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.R;
import com.belnebex.live.line.models.TeamPlayers.PlayerData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterTeamPlayer extends RecyclerView.Adapter<AdapterTeamPlayer.ViewHolder> {

    private Context context;
    private String teamName;
    /**
     * Held by reference. The caller owns it and must notify the adapter after changing it.
     */
    private ArrayList<PlayerData> playersData;

    public AdapterTeamPlayer(ArrayList<PlayerData> playersData, Context context, String teamName) {
        this.playersData = playersData;
        this.context = context;
        this.teamName = teamName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_player,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tvFirst.setText(playersData.get(position).getFirst_name());
        holder.tvLast.setText(playersData.get(position).getLast_name());
        holder.tvType.setText(playersData.get(position).getPlayer_type());

        // Only the exact strings "Captain" and "Wicket Keeper" get a badge. The match is
        // case-sensitive, so a role of "captain" leaves the badge blank.
        if(playersData.get(position).getPlayer_role().equals("Captain") || playersData.get(position).getPlayer_role().equals("Wicket Keeper")){
            holder.tvRole.setText(playersData.get(position).getPlayer_role());
        }else{
            // The empty text is needed because rows are recycled. Without it, a plain player could
            // show the badge of a captain previously bound to the same row.
            holder.tvRole.setText("");
        }

        // A null image becomes the text "null", which contains no http and so takes the drawable
        // branch.
        String imageUrl=""+playersData.get(position).getImage();

        if(imageUrl.contains("http"))
        {
            Picasso.get().load(imageUrl)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.rendom_team)
                    .placeholder(R.drawable.rendom_team)
                    .into(holder.ivPlayer);
        }else {

            Picasso.get().load(R.drawable.rendom_team).fit().centerCrop().into(holder.ivPlayer);
        }
    }

    @Override
    public int getItemCount() {
        return playersData.size();
    }

    /**
     * Finds the five views of item_team_player once per inflated row, and each bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView ivPlayer;
        TextView tvFirst , tvLast , tvType , tvRole;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivPlayer=itemView.findViewById(R.id.ivPlayer);
            tvFirst=itemView.findViewById(R.id.tvFirst);
            tvLast=itemView.findViewById(R.id.tvLast);
            tvType=itemView.findViewById(R.id.tvType);
            tvRole=itemView.findViewById(R.id.tvRole);
        }
    }
}
