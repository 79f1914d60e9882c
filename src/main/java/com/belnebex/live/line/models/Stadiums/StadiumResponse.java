/*
 * Gson fills the status flag and the stadium list from the keys status and data; an absent data
 * key leaves the list null.
 */
package com.belnebex.live.line.models.Stadiums;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer to ApiService.getStadiums().
 */
public class StadiumResponse {

    @SerializedName("status")
    public boolean status;
    @SerializedName("data")
    public ArrayList<StadiumData> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<StadiumData> getData() {
        return data;
    }
}
