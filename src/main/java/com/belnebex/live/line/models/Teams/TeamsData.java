/*
 * Gson fills a team either from the team list or nested inside a ScheduleData. ScheduleData
 * travels in intents, so this class must stay Serializable along with every field it holds.
 */
package com.belnebex.live.line.models.Teams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One team. Serializable, since it travels as an intent extra.
 */
public class TeamsData implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("short_name")
    public String short_name;
    /**
     * May arrive as an empty string; MatchDetailTest checks that the score still shows in that
     * case.
     */
    @SerializedName("image")
    public String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getImage() {
        return image;
    }
}
