/*
 * Gson model holding only the "videoId" string from a result's id object.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.SerializedName;

public class VideoIdentifier {
    @SerializedName("videoId")
    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
