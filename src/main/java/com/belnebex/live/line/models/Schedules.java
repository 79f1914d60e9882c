/*
 * Bundles the six display values of one scheduled match, which are set together through the
 * constructor and can be changed later with setters. Because it implements Serializable, it can be
 * written with Java serialization. It has no Gson annotations, so JSON keys would have to match
 * the field names exactly.
 */
package com.belnebex.live.line.models;

import java.io.Serializable;

public class Schedules implements Serializable {

    public int teamImage;
    public String teamOneTitle;
    public String teamTwoTitle;
    public String matchTime;
    public String matchDate;
    public String matchVenue;

    /**
     * Arguments are stored in the order given. Five of them are Strings, so swapping time, date or
     * venue at a call site still compiles but shows the wrong text.
     */
    public Schedules(int teamImage, String teamOneTitle, String teamTwoTitle, String matchTime, String matchDate,
                     String matchVenue) {
        this.teamImage = teamImage;
        this.teamOneTitle = teamOneTitle;
        this.teamTwoTitle = teamTwoTitle;
        this.matchTime = matchTime;
        this.matchDate = matchDate;
        this.matchVenue = matchVenue;
    }

    public int getTeamImage() {
        return teamImage;
    }

    public void setTeamImage(int teamImage) {
        this.teamImage = teamImage;
    }

    public String getTeamOneTitle() {
        return teamOneTitle;
    }

    public void setTeamOneTitle(String teamOneTitle) {
        this.teamOneTitle = teamOneTitle;
    }

    public String getTeamTwoTitle() {
        return teamTwoTitle;
    }

    public void setTeamTwoTitle(String teamTwoTitle) {
        this.teamTwoTitle = teamTwoTitle;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getMatchVenue() {
        return matchVenue;
    }

    public void setMatchVenue(String matchVenue) {
        this.matchVenue = matchVenue;
    }


}
