/*
 * Gson fills the status flag and the team list from the keys status and data; an absent list reads
 * as null.
 */
package com.belnebex.live.line.models.Teams;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer to ApiService.getTeams().
 */
public class TeamsResponse {

    @SerializedName("status")
    public boolean status;
    @SerializedName("data")
    public ArrayList<TeamsData> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<TeamsData> getData() {
        return data;
    }
}
