package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds only the url of the default thumbnail.
 */
public class DefaultThumbnail {
    /**
     * Gson fills this from the "url" key. If the key is absent, url stays null.
     */
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
