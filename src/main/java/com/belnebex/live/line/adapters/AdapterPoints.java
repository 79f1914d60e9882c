/*
 * Binds a list of PointsData to the rows of a points table, one row per entry. Each row shows a
 * rank worked out from the row's position, followed by the team's figures as read from the model.
 * The table order is therefore exactly the list order the caller supplies.
 */
package com.belnebex.live.line.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.R;
import com.belnebex.live.line.models.PointTable.PointsData;

import java.util.ArrayList;

public class AdapterPoints extends RecyclerView.Adapter<AdapterPoints.ViewHolder> {

    /**
     * Held by reference, and getItemCount reads its size on every call.
     */
    private ArrayList<PointsData> data;
    private Context context;

    public AdapterPoints(ArrayList<PointsData> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot set to false applies the row layout's
        // size attributes, but leaves attaching the row to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The rank is the position counted from 1, with a leading space: position 0 shows " 1" and
        // position 9 shows " 10". The rank is not stored in the model, so reordering the list
        // changes every rank.
        holder.tvIndex.setText(" " + (position+1));
        holder.tvTeamName.setText(data.get(position).getTeam_name());
        holder.tvMatches.setText(data.get(position).getMatch_played());
        holder.tvWon.setText(data.get(position).getMatch_win());
        holder.tvLoss.setText(data.get(position).getMatch_loss());
        holder.tvPoints.setText(data.get(position).getDraw());
        holder.rvNRR.setText(data.get(position).getRun_rate());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llPoints;
        TextView tvIndex, tvTeamName, tvMatches, tvWon, tvLoss, tvPoints, rvNRR;

        /**
         * Finds each child view once per inflated row. Every id used here must exist in
         * item_point.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            llPoints = itemView.findViewById(R.id.llPoints);
            tvIndex = itemView.findViewById(R.id.tvIndex);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            tvMatches = itemView.findViewById(R.id.tvMatches);
            tvWon = itemView.findViewById(R.id.tvWon);
            tvLoss = itemView.findViewById(R.id.tvLoss);
            tvPoints = itemView.findViewById(R.id.tvPoints);
            rvNRR = itemView.findViewById(R.id.rvNRR);

        }
    }
}
