/*
 * Maps one match record from JSON through Gson. Each field's @SerializedName gives the exact key
 * it reads and writes, so a Java field can be renamed safely only if its annotation is left
 * unchanged. Most values, including dates, times, scores and rates, stay as raw strings and are
 * never parsed. The two teams and the score are nested TeamsData and MatchScore objects, each
 * filled from its own JSON object. Fields are public and also have plain getters and setters, none
 * of which check or convert what they store.
 */
package com.belnebex.live.line.models.MatchScore;

import com.belnebex.live.line.models.Teams.TeamsData;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills instances by setting the fields directly, not by calling the setters, so logic added
 * to a setter would not run during parsing. A key that is absent from the JSON leaves its field
 * null.
 */
public class MatchData {
    @SerializedName("id")
    public  String   id;
    @SerializedName("tournament_id")
    public  String   tournament_id;
    @SerializedName("season_id")
    public  String   season_id;
    @SerializedName("team_id_1")
    public  String   team_id_1;
    @SerializedName("team_id_2")
    public  String   team_id_2;
    /**
     * Date and time arrive as separate strings and are stored as given, so any code that sorts or
     * compares matches must parse them itself.
     */
    @SerializedName("match_date")
    public  String   match_date;
    @SerializedName("match_time")
    public  String   match_time;
    @SerializedName("match_venue")
    public  String   match_venue;
    @SerializedName("toss_winner")
    public  String   toss_winner;
    @SerializedName("status")
    public  String   status;
    @SerializedName("result")
    public  String   result;
    /**
     * Scores are kept as text, so whatever format the JSON sends survives unchanged; a numeric
     * type here would make Gson fail on non-numeric text.
     */
    @SerializedName("team_1_score")
    public  String   team_1_score;
    @SerializedName("team_2_score")
    public  String   team_2_score;
    /**
     * The rate keys differ between the teams: team 1 has only "team_1_rr", while team 2 has
     * "team_2_crr", "team_2_rrr" and its own "team_2_overs". Each key must match the JSON exactly,
     * or the field stays null.
     */
    @SerializedName("team_1_rr")
    public  String   team_1_rr;
    @SerializedName("team_2_crr")
    public  String   team_2_crr;
    @SerializedName("team_2_rrr")
    public  String   team_2_rrr;
    @SerializedName("team_2_overs")
    public  String   team_2_overs;
    @SerializedName("overs")
    public  String   overs;
    @SerializedName("created_at")
    public  String   created_at;
    @SerializedName("updated_at")
    public  String   updated_at;
    /**
     * The nested objects are null when the JSON omits the key or sends null, so callers must check
     * them before reading any team or score member.
     */
    @SerializedName("team_1")
    public TeamsData team_1;
    @SerializedName("team_2")
    public TeamsData team_2;
    @SerializedName("score")
    public MatchScore score;

    /**
     * Accessors keep the fields' snake_case suffixes, and code that uses getters sees the same
     * value as code that reads the public fields.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeam_2_overs() {
        return team_2_overs;
    }

    public void setTeam_2_overs(String team_2_overs) {
        this.team_2_overs = team_2_overs;
    }

    public String getTournament_id() {
        return tournament_id;
    }

    public void setTournament_id(String tournament_id) {
        this.tournament_id = tournament_id;
    }

    public String getSeason_id() {
        return season_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public String getTeam_id_1() {
        return team_id_1;
    }

    public void setTeam_id_1(String team_id_1) {
        this.team_id_1 = team_id_1;
    }

    public String getTeam_id_2() {
        return team_id_2;
    }

    public void setTeam_id_2(String team_id_2) {
        this.team_id_2 = team_id_2;
    }

    public String getMatch_date() {
        return match_date;
    }

    public void setMatch_date(String match_date) {
        this.match_date = match_date;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getMatch_venue() {
        return match_venue;
    }

    public void setMatch_venue(String match_venue) {
        this.match_venue = match_venue;
    }

    public String getToss_winner() {
        return toss_winner;
    }

    public void setToss_winner(String toss_winner) {
        this.toss_winner = toss_winner;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTeam_1_score() {
        return team_1_score;
    }

    public void setTeam_1_score(String team_1_score) {
        this.team_1_score = team_1_score;
    }

    public String getTeam_2_score() {
        return team_2_score;
    }

    public void setTeam_2_score(String team_2_score) {
        this.team_2_score = team_2_score;
    }

    public String getTeam_1_rr() {
        return team_1_rr;
    }

    public void setTeam_1_rr(String team_1_rr) {
        this.team_1_rr = team_1_rr;
    }

    public String getTeam_2_crr() {
        return team_2_crr;
    }

    public void setTeam_2_crr(String team_2_crr) {
        this.team_2_crr = team_2_crr;
    }

    public String getTeam_2_rrr() {
        return team_2_rrr;
    }

    public void setTeam_2_rrr(String team_2_rrr) {
        this.team_2_rrr = team_2_rrr;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public TeamsData getTeam_1() {
        return team_1;
    }

    public void setTeam_1(TeamsData team_1) {
        this.team_1 = team_1;
    }

    public TeamsData getTeam_2() {
        return team_2;
    }

    public void setTeam_2(TeamsData team_2) {
        this.team_2 = team_2;
    }

    public MatchScore getScore() {
        return score;
    }

    public void setScore(MatchScore score) {
        this.score = score;
    }
}
