/*
 * Fetches the team list from the API, shows it in a two-column grid, and opens a team's player
 * screen on tap. getTeams checks connectivity, then enqueues a Retrofit call. Its callbacks fill
 * the shared list, notify the adapter, and switch between the grid and an error panel with an
 * icon, title and hint. A pull-to-refresh runs getTeams again. Taps pass through an interstitial
 * ad: the position is stored in pos, and the player screen opens either immediately or when the ad
 * closes.
 */
package com.belnebex.live.line.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.live.line.AppController;
import com.belnebex.live.line.R;
import com.belnebex.live.line.activities.TeamPlayers;
import com.belnebex.live.line.adapters.AdapterTeams;
import com.belnebex.live.line.models.Teams.TeamsData;
import com.belnebex.live.line.models.Teams.TeamsResponse;
import com.belnebex.live.line.utils.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Teams extends Fragment implements AdapterTeams.TeamCallBack , SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout srlTeams;
    private RecyclerView rvTeams;
    private AdapterTeams adapter;
    /**
     * The same list object is handed to AdapterTeams. Clearing or filling it here changes what the
     * grid shows once the adapter is notified.
     */
    private ArrayList<TeamsData> teamsData;
    private GridLayoutManager glManager;
    private LinearLayout llError;
    private ImageView ivError;
    private TextView tvError , tvSubError;
    private InterstitialAd mInterstitialAd;
    /**
     * The last tapped grid position. The ad-closed listener reads it because that listener gets no
     * position of its own.
     */
    private int pos;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_teams,container,false);

        init(view);

        return view;
    }

    private void init(View view) {

        srlTeams=view.findViewById(R.id.srlTeams);
        srlTeams.setOnRefreshListener(this);
        // The spinner is turned on before the first load. Every outcome of getTeams turns it off
        // again.
        srlTeams.setRefreshing(true);

        teamsData=new ArrayList<>();

        rvTeams=view.findViewById(R.id.rvTeams);
        glManager=new GridLayoutManager(getContext(),2);
        // Built with the empty list first; the network callback fills it later.
        adapter=new AdapterTeams(this,teamsData);

        rvTeams.setAdapter(adapter);
        rvTeams.setLayoutManager(glManager);

        llError=view.findViewById(R.id.llError);
        // Starts with the grid shown and the error panel hidden. getTeams changes this only when
        // something fails or the list comes back empty.
        llError.setVisibility(View.GONE);
        rvTeams.setVisibility(View.VISIBLE);

        ivError=view.findViewById(R.id.ivError);
        tvError=view.findViewById(R.id.tvError);
        tvSubError=view.findViewById(R.id.tvSubError);

        getTeams();

        initAd();
    }

    private void getTeams(){
        // With no connection, no request is made. The error panel is shown and the spinner
        // stopped, and swiping down calls this method again to retry.
        if(!Util.isConnectingToInternet(getContext())){

            llError.setVisibility(View.VISIBLE);
            rvTeams.setVisibility(View.GONE);

            Picasso.get().load(R.drawable.ic_action_error)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.ic_action_error)
                    .placeholder(R.drawable.ic_action_error)
                    .into(ivError);

            tvError.setText("No Internet Connection");
            tvSubError.setText("Make sure your device is conencted to internet");
            srlTeams.setRefreshing(false);

            return;
        }

        Call<TeamsResponse> call= AppController.getApiService().getTeams();
        call.enqueue(new Callback<TeamsResponse>() {
            @Override
            public void onResponse(Call<TeamsResponse> call, Response<TeamsResponse> response) {

                // The panel is reset to the grid before parsing, and only the empty-data and error
                // cases below switch it back.
                srlTeams.setRefreshing(false);

                llError.setVisibility(View.GONE);
                rvTeams.setVisibility(View.VISIBLE);

                // Clearing first means a refresh never appends to the old teams. If a later step
                // fails, the grid stays empty behind the error panel.
                teamsData.clear();
                adapter.notifyDataSetChanged();

                try {

                    // isStatus decides between filling the grid and showing the error panel.
                    if(response.body().isStatus()){
                        teamsData.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();

                        // A successful status with no teams still counts as a failed fetch. It
                        // shows the team drawable with a retry hint.
                        if(teamsData.isEmpty())
                        {
                            llError.setVisibility(View.VISIBLE);
                            rvTeams.setVisibility(View.GONE);

                            Picasso.get().load(R.drawable.rendom_team)
                                    .fit()
                                    .centerCrop()
                                    .error(R.drawable.ic_action_error)
                                    .placeholder(R.drawable.ic_action_error)
                                    .into(ivError);

                            tvError.setText("Couldn't Fetch Teams");
                            tvSubError.setText("Swipe down to refresh");
                        }

                    }else {

                        llError.setVisibility(View.VISIBLE);
                        rvTeams.setVisibility(View.GONE);

                        Picasso.get().load(R.drawable.ic_action_error)
                                .fit()
                                .centerCrop()
                                .error(R.drawable.ic_action_error)
                                .placeholder(R.drawable.ic_action_error)
                                .into(ivError);

                        tvError.setText("Something Went Wrong");
                        tvSubError.setText("Swipe down to refresh");
                    }

                }catch (Exception e)
                {
                    // Any exception while reading the body shows the same message as a false
                    // status, including a null body or a null data list.
                    llError.setVisibility(View.VISIBLE);
                    rvTeams.setVisibility(View.GONE);

                    Picasso.get().load(R.drawable.ic_action_error)
                            .fit()
                            .centerCrop()
                            .error(R.drawable.ic_action_error)
                            .placeholder(R.drawable.ic_action_error)
                            .into(ivError);

                    tvError.setText("Something Went Wrong");
                    tvSubError.setText("Swipe down to refresh");
                }

            }

            @Override
            public void onFailure(Call<TeamsResponse> call, Throwable t) {

                // Network or conversion failures end here. Unlike onResponse, this path does not
                // clear the list, so it keeps whatever the last good response filled in behind the
                // hidden grid.
                srlTeams.setRefreshing(false);

                llError.setVisibility(View.VISIBLE);
                rvTeams.setVisibility(View.GONE);

                Picasso.get().load(R.drawable.ic_action_error)
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_action_error)
                        .placeholder(R.drawable.ic_action_error)
                        .into(ivError);

                tvError.setText("Server Not Responding");
                tvSubError.setText("Swipe down to refresh");

            }
        });
    }

    private void initAd() {

        // Initialization is not awaited; the ad load below starts right away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd=new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter));
        // This is the only load requested. After the ad has been shown once, it is no longer
        // loaded, so later taps open players directly.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Open the clicked team once the interstitial is dismissed
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                getTeamPlayer(pos);
            }
        });
    }

    @Override
    public void onTeamClicked(int position) {

        // Stored before the ad check so the ad-closed listener can open the same team.
        this.pos=position;

        if(mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }else {

            getTeamPlayer(pos);
        }

    }

    private void getTeamPlayer(int position) {

        Intent intent=new Intent(getContext(), TeamPlayers.class);
        // The whole TeamsData record is passed under the key "name", and the player screen must
        // read it back with that key.
        intent.putExtra("name",teamsData.get(position));
        startActivity(intent);
    }

    @Override
    public void onRefresh() {

        // Shows the spinner again for the manual refresh. Every path through getTeams turns it
        // off.
        srlTeams.setRefreshing(true);

        getTeams();
    }


}
