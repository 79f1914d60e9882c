/*
 * Shows one match's live score and vote split and lets the user predict a winning team. The match
 * arrives as a ScheduleData extra; init binds the views, restores any stored prediction from
 * preferences, and starts a timer that reloads the data through getMatchDetail and getPrediction,
 * which call AppController's API service. getMatchDetail chooses between the score layout and the
 * error layout from the result and hands successful data to populateData. A team tap calls
 * submitPrediction, which stores the server's match and team ids. init and later "start" refreshes
 * read those ids back to keep voting locked, and onDestroy stops the timer.
 */
package com.belnebex.live.line.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.live.line.AppController;
import com.belnebex.live.line.R;
import com.belnebex.live.line.models.MatchScore.MatchData;
import com.belnebex.live.line.models.MatchScore.MatchResponse;
import com.belnebex.live.line.models.MatchScore.MatchScore;
import com.belnebex.live.line.models.Schedule.ScheduleData;
import com.belnebex.live.line.models.Vote.GetVotes;
import com.belnebex.live.line.models.Vote.VoteResponse;
import com.belnebex.live.line.utils.Util;
import com.belnebex.live.line.utils.Utilities;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own swipe-refresh listener and as the click listener of both team buttons and the
 * live-stream button, so the views call onRefresh and onClick directly.
 */
