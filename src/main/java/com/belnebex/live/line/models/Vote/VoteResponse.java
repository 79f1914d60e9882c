/*
 * The accessor for data is getVoteData, not getData as in the other answers. An absent data key
 * reads as null.
 */
package com.belnebex.live.line.models.Vote;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to ApiService.postVote(matchId, teamId).
 */
public class VoteResponse {

    @SerializedName("status")
    public boolean status;
    @SerializedName("data")
    public VoteData data;

    public boolean isStatus() {
        return status;
    }

    public VoteData getVoteData() {
        return data;
    }
}
