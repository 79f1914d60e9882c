/*
 * Gson fills each field from the snake_case JSON key of the same name. Every value is kept as
 * text, counts and run rate alike, so a caller that needs arithmetic must parse it first.
 */
package com.belnebex.live.line.models.PointTable;

import com.google.gson.annotations.SerializedName;

/**
 * One team's row of the points table.
 */
public class PointsData {

    @SerializedName("team_name")
    public String team_name;
    @SerializedName("match_played")
    public String match_played;
    @SerializedName("match_win")
    public String match_win;
    @SerializedName("match_loss")
    public String match_loss;
    @SerializedName("draw")
    public String draw;
    /**
     * Kept exactly as the server sent it, so no rounding or formatting happens in this class.
     */
    @SerializedName("run_rate")
    public String run_rate;

    public String getTeam_name() {
        return team_name;
    }

    public String getMatch_played() {
        return match_played;
    }

    public String getMatch_win() {
        return match_win;
    }

    public String getMatch_loss() {
        return match_loss;
    }

    public String getDraw() {
        return draw;
    }

    public String getRun_rate() {
        return run_rate;
    }
}
