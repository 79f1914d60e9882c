/*
 * Binds a list of ScheduleData to match cards. Each card shows the venue, the full team names,
 * both team images and a status block chosen from the match's status string. The owner supplies
 * the list, a MatchCallBack and a Context. onBindViewHolder reads each value fresh from the list
 * at the bound position. A tap on a card reports that position back through the callback, so the
 * owner looks the match up in its own list.
 */
package com.belnebex.live.line.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.R;
import com.belnebex.live.line.models.Schedule.ScheduleData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterMatches extends RecyclerView.Adapter<AdapterMatches.ViewHolder> {


    /**
     * Held by reference, not copied, and getItemCount reads its size on every call.
     */
    private ArrayList<ScheduleData> data;
    public MatchCallBack matchCallBack;
    /**
     * Read only to resolve the colours of the status text.
     */
    private Context context;

    public AdapterMatches(ArrayList<ScheduleData> data, MatchCallBack matchCallBack, Context context) {
        this.data = data;
        this.matchCallBack = matchCallBack;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_matches, null);

        return new ViewHolder(vi);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvVenue.setText(data.get(position).getMatch_venue());
        holder.tvTeam1.setText(data.get(position).getTeam_1().getName());
        holder.tvTeam2.setText(data.get(position).getTeam_2().getName());

        // Concatenating with an empty string turns a null image into the text "null". That text
        // contains no "http", so a missing image takes the fallback branch below.
        String img1 = "" + data.get(position).getTeam_1().getImage();
        String img2 = "" + data.get(position).getTeam_2().getImage();

        // Any value containing "http" anywhere, for example an https address, is loaded remotely,
        // with the bundled drawable as both placeholder and error image. Anything else, such as
        // "null" or a bare file name, shows the bundled drawable directly.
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


        // getStatus() must not be null, because equals is called on it. "pending" and "end" have
        // their own branches, and every other value, unexpected ones included, is shown as live
        // with the toss winner. Each branch sets the visibility of both time views, so a recycled
        // card does not keep the previous row's layout.
        if (data.get(position).getStatus().equals("pending")) {
            holder.tvStatus.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.tvStatus.setText("Starting Soon");
            holder.tvMatchStatus.setVisibility(View.VISIBLE);
            holder.tvMatchTime.setVisibility(View.GONE);
            holder.tvMatchStatus.setText(data.get(position).getMatch_date()+ " - "+data.get(position).getMatch_time());
        }else if (data.get(position).getStatus().equals("end")) {
            holder.tvStatus.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.tvStatus.setText("Match End");
            holder.tvMatchStatus.setVisibility(View.GONE);
            holder.tvMatchTime.setVisibility(View.VISIBLE);
            holder.tvMatchTime.setText(data.get(position).getResult());
        } else {
            holder.tvMatchStatus.setVisibility(View.GONE);
            holder.tvMatchTime.setVisibility(View.VISIBLE);
            holder.tvMatchTime.setText(data.get(position).getToss_winner());

            // Live takes the primary colour. The pending and end branches set it back to black,
            // as a recycled card may have been live.
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvStatus.setText("Live");
        }

        // The listener captures the position from this bind and passes that index to the callback.
        // The owner's list must therefore still line up with this adapter's list when the card is
        // tapped, and matchCallBack must be set.
        holder.main_card.setOnClickListener(new View.OnClickListener() {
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
     * Finds each child view once per inflated card, so binding does not search the hierarchy
     * again. Every id used here must exist in card_matches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        CardView main_card;

        TextView tvVenue, tvTeam1, tvTeam2, tvMatchTime, tvStatus, tvTeam1Score, tvTeam2Score, tvMatchStatus;
        ImageView ivTeam1, ivTeam2;

        public ViewHolder(View view) {
            super(view);

            main_card = view.findViewById(R.id.main_card);
            tvVenue = view.findViewById(R.id.tvVenue);
            tvTeam1 = view.findViewById(R.id.tvTeam1);
            tvTeam2 = view.findViewById(R.id.tvTeam2);
            tvMatchTime = view.findViewById(R.id.tvMatchTime);
            tvStatus = view.findViewById(R.id.tvStatus);

            ivTeam1 = view.findViewById(R.id.ivTeam1);
            ivTeam2 = view.findViewById(R.id.ivTeam2);

            tvMatchStatus = view.findViewById(R.id.tvMatchStatus);

        }
    }

    /**
     * Implemented by the owner of the list. It receives the index of the tapped card in the list
     * the adapter was given.
     */
    public interface MatchCallBack {
        public void onMatchClicked(int position);
    }
}
