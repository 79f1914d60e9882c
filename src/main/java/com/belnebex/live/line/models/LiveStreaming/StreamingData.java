package com.belnebex.live.line.models.LiveStreaming;

import com.google.gson.annotations.SerializedName;

/**
 * One live stream of a match: its name and the link that opens it.
 */
public class StreamingData {

    @SerializedName("name")
    public String name;
    @SerializedName("link")
    public String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        // Handed unchanged to Util.launchURL when the row is tapped.
        return link;
    }
}
