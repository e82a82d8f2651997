package com.branenex.latestvideostatus.model;

import com.google.a.a.c_2;

import java.io.Serializable;

/**
 * One video entry; Serializable, so it can be stored or passed as a serialized object.
 */
public class VideoItem implements Serializable  {
    @c_2(a = "id")
    int itemId;

    @c_2(a = "keyword")
    String keyword;

    @c_2(a = "title")
    String title;

    public int getItemId() {
        return itemId;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getTitle() {
        return title;
    }
}
