/*
 * Gson fills both fields from the keys status and data; a missing key leaves the default, false or
 * null.
 */
package com.belnebex.live.line.models.MatchScore;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to ApiService.getMatchScore(matchId).
 */
public class MatchResponse {

    @SerializedName("status")
    public boolean status;
    @SerializedName("data")
    public MatchData data;

    public boolean isStatus() {
        return status;
    }

    public MatchData getData() {
        return data;
    }
}
