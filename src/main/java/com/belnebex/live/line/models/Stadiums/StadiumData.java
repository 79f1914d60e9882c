/*
 * Gson fills each field from the JSON key of the same name. Numeric values such as capacity stay
 * strings, so they show as sent and must be parsed before any arithmetic.
 */
package com.belnebex.live.line.models.Stadiums;

import com.google.gson.annotations.SerializedName;

/**
 * One stadium.
 */
public class StadiumData {

    @SerializedName("name")
    public String name;
    @SerializedName("capacity")
    public String capacity;
    @SerializedName("matches")
    public String matches;
    @SerializedName("image")
    public String image;

    public String getName() {
        return name;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getMatches() {
        return matches;
    }

    public String getImage() {
        return image;
    }
}
