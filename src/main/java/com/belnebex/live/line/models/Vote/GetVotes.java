package com.belnebex.live.line.models.Vote;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to ApiService.getVote(matchId): each team's share of the votes, in whole percent.
 */
public class GetVotes {

    @SerializedName("status")
    public boolean status;
    /**
     * Each team's share, shown with a percent sign: one vote for team 1 against two for team 2
     * shows as 33% and 67%.
     */
    @SerializedName("team_1")
    public String team_1;
    @SerializedName("team_2")
    public String team_2;

    public boolean isStatus() {
        return status;
    }

    public String getTeam_1() {
        return team_1;
    }

    public String getTeam_2() {
        return team_2;
    }
}
