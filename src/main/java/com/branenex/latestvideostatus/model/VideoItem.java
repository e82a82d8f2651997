/*
 * Gson model of a video record with an int id, a keyword and a title; it is Serializable so it can
 * travel inside ItemListResponse.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoItem implements Serializable  {
    @SerializedName("id")
    int itemId;

    @SerializedName("keyword")
    String keyword;

    @SerializedName("title")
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
