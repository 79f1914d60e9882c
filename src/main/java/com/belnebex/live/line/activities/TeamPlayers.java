/*
 * Shows the players of one team, picked by the TeamsData passed in the starting intent, and
 * reloads them on swipe-down. init reads that team, titles and colours the toolbar from its name,
 * builds the list and calls getTeamPlayers, which requests the players by the team's id. onRefresh
 * repeats that request. The callback clears and refills playerData and switches between the list
 * and an error panel whose text separates no connection, an empty result, an unusable reply and no
 * response. teamName and teamID are read once in init and reused by every refresh.
 */
package com.belnebex.live.line.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.live.line.AppController;
import com.belnebex.live.line.R;
import com.belnebex.live.line.adapters.AdapterTeamPlayer;
import com.belnebex.live.line.models.TeamPlayers.PlayerData;
import com.belnebex.live.line.models.TeamPlayers.PlayerResponse;
import com.belnebex.live.line.models.Teams.TeamsData;
import com.belnebex.live.line.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamPlayers extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{


    private Toolbar tbTeam;
    private RecyclerView rvTeamPlayer;
    private LinearLayoutManager llManager;
    /**
     * Created in init and handed to the adapter; each load clears and refills this same list, then
     * notifies the adapter.
     */
    private ArrayList<PlayerData> playerData;
    private TeamsData teamData;
    /**
     * Read from the intent's TeamsData; it feeds the adapter, the toolbar title and the colour
     * choice.
     */
    private String teamName;
    /**
     * Passed as the argument of every player request, and it does not change while the activity
     * lives.
     */
    private String teamID;
    private AdapterTeamPlayer adapter;
    private SwipeRefreshLayout srlPlayers;
    private LinearLayout llError;
    private ImageView ivError;
    private TextView tvError, tvSubError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_players);
        init();
    }

    private void init(){

        srlPlayers = findViewById(R.id.srlPlayers);
        // The spinner starts before anything else, and each path of getTeamPlayers turns it off.
        srlPlayers.setRefreshing(true);
        srlPlayers.setOnRefreshListener(this);
        playerData = new ArrayList<PlayerData>();
        // The starting intent must carry a TeamsData under the key "name". If the key is missing,
        // the cast gives null and the next line throws NullPointerException; if another type is
        // stored, the cast throws ClassCastException; either way onCreate fails.
        teamData = (TeamsData) getIntent().getSerializableExtra("name");
        teamName = teamData.getName();
        teamID = teamData.getId();
        // Besides the rows and a context, the adapter receives the team name.
        adapter = new AdapterTeamPlayer(playerData, getApplicationContext(), teamName);
        tbTeam = findViewById(R.id.tbTeam);
        tbTeam.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbTeam.setTitle(teamName);
        // Toolbar colour follows the team
        if (teamName.equals("Isalambad United")){
            tbTeam.setBackgroundColor(getResources().getColor(R.color.red));
        } else if (teamName.equals("Quetta Gladiator")){
            tbTeam.setBackgroundColor(getResources().getColor(R.color.quetta));
        }else if (teamName.equals("Peshawar Zalmi")){
            tbTeam.setBackgroundColor(getResources().getColor(R.color.peshawar));
        }else if (teamName.equals("Lahore Qalandars")){
            tbTeam.setBackgroundColor(getResources().getColor(R.color.lahore));
        }else if (teamName.equals("Multan Sultan")){
            tbTeam.setBackgroundColor(getResources().getColor(R.color.multan));
        }else if (teamName.equals("Karachi Kings")){
            tbTeam.setBackgroundColor(getResources().getColor(R.color.karachi));
        }
        rvTeamPlayer = findViewById(R.id.rvTeamPlayer);
        llManager = new LinearLayoutManager(getApplicationContext());
        rvTeamPlayer.setAdapter(adapter);
        rvTeamPlayer.setLayoutManager(llManager);

        llError = findViewById(R.id.llError);
        // The screen starts on the list; only the failure paths in getTeamPlayers bring up the
        // panel.
        llError.setVisibility(View.GONE);
        rvTeamPlayer.setVisibility(View.VISIBLE);

        ivError = findViewById(R.id.ivError);
        tvError = findViewById(R.id.tvError);
        tvSubError = findViewById(R.id.tvSubError);

        getTeamPlayers();
    }

    private void getTeamPlayers(){

        // When offline, the request is skipped without clearing playerData, so earlier players
        // remain in the list, hidden behind the panel.
        if (!Util.isConnectingToInternet(getApplicationContext())){
            srlPlayers.setRefreshing(false);
            llError.setVisibility(View.VISIBLE);
            rvTeamPlayer.setVisibility(View.GONE);
            Picasso.get().load(R.drawable.ic_action_error).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
            tvError.setText("No Internet Connection");
            tvSubError.setText("Make sure your device is conencted to internet");
            return;
        }

        // The request uses the teamID captured in init; its callbacks run on the Android main
        // thread, so they update views directly.
        AppController.getApiService().getTeamPlayer(teamID).enqueue(new Callback<PlayerResponse>() {
            @Override
            public void onResponse(Call<PlayerResponse> call, Response<PlayerResponse> response) {
                srlPlayers.setRefreshing(false);
                // The list is shown before the body is checked, so only the error branches below
                // hide it again.
                llError.setVisibility(View.GONE);
                rvTeamPlayer.setVisibility(View.VISIBLE);
                // Cleared and notified before the body is read, so any failure below leaves an
                // empty list instead of the previous load's players.
                playerData.clear();
                adapter.notifyDataSetChanged();
                try {
                    // An HTTP error reply arrives here with a null body, so isStatus throws
                    // NullPointerException and the catch shows the same text as a false status; a
                    // null data list fails the same way at addAll.
                    if (response.body().isStatus()){
                        playerData.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                        // For example, a true status with an empty array leaves playerData at size
                        // zero; the list is hidden, and the panel shows the team image, with the
                        // error icon as its placeholder and fallback.
                        if (playerData.isEmpty()){
                            llError.setVisibility(View.VISIBLE);
                            rvTeamPlayer.setVisibility(View.GONE);
                            Picasso.get().load(R.drawable.rendom_team).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
                            tvError.setText("Couldn't Error Team Players");
                            tvSubError.setText("Swipe down to refresh");
                        }
                    }  else {
                        llError.setVisibility(View.VISIBLE);
                        rvTeamPlayer.setVisibility(View.GONE);
                        Picasso.get().load(R.drawable.ic_action_error).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
                        tvError.setText("Something Went Wrong");
                        tvSubError.setText("Swipe down to refresh");
                    }
                } catch (Exception e){
                    llError.setVisibility(View.VISIBLE);
                    rvTeamPlayer.setVisibility(View.GONE);
                    Picasso.get().load(R.drawable.ic_action_error).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
                    tvError.setText("Something Went Wrong");
                    tvSubError.setText("Swipe down to refresh");
                }
            }

            @Override
            public void onFailure(Call<PlayerResponse> call, Throwable t) {
                // No response arrived, so the "Server Not Responding" text is shown; nothing is
                // cleared, so players from the last good load stay behind the panel.
                srlPlayers.setRefreshing(false);
                llError.setVisibility(View.VISIBLE);
                rvTeamPlayer.setVisibility(View.GONE);
                Picasso.get().load(R.drawable.ic_action_error).fit().centerCrop().error(R.drawable.ic_action_error).placeholder(R.drawable.ic_action_error).into(ivError);
                tvError.setText("Server Not Responding");
                tvSubError.setText("Swipe down to refresh");
            }
        });

    }

    @Override
    public void onRefresh() {

        // The spinner is set explicitly before reloading, and each load path clears it again.
        srlPlayers.setRefreshing(true);
        getTeamPlayers();

    }
}
