/*
 * Binds a list of stadium records to rows of item_stadium. Each row shows an image, a name, a
 * capacity and a match count. The adapter holds the caller's list by reference, so the owner must
 * notify it after changing the list before rows update. Images go through Picasso, and the stadium
 * drawable stands in when there is no usable URL.
 */
package com.belnebex.live.line.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.R;
import com.belnebex.live.line.models.Stadiums.StadiumData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterStadium extends RecyclerView.Adapter<AdapterStadium.ViewHolder> {

    /**
     * This is the caller's list, not a copy. The item count and every bind read it directly.
     */
    private ArrayList<StadiumData> data;

    public AdapterStadium(ArrayList<StadiumData> data) {
        this.data = data;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stadium,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Concatenating with an empty string turns a null image into the text "null". That text
        // has no http, so the row falls back to the drawable instead of throwing.
        String imageUrl=""+data.get(position).getImage();

        // The stadium icon covers both the wait and a failed load. fit() needs the view measured,
        // so the request waits for layout. Without an http URL the icon itself is loaded.
        if (imageUrl.contains("http")) {
            Picasso.get().load(imageUrl)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.stadium_icon)
                    .placeholder(R.drawable.stadium_icon)
                    .into(holder.ivStadium);
        } else {
            Picasso.get().load(R.drawable.stadium_icon).fit().centerCrop().into(holder.ivStadium);
        }

        // Each bind sets all three text fields, so a recycled row never keeps the previous
        // stadium's text.
        holder.tvName.setText(data.get(position).getName());
        holder.tvCapacity.setText(data.get(position).getCapacity());
        holder.tvMatches.setText(data.get(position).getMatches());


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the four views once per inflated row, so binds avoid repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView ivStadium;
        TextView tvName , tvCapacity , tvMatches;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName=itemView.findViewById(R.id.tvName);
            tvCapacity=itemView.findViewById(R.id.tvCapacity);
            tvMatches=itemView.findViewById(R.id.tvMatches);
            ivStadium=itemView.findViewById(R.id.ivStadium);
        }
    }
}
