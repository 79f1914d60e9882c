/*
 * Lists the streams of one match and hands a tapped entry's link to another app. onCreate wires an
 * empty list into the adapter and sends one asynchronous request. The callback fills that same
 * list object and notifies the adapter, so the list must never be replaced. Taps come back through
 * the adapter's callback as row positions into that list.
 */
package com.belnebex.live.line.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.line.AppController;
import com.belnebex.live.line.R;
import com.belnebex.live.line.adapters.AdapterStreaming;
import com.belnebex.live.line.models.LiveStreaming.StreamingData;
import com.belnebex.live.line.models.LiveStreaming.StreamingResponse;
import com.belnebex.live.line.utils.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The live streams of the match whose id comes in the extra "name". A tap opens that stream's
 * link.
 */
public class LiveStreaming extends AppCompatActivity implements AdapterStreaming.StreamingCallBack {

    /**
     * Shared with the adapter and filled only by the response callback. It is never cleared, so
     * streams load once each time the screen is created.
     */
    private ArrayList<StreamingData> streams;
    private AdapterStreaming adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_streaming);

        streams = new ArrayList<>();
        adapter = new AdapterStreaming(streams, this);
        RecyclerView rvStreaming = findViewById(R.id.rvStreaming);
        rvStreaming.setLayoutManager(new LinearLayoutManager(this));
        rvStreaming.setAdapter(adapter);

        // The match id is read from the extra "name"; a missing extra gives null, which Retrofit
        // sends as no match_id at all.
        AppController.getApiService().getStreams(getIntent().getStringExtra("name")).enqueue(new Callback<StreamingResponse>() {
            @Override
            public void onResponse(Call<StreamingResponse> call, Response<StreamingResponse> response) {
                // The status flag is not checked here. A null body from a non-success reply, or a
                // null data list, throws and ends in the toast with the list left empty.
                try {
                    streams.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Util.showToastMsg(getApplicationContext(), "Couldn't fetch streams");
                }
            }

            @Override
            public void onFailure(Call<StreamingResponse> call, Throwable t) {
                // Reached only when no reply arrives, for example on a refused connection or a
                // timeout.
                Util.showToastMsg(getApplicationContext(), "Server Not Responding");
            }
        });
    }

    @Override
    public void onStreamClicked(int position) {
        // The position comes from the adapter, so it indexes the same list that onResponse filled.
        Util.launchURL(this, streams.get(position).getLink());
    }
}