public class MatchDetail extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private Toolbar tbMatchDetail;
    private SwipeRefreshLayout srlMatchScore;

    private ImageView ivError, tvPredict1, tvPredict2;
    private TextView tvError, tvSubError, tvLiveStream, tvTeam2Name, tvPredictTeam1, tvPredictTeam2, tvBowlerWk,
            tvTeam2Over, tvTeam2Score, tvBatsman2SR, tvBatsman2Score, tvBatsman2, tvTarget, tvBowlerRun, tvBowlerOver,
            tvBowler, tvBatsman1SR, tvBatsman1Score, tvBatsman1, tvTeam1Score, tvTeam1Name, tvMatch, tvTeam1Over, tvTeam1Perdict, tvTeam2Perdict, tvPredictor;
    private ProgressBar pbTeam1, pbTeam2;

    private LinearLayout llMatchScore, llError, llLiveStreaming;
    private FrameLayout llTeam1, llTeam2;

    /**
     * Markers for the side the user chose; pbTeam1 and pbTeam2 spin while a vote request is
     * pending, and all four start hidden.
     */
    private View vPredict1, vPredict2;

    private ImageView ivTeam1, ivTeam2;

    /**
     * Match handed in by the caller and set only in init; its id keys every API call and the
     * stored prediction, and its team names and images fill the header.
     */
    private ScheduleData match;
    /**
     * Batsman and bowler figures, replaced by matchData.getScore() each time populateData runs;
     * the object created in init is only a starting value.
     */
    private MatchScore score;
    /**
     * Latest server data for the match, replaced on each successful score response; until the
     * first one arrives it is the blank object made in init.
     */
    private MatchData matchData;

    private boolean isRefresh = true;


    /**
     * team1 and team2 hold the short names from the intent used as score labels; teamID and
     * matchID are the stored prediction, read once in init.
     */
    private String team1, team2, teamID, matchID;

    private InterstitialAd mInterstitialAd;

    /**
     * Created in init and cancelled in onDestroy.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);

        init();
    }

    /**
     * Binds the views and sets the starting enabled state of the buttons before any network
     * result, then starts loading. The intent extra must be read before the status checks that
     * depend on it.
     */
    private void init() {

        tbMatchDetail = findViewById(R.id.tbMatchDetail);
        tbMatchDetail.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvPredictor = findViewById(R.id.tvPredictor);
        vPredict1 = findViewById(R.id.vPredict1);
        vPredict2 = findViewById(R.id.vPredict2);
        pbTeam1 = findViewById(R.id.pbTeam1);
        pbTeam2 = findViewById(R.id.pbTeam2);

        vPredict1.setVisibility(View.GONE);
        vPredict2.setVisibility(View.GONE);
        pbTeam1.setVisibility(View.GONE);
        pbTeam2.setVisibility(View.GONE);

        // Last prediction saved by submitPrediction. Only one match's vote is kept under these
        // keys, so voting on another match replaces both values.
        teamID = Utilities.getInstance(getApplicationContext()).
                getStringPreferences("teamID");
        matchID = Utilities.getInstance(getApplicationContext()).
                getStringPreferences("matchID");

        score = new MatchScore();
        matchData = new MatchData();

        llTeam1 = findViewById(R.id.llTeam1);
        llTeam2 = findViewById(R.id.llTeam2);
        llLiveStreaming = findViewById(R.id.llLiveStreaming);

        llTeam1.setOnClickListener(this);
        llTeam2.setOnClickListener(this);
        llLiveStreaming.setOnClickListener(this);

        tvTeam1Perdict = findViewById(R.id.tvTeam1Perdict);
        tvTeam2Perdict = findViewById(R.id.tvTeam2Perdict);
        tvLiveStream = findViewById(R.id.tvLiveStream);

        // The caller must put a ScheduleData under "name"; without it match is null and the status
        // check below throws.
        match = (ScheduleData) getIntent().getSerializableExtra("name");

        // An ended match takes no votes and offers no stream, whatever prediction was stored.
        if (match.getStatus().equals("end")) {
            tvLiveStream.setText("Live Stream " + "Ended");
            llLiveStreaming.setEnabled(false);
            llTeam1.setEnabled(false);
            llTeam2.setEnabled(false);
        } else {
            // A stored prediction counts only when it is for this match and names a team. Example:
            // if the stored matchID equals this match's id and teamID equals team_1's id, both
            // buttons are disabled, vPredict1 shows, and the line reads "You have predicted" plus
            // team 1's name. Any other team id falls to the team 2 branch.
            if (!matchID.isEmpty() && matchID.equals(match.getId()) && !teamID.isEmpty()) {
                llTeam1.setEnabled(false);
                llTeam2.setEnabled(false);

                if (teamID.equals(match.getTeam_1().getId())) {
                    tvPredictor.setText("You have predicted " + match.getTeam_1().getName());
                    vPredict1.setVisibility(View.VISIBLE);
                } else {
                    tvPredictor.setText("You have predicted " + match.getTeam_2().getName());
                    vPredict2.setVisibility(View.VISIBLE);
                }
                tvPredictor.setTextColor(getResources().getColor(R.color.red));
            }
        }

        srlMatchScore = findViewById(R.id.srlMatchScore);
        // The spinner stays on until the first score response, or the offline check, turns it off.
        srlMatchScore.setRefreshing(true);
        srlMatchScore.setOnRefreshListener(this);

        tvPredict1 = findViewById(R.id.tvPredict1);
        tvPredict2 = findViewById(R.id.tvPredict2);

        team1 = match.getTeam_1().getShort_name();
        team2 = match.getTeam_2().getShort_name();

        llMatchScore = findViewById(R.id.llMatchScore);
        llError = findViewById(R.id.llError);

        // Both stay hidden until getMatchDetail picks one of them.
        llMatchScore.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);

        ivError = findViewById(R.id.ivError);
        tvError = findViewById(R.id.tvError);
        tvSubError = findViewById(R.id.tvSubError);

        tvMatch = findViewById(R.id.tvMatch);

        ivTeam1 = findViewById(R.id.ivTeam1);
        tvTeam1Name = findViewById(R.id.tvTeam1Name);
        tvTeam1Score = findViewById(R.id.tvTeam1Score);
        tvTeam1Over = findViewById(R.id.tvTeam1Over);

        ivTeam2 = findViewById(R.id.ivTeam2);
        tvTeam2Score = findViewById(R.id.tvTeam2Score);
        tvTeam2Over = findViewById(R.id.tvTeam2Over);
        tvTeam2Name = findViewById(R.id.tvTeam2Name);

        tvTarget = findViewById(R.id.tvTarget);

        tvBatsman1 = findViewById(R.id.tvBatsman1);
        tvBatsman1Score = findViewById(R.id.tvBatsman1Score);
        tvBatsman1SR = findViewById(R.id.tvBatsman1SR);

        tvBatsman2 = findViewById(R.id.tvBatsman2);
        tvBatsman2Score = findViewById(R.id.tvBatsman2Score);
        tvBatsman2SR = findViewById(R.id.tvBatsman2SR);

        tvBowler = findViewById(R.id.tvBowler);
        tvBowlerOver = findViewById(R.id.tvBowlerOver);
        tvBowlerRun = findViewById(R.id.tvBowlerRun);
        tvBowlerWk = findViewById(R.id.tvBowlerWk);

        tvPredictTeam1 = findViewById(R.id.tvPredictTeam1);
        tvPredictTeam2 = findViewById(R.id.tvPredictTeam2);

        getMatchDetail();
        getPrediction();

        // Reload score and votes every 15 seconds, on the main thread as the views need, until
        // the screen is destroyed
        timer = new Timer();
        // With a delay of 0, the first timed reload follows the direct calls above at once; after
        // that it repeats every 15000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getMatchDetail();
                        getPrediction();
                    }
                });
            }
        }, 0, 15 * 1000);
    }

    @Override
    protected void onDestroy() {
        // Without this the timer thread would keep posting reloads to a finished activity.
        timer.cancel();
        super.onDestroy();
    }


    /**
     * Fills the header from match and the score views from matchData. It runs only from
     * getMatchDetail's onResponse, inside its try. A missing field here, such as a null score
     * object, therefore throws into that catch and the screen switches to "Couldn't fetch match
     * data".
     */
    private void populateData() {

        tvMatch.setText(match.getTeam_1().getName() + " vs " + match.getTeam_2().getName());

        if (match.getStatus().equals("pending"))
            tvTarget.setText(match.getMatch_date() + " - " + match.getMatch_time());
        else if (match.getStatus().equals("start"))
        {
            tvTarget.setText(match.getToss_winner());
        }
        else {
            tvTarget.setText(match.getResult());
        }

        String img1 = "" + match.getTeam_1().getImage();
        String img2 = "" + match.getTeam_2().getImage();
        // Picasso throws on an empty path, while null only sets the placeholder.
        if (img1.isEmpty()) img1 = null;
        if (img2.isEmpty()) img2 = null;

        // The same two images load into the header and into the two prediction buttons, with a
        // stock team picture as placeholder and on error.
        Picasso.get()
                .load(img1)
                .fit()
                .centerCrop()
                .error(R.drawable.rendom_team)
                .placeholder(R.drawable.rendom_team)
                .into(ivTeam1);
        Picasso.get()
                .load(img2)
                .fit()
                .centerCrop()
                .error(R.drawable.rendom_team)
                .placeholder(R.drawable.rendom_team)
                .into(ivTeam2);

        Picasso.get()
                .load(img1)
                .fit()
                .centerCrop()
                .error(R.drawable.rendom_team)
                .placeholder(R.drawable.rendom_team)
                .into(tvPredict1);
        Picasso.get()
                .load(img2)
                .fit()
                .centerCrop()
                .error(R.drawable.rendom_team)
                .placeholder(R.drawable.rendom_team)
                .into(tvPredict2);

        // The prediction labels use the server's full team names, while the score labels use the
        // short names taken from the intent.
        tvPredictTeam1.setText(matchData.getTeam_1().getName());
        tvPredictTeam2.setText(matchData.getTeam_2().getName());

        tvTeam1Name.setText(team1);

        tvTeam2Name.setText(team2);

        tvTeam1Score.setText(matchData.getTeam_1_score());
        tvTeam1Over.setText(matchData.getOvers());

        tvTeam2Score.setText(matchData.getTeam_2_score());
        tvTeam2Over.setText(matchData.getTeam_2_overs());

        // Taken fresh on every response so that the batsman and bowler lines always show the
        // newest figures.
        score = matchData.getScore();
        tvBatsman1.setText(score.getBatsman_1());
        tvBatsman1Score.setText(score.getBatsman_1_runs());
        tvBatsman1SR.setText(score.getBatsman_1_strike_rate());
        tvBatsman2.setText(score.getBatsman_2());
        tvBatsman2Score.setText(score.getBatsman_2_runs());
        tvBatsman2SR.setText(score.getBatsman_2_strike_rate());
        tvBowler.setText(score.getBowler());
        tvBowlerOver.setText(score.getBowler_over());
        tvBowlerRun.setText(score.getBowler_runs());
        tvBowlerWk.setText(score.getBowler_wickets());

        // Server status wins here: "pending" shows the date and time, "start" the toss winner, and
        // any other status the result text.
        if (matchData.getStatus().equals("pending"))
            tvTarget.setText(matchData.getMatch_date() + " - " + matchData.getMatch_time());
        else if (matchData.getStatus().equals("start"))
            tvTarget.setText(matchData.getToss_winner());
        else
            tvTarget.setText(matchData.getResult());
    }

    /**
     * Checks connectivity first so that no request is sent offline; otherwise it fetches the score
     * for this match and picks a layout from the outcome. Every path, offline, response or
     * failure, turns off the swipe spinner.
     */
    private void getMatchDetail() {
        if (!Util.isConnectingToInternet(getApplicationContext())) {

            srlMatchScore.setRefreshing(false);

            llError.setVisibility(View.VISIBLE);
            llMatchScore.setVisibility(View.GONE);

            Picasso.get().load(R.drawable.ic_action_error_grey)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.ic_action_error_grey)
                    .placeholder(R.drawable.ic_action_error_grey)
                    .into(ivError);

            tvError.setText("No Internet Connection");
            tvSubError.setText("Make sure your device is connected to internet");
        } else {
            // Retrofit delivers these callbacks on the main thread, so the views are changed
            // directly.
            AppController.getApiService().getMatchScore(match.getId()).enqueue(new Callback<MatchResponse>() {
                @Override
                public void onResponse(Call<MatchResponse> call, Response<MatchResponse> response) {

                    srlMatchScore.setRefreshing(false);

                    // A null body, as on an HTTP error status, throws at isStatus() and lands in
                    // the catch below, which shows the fetch error.
                    try {
                        if (response.body().isStatus()) {
                            matchData = response.body().getData();

                            // "start" enables streaming on every refresh while the match is live,
                            // and both team buttons unless a prediction for this match is stored.
                            if (response.body().getData().getStatus().equals("start")) {
                                // Read from preferences on every response rather than from the
                                // field, so a vote made on this screen counts. Unlike init, only
                                // the match id is compared here.
                                boolean predicted = match.getId().equals(Utilities.getInstance(getApplicationContext()).
                                        getStringPreferences("matchID"));
                                llError.setVisibility(View.GONE);
                                llMatchScore.setVisibility(View.VISIBLE);
                                tvLiveStream.setText("Live Stream");
                                llLiveStreaming.setEnabled(true);
                                llTeam1.setEnabled(!predicted);
                                llTeam2.setEnabled(!predicted);
                            } else if (response.body().getData().getStatus().equals("end")) {
                                llError.setVisibility(View.GONE);
                                llMatchScore.setVisibility(View.VISIBLE);
                                tvPredictor.setVisibility(View.GONE);
                                tvLiveStream.setText("Live Stream " + "Ended");
                                llLiveStreaming.setEnabled(false);
                                llTeam1.setEnabled(false);
                                llTeam2.setEnabled(false);
                            } else {
                                llError.setVisibility(View.VISIBLE);
                                llMatchScore.setVisibility(View.GONE);
                                Picasso.get().load(R.drawable.rendom_team)
                                        .fit()
                                        .centerCrop()
                                        .error(R.drawable.rendom_team)
                                        .placeholder(R.drawable.rendom_team)
                                        .into(ivError);
                                tvError.setText("Match not started yet");
                                tvSubError.setText("Stay tuned");
                            }
                            populateData();
                        } else {
                            llError.setVisibility(View.VISIBLE);
                            llMatchScore.setVisibility(View.GONE);
                            Picasso.get().load(R.drawable.rendom_team)
                                    .fit()
                                    .centerCrop()
                                    .error(R.drawable.rendom_team)
                                    .placeholder(R.drawable.rendom_team)
                                    .into(ivError);
                            tvError.setText("Couldn't fetch match data");
                            tvSubError.setText("Swipe down to refresh");
                        }
                    } catch (Exception e) {
                        llError.setVisibility(View.VISIBLE);
                        llMatchScore.setVisibility(View.GONE);
                        Picasso.get().load(R.drawable.rendom_team)
                                .fit()
                                .centerCrop()
                                .error(R.drawable.rendom_team)
                                .placeholder(R.drawable.rendom_team)
                                .into(ivError);
                        tvError.setText("Couldn't fetch match data");
                        tvSubError.setText("Swipe down to refresh");
                    }
                }

                @Override
                public void onFailure(Call<MatchResponse> call, Throwable t) {
                    srlMatchScore.setRefreshing(false);
                    llError.setVisibility(View.VISIBLE);
                    llMatchScore.setVisibility(View.GONE);
                    Picasso.get().load(R.drawable.ic_action_error_grey)
                            .fit()
                            .centerCrop()
                            .error(R.drawable.ic_action_error_grey)
                            .placeholder(R.drawable.ic_action_error_grey)
                            .into(ivError);
                    tvError.setText("Something Went Wrong");
                    tvSubError.setText("Swipe down to refresh");
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        srlMatchScore.setRefreshing(true);
        getMatchDetail();
        getPrediction();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTeam1:
                llTeam1.setEnabled(false);
                llTeam2.setEnabled(false);
                pbTeam1.setVisibility(View.VISIBLE);
                vPredict1.setVisibility(View.VISIBLE);
                submitPrediction(match.getTeam_1().getId());
                break;

            case R.id.llTeam2:
                llTeam1.setEnabled(false);
                llTeam2.setEnabled(false);
                pbTeam2.setVisibility(View.VISIBLE);
                vPredict2.setVisibility(View.VISIBLE);
                submitPrediction(match.getTeam_2().getId());
                break;

            case R.id.llLiveStreaming:
                // LiveStreaming gets only the match id, under the same "name" key that this screen
                // reads its ScheduleData from.
                startActivity(new Intent(this, LiveStreaming.class).putExtra("name", match.getId()));
                break;
        }
    }

    /**
     * Fetches the vote percentages for this match. Failures and bad bodies are ignored, so the
     * last shown percentages stay until a later reload succeeds.
     */
    private void getPrediction() {
        AppController.getApiService().getVote(match.getId()).enqueue(new Callback<GetVotes>() {
            @Override
            public void onResponse(Call<GetVotes> call, Response<GetVotes> response) {
                try {
                    if (response.body().isStatus()) {
                        // The server value is shown with a percent sign added; for example, 60 for
                        // team_1 shows as "60%".
                        tvTeam1Perdict.setText(response.body().getTeam_1() + "%");
                        tvTeam2Perdict.setText(response.body().getTeam_2() + "%");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<GetVotes> call, Throwable t) {

            }
        });
    }

    /**
     * Sends a vote for the given team id on this match. On success the server's returned match and
     * team ids are stored, and init and getMatchDetail read them to keep voting locked.
     */
    private void submitPrediction(String id) {
        if (!Util.isConnectingToInternet(getApplicationContext())) {
            // Nothing was sent, so the tap is undone.
            pbTeam1.setVisibility(View.GONE);
            vPredict1.setVisibility(View.GONE);
            pbTeam2.setVisibility(View.GONE);
            vPredict2.setVisibility(View.GONE);
            llTeam1.setEnabled(true);
            llTeam2.setEnabled(true);
            Util.showToastMsg(getApplicationContext(), "No Internet Connection");
        } else {
            AppController.getApiService().postVote(match.getId(), id).enqueue(new Callback<VoteResponse>() {
                @Override
                public void onResponse(Call<VoteResponse> call, Response<VoteResponse> response) {
                    try {
                        if (response.body().isStatus()) {
                            // The stored values come from the response, not from the tap, so the
                            // marker follows what the server recorded.
                            Utilities.getInstance(getApplicationContext()).
                                    saveStringPreferences("matchID", response.body().getVoteData().getMatch_id());
                            Utilities.getInstance(getApplicationContext()).
                                    saveStringPreferences("teamID", response.body().getVoteData().getTeam_id());

                            // Compared against matchData from the last score response to choose
                            // which marker stays. If the id equals neither team, the spinners and
                            // markers are left as they were.
                            if (response.body().getVoteData().getTeam_id().equals(matchData.getTeam_1().getId())) {
                                pbTeam1.setVisibility(View.GONE);
                                vPredict1.setVisibility(View.VISIBLE);
                                pbTeam2.setVisibility(View.GONE);
                                vPredict2.setVisibility(View.GONE);
                                tvPredictor.setText("You have predicted " + match.getTeam_1().getName());
                            } else if (response.body().getVoteData().getTeam_id().equals(matchData.getTeam_2().getId())) {
                                pbTeam1.setVisibility(View.GONE);
                                vPredict1.setVisibility(View.GONE);
                                pbTeam2.setVisibility(View.GONE);
                                vPredict2.setVisibility(View.VISIBLE);
                                tvPredictor.setText("You have predicted " + match.getTeam_2().getName());
                            }
                            tvPredictor.setTextColor(getResources().getColor(R.color.red));
                        } else {
                            // The markers are cleared but the team buttons stay disabled. When
                            // nothing was stored for this match, the next "start" refresh
                            // re-enables them because predicted is false.
                            pbTeam1.setVisibility(View.GONE);
                            vPredict1.setVisibility(View.GONE);
                            pbTeam2.setVisibility(View.GONE);
                            vPredict2.setVisibility(View.GONE);
                            Util.showToastMsg(getApplicationContext(), "Cannot submit prediction, try later");
                        }
                    } catch (Exception e) {
                        pbTeam1.setVisibility(View.GONE);
                        vPredict1.setVisibility(View.GONE);
                        pbTeam2.setVisibility(View.GONE);
                        vPredict2.setVisibility(View.GONE);
                        Util.showToastMsg(getApplicationContext(), "Cannot submit prediction, try later");
                    }
                }

                @Override
                public void onFailure(Call<VoteResponse> call, Throwable t) {
                    // Same reset as a rejected vote: spinners and markers are cleared, the buttons
                    // wait for the next "start" refresh, and a toast reports the failure.
                    pbTeam1.setVisibility(View.GONE);
                    vPredict1.setVisibility(View.GONE);
                    pbTeam2.setVisibility(View.GONE);
                    vPredict2.setVisibility(View.GONE);
                    Util.showToastMsg(getApplicationContext(), "Cannot submit prediction, try later");
                }
            });
        }
    }
}
