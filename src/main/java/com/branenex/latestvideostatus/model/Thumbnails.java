/*
 * Gson model grouping three thumbnail objects under the keys "default", "medium" and "high"; any
 * size missing from the JSON is left null.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.SerializedName;

/**
 * Thumbnail URLs in three sizes.
 */
public class Thumbnails {
    /**
     * "default" is a Java keyword, hence the longer field name and the getDefault accessor.
     */
    @SerializedName("default")
    private DefaultThumbnail defaultThumbnail;

    @SerializedName("medium")
    private MediumThumbnail medium;

    @SerializedName("high")
    private HighThumbnail high;

    public DefaultThumbnail getDefault() {
        return defaultThumbnail;
    }

    public MediumThumbnail getMedium() {
        return medium;
    }

    public HighThumbnail getHigh() {
        return high;
    }
}
