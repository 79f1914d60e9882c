/*
 * Gson fills the status flag and the rows from the keys status and data, keeping the rows in the
 * order the server sent them.
 */
package com.belnebex.live.line.models.PointTable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer to ApiService.getPointsTable(), in rank order.
 */
public class PointResponse {

    @SerializedName("status")
    public boolean status;
    @SerializedName("data")
    public ArrayList<PointsData> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<PointsData> getData() {
        return data;
    }
}
