/*
 * Gson fills the status flag and the players of the one team whose id went in the team_id query.
 */
package com.belnebex.live.line.models.TeamPlayers;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer to ApiService.getTeamPlayer(teamId).
 */
public class PlayerResponse {

    @SerializedName("status")
    public boolean status;
    @SerializedName("data")
    public ArrayList<PlayerData> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<PlayerData> getData() {
        return data;
    }
}
