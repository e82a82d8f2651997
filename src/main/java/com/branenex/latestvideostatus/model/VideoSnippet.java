/*
 * Gson model of a result's snippet: publish date, title, description, channel title and a nested
 * Thumbnails object.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class VideoSnippet {
    /**
     * Gson's built-in Date adapter parses this text and accepts ISO 8601; text it cannot parse
     * fails the whole response with JsonSyntaxException.
     */
    @SerializedName("publishedAt")
    private Date publishedAt;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnails")
    private Thumbnails thumbnails;

    @SerializedName("channelTitle")
    private String channelTitle;

    public Date getPublishedAt() {
        return publishedAt;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public String getChannelTitle() {
        return channelTitle;
    }
}
