package com.branenex.latestvideostatus.model;

import com.google.a.a.c_2;

/**
 * Thumbnail URLs in two sizes.
 */
public class Thumbnails {
    @c_2(a = "medium")
    private MediumThumbnail medium;

    @c_2(a = "high")
    private HighThumbnail high;

    public MediumThumbnail getMedium() {
        return medium;
    }

    public HighThumbnail getHigh() {
        return high;
    }
}
