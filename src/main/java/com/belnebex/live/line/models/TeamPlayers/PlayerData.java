/*
 * Gson fills each player from the snake_case JSON keys of the same names. First and last name
 * arrive separately, so a screen that shows a full name joins them, and any field may be null.
 */
package com.belnebex.live.line.models.TeamPlayers;

import com.google.gson.annotations.SerializedName;

/**
 * One player of a team.
 */
public class PlayerData {

    @SerializedName("first_name")
    public String first_name;
    @SerializedName("last_name")
    public String last_name;
    @SerializedName("player_type")
    public String player_type;
    @SerializedName("player_role")
    public String player_role;
    @SerializedName("image")
    public String image;

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPlayer_type() {
        return player_type;
    }

    public String getPlayer_role() {
        return player_role;
    }

    public String getImage() {
        return image;
    }
}
