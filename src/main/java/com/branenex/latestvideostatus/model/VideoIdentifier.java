package com.branenex.latestvideostatus.model;

import com.google.a.a.c_2;

/**
 * Holds only the video id of a search result.
 */
public class VideoIdentifier {
    @c_2(a = "videoId")
    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
