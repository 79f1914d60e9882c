/*
 * Gson fills both ids as text from the keys match_id and team_id, the same form in which postVote
 * sends them.
 */
package com.belnebex.live.line.models.Vote;

import com.google.gson.annotations.SerializedName;

/**
 * The vote that the server recorded.
 */
public class VoteData {

    @SerializedName("match_id")
    public String match_id;
    @SerializedName("team_id")
    public String team_id;

    public String getMatch_id() {
        return match_id;
    }

    public String getTeam_id() {
        return team_id;
    }
}
