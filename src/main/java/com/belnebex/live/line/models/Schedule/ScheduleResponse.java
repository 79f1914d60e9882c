/*
 * Today's matches and the full schedule both arrive in this shape. TodayMatch reads the status
 * flag first and takes the data list only when the flag is true.
 */
package com.belnebex.live.line.models.Schedule;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer to ApiService.getTodayMatches() and getSchedule().
 */
public class ScheduleResponse {

    @SerializedName("status")
    public boolean status;
    @SerializedName("data")
    public ArrayList<ScheduleData> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<ScheduleData> getData() {
        return data;
    }
}
