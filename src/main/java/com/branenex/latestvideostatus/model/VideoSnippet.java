package com.branenex.latestvideostatus.model;

import com.google.a.a.c_2;

import java.util.Date;

/**
 * Descriptive fields of a search result.
 */
public class VideoSnippet {
    @c_2(a = "publishedAt")
    private Date publishedAt;

    @c_2(a = "title")
    private String title;

    @c_2(a = "description")
    private String description;

    @c_2(a = "thumbnails")
    private Thumbnails thumbnails;

    @c_2(a = "channelTitle")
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
