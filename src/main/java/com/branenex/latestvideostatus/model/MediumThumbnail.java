package com.branenex.latestvideostatus.model;

import com.google.a.a.c_2;

/**
 * Holds only the url of the medium-resolution thumbnail.
 */
public class MediumThumbnail {
    @c_2(a = "url")
    private String url;

    public String getUrl() {
        return url;
    }
}
