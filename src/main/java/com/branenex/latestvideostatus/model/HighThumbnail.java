/*
 * Gson model holding the single "url" string of a high-size thumbnail.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.SerializedName;

public class HighThumbnail {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
