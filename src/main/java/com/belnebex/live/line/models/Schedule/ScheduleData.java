/*
 * Gson builds each match from the JSON and nests a TeamsData for each side. The fields are public,
 * so Gson, callers and tests can set them directly, as MatchDetailTest does when it changes the
 * id.
 */
package com.belnebex.live.line.models.Schedule;

import com.belnebex.live.line.models.Teams.TeamsData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One match of the schedule, with both teams. Serializable, since MatchDetail receives it as an
 * intent extra. Status is "pending", "start" or "end".
 */
public class ScheduleData implements Serializable {

    /**
     * Compared as text, for example "2", wherever a match is looked up.
     */
    @SerializedName("id")
    public String id;
    /**
     * Both nested teams have to be Serializable as well, or writing this object into an intent
     * fails; TeamsData is.
     */
    @SerializedName("team_1")
    public TeamsData team_1;
    @SerializedName("team_2")
    public TeamsData team_2;
    /**
     * Date and time stay separate strings, for example "19:00" for the time. A screen that shows
     * both joins them itself, as in "date - time".
     */
    @SerializedName("match_date")
    public String match_date;
    @SerializedName("match_time")
    public String match_time;
    @SerializedName("match_venue")
    public String match_venue;
    @SerializedName("toss_winner")
    public String toss_winner;
    @SerializedName("status")
    public String status;
    @SerializedName("result")
    public String result;

    public String getId() {
        return id;
    }

    public TeamsData getTeam_1() {
        return team_1;
    }

    public TeamsData getTeam_2() {
        return team_2;
    }

    public String getMatch_date() {
        return match_date;
    }

    public String getMatch_time() {
        return match_time;
    }

    public String getMatch_venue() {
        return match_venue;
    }

    public String getToss_winner() {
        return toss_winner;
    }

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
