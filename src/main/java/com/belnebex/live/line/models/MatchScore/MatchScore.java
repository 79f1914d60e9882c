/*
 * Holds score detail for one match as parsed by Gson: two batsmen, each with runs, balls, fours,
 * sixes and strike rate, and one bowler with overs, maidens, runs, wickets and economy. Every
 * value, counts included, is a String taken straight from the JSON key named in its
 * @SerializedName. Nothing is computed, converted or checked here.
 */
package com.belnebex.live.line.models.MatchScore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and forms serialized before the change will no longer
 * read back.
 */
public class MatchScore implements Serializable {

    @SerializedName("id")
    public  String  id;
    /**
     * Holds the JSON "match_id" value. Nothing in this class compares it with a MatchData id, so
     * matching a score to its match depends on the data supplied.
     */
    @SerializedName("match_id")
    public  String  match_id;
    /**
     * Batsman fields come in parallel sets with suffixes _1 and _2. A change to one set, such as a
     * new stat, needs the matching field, key and accessors in the other set, or the two will no
     * longer line up.
     */
    @SerializedName("batsman_1")
    public  String  batsman_1;
    @SerializedName("batsman_2")
    public  String  batsman_2;
    @SerializedName("batsman_1_runs")
    public  String  batsman_1_runs;
    @SerializedName("batsman_1_balls")
    public  String  batsman_1_balls;
    @SerializedName("batsman_1_fours")
    public  String  batsman_1_fours;
    @SerializedName("batsman_1_sixes")
    public  String  batsman_1_sixes;
    /**
     * Strike rate is stored as sent and is not derived from runs and balls here, so it can
     * disagree with those two fields if the JSON does. Deriving it would require parsing both
     * strings and handling zero balls.
     */
    @SerializedName("batsman_1_strike_rate")
    public  String  batsman_1_strike_rate;
    @SerializedName("batsman_2_runs")
    public  String  batsman_2_runs;
    @SerializedName("batsman_2_balls")
    public  String  batsman_2_balls;
    @SerializedName("batsman_2_fours")
    public  String  batsman_2_fours;
    @SerializedName("batsman_2_sixes")
    public  String  batsman_2_sixes;
    @SerializedName("batsman_2_strike_rate")
    public  String  batsman_2_strike_rate;
    /**
     * Bowler stats form a single set; bowler_over is text, so whatever form the JSON uses for
     * overs is kept as is.
     */
    @SerializedName("bowler")
    public  String  bowler;
    @SerializedName("bowler_over")
    public  String  bowler_over;
    @SerializedName("bowler_maiden")
    public  String  bowler_maiden;
    @SerializedName("bowler_runs")
    public  String  bowler_runs;
    @SerializedName("bowler_wickets")
    public  String  bowler_wickets;
    /**
     * Like strike rate, economy is passed through and not recomputed from overs and runs.
     */
    @SerializedName("bowler_economy")
    public  String  bowler_economy;
    /**
     * Timestamps are unparsed strings, so callers must parse them before comparing.
     */
    @SerializedName("created_at")
    public  String  created_at;
    @SerializedName("updated_at")
    public  String  updated_at;

    /**
     * These accessors only read and write the public fields, and Gson bypasses them when parsing.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getBatsman_1() {
        return batsman_1;
    }

    public void setBatsman_1(String batsman_1) {
        this.batsman_1 = batsman_1;
    }

    public String getBatsman_2() {
        return batsman_2;
    }

    public void setBatsman_2(String batsman_2) {
        this.batsman_2 = batsman_2;
    }

    public String getBatsman_1_runs() {
        return batsman_1_runs;
    }

    public void setBatsman_1_runs(String batsman_1_runs) {
        this.batsman_1_runs = batsman_1_runs;
    }

    public String getBatsman_1_balls() {
        return batsman_1_balls;
    }

    public void setBatsman_1_balls(String batsman_1_balls) {
        this.batsman_1_balls = batsman_1_balls;
    }

    public String getBatsman_1_fours() {
        return batsman_1_fours;
    }

    public void setBatsman_1_fours(String batsman_1_fours) {
        this.batsman_1_fours = batsman_1_fours;
    }

    public String getBatsman_1_sixes() {
        return batsman_1_sixes;
    }

    public void setBatsman_1_sixes(String batsman_1_sixes) {
        this.batsman_1_sixes = batsman_1_sixes;
    }

    public String getBatsman_1_strike_rate() {
        return batsman_1_strike_rate;
    }

    public void setBatsman_1_strike_rate(String batsman_1_strike_rate) {
        this.batsman_1_strike_rate = batsman_1_strike_rate;
    }

    public String getBatsman_2_runs() {
        return batsman_2_runs;
    }

    public void setBatsman_2_runs(String batsman_2_runs) {
        this.batsman_2_runs = batsman_2_runs;
    }

    public String getBatsman_2_balls() {
        return batsman_2_balls;
    }

    public void setBatsman_2_balls(String batsman_2_balls) {
        this.batsman_2_balls = batsman_2_balls;
    }

    public String getBatsman_2_fours() {
        return batsman_2_fours;
    }

    public void setBatsman_2_fours(String batsman_2_fours) {
        this.batsman_2_fours = batsman_2_fours;
    }

    public String getBatsman_2_sixes() {
        return batsman_2_sixes;
    }

    public void setBatsman_2_sixes(String batsman_2_sixes) {
        this.batsman_2_sixes = batsman_2_sixes;
    }

    public String getBatsman_2_strike_rate() {
        return batsman_2_strike_rate;
    }

    public void setBatsman_2_strike_rate(String batsman_2_strike_rate) {
        this.batsman_2_strike_rate = batsman_2_strike_rate;
    }

    public String getBowler() {
        return bowler;
    }

    public void setBowler(String bowler) {
        this.bowler = bowler;
    }

    public String getBowler_over() {
        return bowler_over;
    }

    public void setBowler_over(String bowler_over) {
        this.bowler_over = bowler_over;
    }

    public String getBowler_maiden() {
        return bowler_maiden;
    }

    public void setBowler_maiden(String bowler_maiden) {
        this.bowler_maiden = bowler_maiden;
    }

    public String getBowler_runs() {
        return bowler_runs;
    }

    public void setBowler_runs(String bowler_runs) {
        this.bowler_runs = bowler_runs;
    }

    public String getBowler_wickets() {
        return bowler_wickets;
    }

    public void setBowler_wickets(String bowler_wickets) {
        this.bowler_wickets = bowler_wickets;
    }

    public String getBowler_economy() {
        return bowler_economy;
    }

    public void setBowler_economy(String bowler_economy) {
        this.bowler_economy = bowler_economy;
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
}
