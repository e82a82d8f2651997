package com.branenex.latestvideostatus.model;

import com.google.a.a.c_2;

/**
 * Holds only the url of the high-resolution thumbnail.
 */
public class HighThumbnail {
    @c_2(a = "url")
    private String url;

    public String getUrl() {
        return url;
    }
}
