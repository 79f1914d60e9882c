/*
 * Renders match schedule entries as rows showing the venue, both team titles and a combined
 * date-and-time line. Fields are read directly from each Schedules object. The list is held by
 * reference, so the owner must notify the adapter after changing it.
 */
package com.belnebex.live.line.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.R;
import com.belnebex.live.line.models.Schedules;

import java.util.ArrayList;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {

    private ArrayList<Schedules> schedules;

    public ScheduleAdapter(ArrayList<Schedules> schedules) {
        this.schedules = schedules;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule,parent,false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvVenue.setText(schedules.get(position).matchVenue);
        holder.tvTeam1.setText(schedules.get(position).teamOneTitle);
        holder.tvTeam2.setText(schedules.get(position).teamTwoTitle);
        // Date and time are joined with " - ", so a date "D" and a time "T" show as "D - T". A
        // null part appears as the text "null".
        holder.tvMatchTime.setText(schedules.get(position).matchDate+" - "+schedules.get(position).matchTime);
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    /**
     * Caches the four text views of item_schedule once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tvVenue , tvTeam1 , tvTeam2 , tvMatchTime;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvVenue=itemView.findViewById(R.id.tvVenue);
            tvTeam1=itemView.findViewById(R.id.tvTeam1);
            tvTeam2=itemView.findViewById(R.id.tvTeam2);
            tvMatchTime=itemView.findViewById(R.id.tvMatchTime);

        }
    }
}
