/*
 * Declares each server endpoint as a Retrofit method that returns an unstarted Call. The screens
 * run these calls with enqueue and the tests run them with execute, and Gson turns each JSON body
 * into the matching response model. Every path is relative, so it resolves against the base URL
 * the Retrofit instance was built with.
 */
package com.belnebex.live.line;

import com.belnebex.live.line.models.LiveStreaming.StreamingResponse;
import com.belnebex.live.line.models.MatchScore.MatchResponse;
import com.belnebex.live.line.models.PointTable.PointResponse;
import com.belnebex.live.line.models.Schedule.ScheduleResponse;
import com.belnebex.live.line.models.Stadiums.StadiumResponse;
import com.belnebex.live.line.models.TeamPlayers.PlayerResponse;
import com.belnebex.live.line.models.Teams.TeamsResponse;
import com.belnebex.live.line.models.Vote.GetVotes;
import com.belnebex.live.line.models.Vote.VoteResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The calls the screens make to the API server. Every answer carries a status flag and its data.
 */
public interface ApiService {

    @GET("teams")
    Call<TeamsResponse> getTeams();

    /**
     * The id is sent as the query parameter team_id, so teamId "4" becomes team_id=4 on the
     * players request.
     */
    @GET("players")
    Call<PlayerResponse> getTeamPlayer(@Query("team_id") String teamId);

    @GET("points_table")
    Call<PointResponse> getPointsTable();

    @GET("stadiums")
    Call<StadiumResponse> getStadiums();

    @GET("today_matches")
    Call<ScheduleResponse> getTodayMatches();

    @GET("schedule")
    Call<ScheduleResponse> getSchedule();

    /**
     * The score, votes and streams requests all key the match by the same query name, match_id.
     */
    @GET("match_score")
    Call<MatchResponse> getMatchScore(@Query("match_id") String matchId);

    @GET("votes")
    Call<GetVotes> getVote(@Query("match_id") String matchId);

    @FormUrlEncoded
    @POST("vote")
    Call<VoteResponse> postVote(@Field("match_id") String matchId, @Field("team_id") String teamId);

    @GET("streams")
    Call<StreamingResponse> getStreams(@Query("match_id") String matchId);
}
