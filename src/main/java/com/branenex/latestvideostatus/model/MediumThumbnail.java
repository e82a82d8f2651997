/*
 * Gson model holding the single "url" string of a medium-size thumbnail.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.SerializedName;

public class MediumThumbnail {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
