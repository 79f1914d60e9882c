/*
 * Lists streaming entries by name and forwards taps to a callback supplied by the owner. The
 * adapter does no navigation itself. A tap on a row's container passes the row's position to
 * StreamingCallBack.onStreamClicked, and the owner looks the entry up in its own list. The list is
 * held by reference, so the owner's changes appear after it notifies the adapter.
 */
package com.belnebex.live.line.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.R;
import com.belnebex.live.line.models.LiveStreaming.StreamingData;

import java.util.ArrayList;

public class AdapterStreaming extends RecyclerView.Adapter<AdapterStreaming.ViewHolder> {

    private ArrayList<StreamingData> streamingData;
    /**
     * Must be non-null before any row is tapped, because the click handler calls it without a
     * check.
     */
    private StreamingCallBack callBack;

    public AdapterStreaming(ArrayList<StreamingData> streamingData, StreamingCallBack callBack) {
        this.streamingData = streamingData;
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_streaming, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tvStream.setText(streamingData.get(position).getName());

        // The listener is replaced on each bind, so a recycled row reports the position it was
        // most recently bound to.
        holder.llLiveStreaming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onStreamClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return streamingData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llLiveStreaming;
        TextView tvStream;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            llLiveStreaming=itemView.findViewById(R.id.llLiveStreaming);
            tvStream=itemView.findViewById(R.id.tvStream);

        }
    }

    /**
     * Implemented by the screen that owns the list. The position it receives indexes that same
     * list.
     */
    public interface StreamingCallBack{

        public void onStreamClicked(int position);

    }
}
