/*
 * Binds a list of ScheduleData to schedule rows. Each row shows short team names, team images, an
 * alternating background and a status area. The owner passes the list, a MatchCallBack and a
 * Context, and each bind reads that row's ScheduleData. A tap on the row reports its position
 * through the callback.
 */
package com.belnebex.live.line.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.R;
import com.belnebex.live.line.models.Schedule.ScheduleData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterScheduleMatches extends RecyclerView.Adapter<AdapterScheduleMatches.ViewHolder> {


    private ArrayList<ScheduleData> data;
    public MatchCallBack matchCallBack;
    /**
     * Used to load the drawable for the row background.
     */
    private Context context;

    public AdapterScheduleMatches(ArrayList<ScheduleData> data, MatchCallBack matchCallBack, Context context) {
        this.data = data;
        this.matchCallBack = matchCallBack;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false);
        return new ViewHolder(vi);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Only even positions (0, 2, 4, …) are given bg_match. Odd positions, recycled rows too,
        // have none.
        if (position%2 == 0) {
            // Context.getDrawable exists only from API 21 on, hence the guard. Below API 21 an
            // even row keeps whatever background it already had, either from the layout or from
            // its last binding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.llMatch.setBackground(context.getDrawable(R.drawable.bg_match));
            }
        } else {
            holder.llMatch.setBackground(null);
        }

        holder.tvVenue.setText(data.get(position).getMatch_venue());
        // This adapter shows the short team names, while the card adapter shows the full names.
        holder.tvTeam1.setText(data.get(position).getTeam_1().getShort_name());
        holder.tvTeam2.setText(data.get(position).getTeam_2().getShort_name());

        // A null image becomes the string "null" here. That fails the "http" test below, so the
        // bundled drawable is shown.
        String img1 = "" + data.get(position).getTeam_1().getImage();
        String img2 = "" + data.get(position).getTeam_2().getImage();

        if (img1.contains("http")) {
            Picasso.get()
                    .load(img1)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.rendom_team)
                    .placeholder(R.drawable.rendom_team)
                    .into(holder.ivTeam1);
        } else {
            Picasso.get()
                    .load(R.drawable.rendom_team)
                    .fit()
                    .centerCrop()
                    .into(holder.ivTeam1);
        }
        if (img2.contains("http")) {
            Picasso.get()
                    .load(img2)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.rendom_team)
                    .placeholder(R.drawable.rendom_team)
                    .into(holder.ivTeam2);
        } else {
            Picasso.get()
                    .load(R.drawable.rendom_team)
                    .fit()
                    .centerCrop()
                    .into(holder.ivTeam2);
        }

        // For an ended match the chain below replaces this text with the result. The final text is
        // therefore the result, not the date and time.
        if (data.get(position).getStatus().equals("end")) {
            holder.llStatus.setVisibility(View.GONE);
            holder.tvMatchTime.setText(data.get(position).getMatch_date()+ " - "+data.get(position).getMatch_time());
        }

        // Worked example: status "pending" shows "<date> - <time>" with llStatus hidden, and "end"
        // shows the result. Any other value, an unknown one included, counts as live and shows the
        // toss winner. getStatus() must not be null, because equals is called on it.
        if (data.get(position).getStatus().equals("pending")) {
            holder.llStatus.setVisibility(View.GONE);
            holder.tvMatchTime.setVisibility(View.VISIBLE);
            holder.tvMatchTime.setText(data.get(position).getMatch_date()+ " - "+data.get(position).getMatch_time());
        }else if (data.get(position).getStatus().equals("end")) {
            holder.llStatus.setVisibility(View.GONE);
            holder.tvMatchTime.setVisibility(View.VISIBLE);
            holder.tvMatchTime.setText(data.get(position).getResult());
        } else {
            // The live branch shows llStatus, which the other branches hide, with its circle alone.
            holder.llStatus.setVisibility(View.VISIBLE);
            holder.tvMatchStatus.setVisibility(View.GONE);
            holder.tvMatchTime.setVisibility(View.VISIBLE);
            holder.tvMatchTime.setText(data.get(position).getToss_winner());
        }

        // The listener is set on llMatch, not on the whole item view, and captures this bind's
        // position. matchCallBack must be set before any tap.
        holder.llMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matchCallBack.onMatchClicked(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds each row's child views, found once per inflated row. Every id used here must exist in
     * item_schedule.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llMatch, llStatus;
        View vCircle;
        TextView tvVenue, tvTeam1, tvTeam2, tvMatchTime, tvMatchStatus;
        ImageView ivTeam1, ivTeam2;

        public ViewHolder(View view) {
            super(view);
            llMatch = view.findViewById(R.id.llMatch);
            llStatus = view.findViewById(R.id.llStatus);
            vCircle = view.findViewById(R.id.vCircle);
            tvVenue = view.findViewById(R.id.tvVenue);
            tvTeam1 = view.findViewById(R.id.tvTeam1);
            tvTeam2 = view.findViewById(R.id.tvTeam2);
            tvMatchTime = view.findViewById(R.id.tvMatchTime);
            ivTeam1 = view.findViewById(R.id.ivTeam1);
            ivTeam2 = view.findViewById(R.id.ivTeam2);

            tvMatchStatus = view.findViewById(R.id.tvMatchStatus);

        }
    }

    /**
     * A separate type from the card adapter's MatchCallBack, even though it declares the same
     * method. An owner that drives both lists must implement each interface.
     */
    public interface MatchCallBack {
        public void onMatchClicked(int position);
    }
}
