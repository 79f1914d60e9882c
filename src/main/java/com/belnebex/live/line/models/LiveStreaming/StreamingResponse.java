/*
 * Gson fills both fields from the JSON keys of the same names. When the data key is absent,
 * getData returns null.
 */
package com.belnebex.live.line.models.LiveStreaming;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer to ApiService.getStreams(matchId).
 */
public class StreamingResponse {

    @SerializedName("status")
    public boolean status;
    @SerializedName("data")
    public ArrayList<StreamingData> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<StreamingData> getData() {
        return data;
    }
}
