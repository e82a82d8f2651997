package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.SerializedName;

/**
 * One quote: its id and its text.
 */
public class Item {
    /**
     * Set by Gson from the JSON keys. A missing id reads as 0 and a missing text as null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("text")
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
