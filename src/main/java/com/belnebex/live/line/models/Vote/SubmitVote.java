/*
 * Holds a match id and a team id for a vote. Only the default constructor exists, so both values
 * are null until their setters are called.
 */
package com.belnebex.live.line.models.Vote;

public class SubmitVote {


    private String matchId;
    private String teamID;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }
}
