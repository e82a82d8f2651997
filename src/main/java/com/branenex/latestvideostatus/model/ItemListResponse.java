/*
 * Gson model for a list of VideoItem objects plus a subtitle string; like VideoItem it is
 * Serializable, so an instance can pass through Java serialization whole.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemListResponse implements Serializable  {
    @SerializedName("items")
    ArrayList<VideoItem> items;

    @SerializedName("subtitle")
    String subtitle;

    public ArrayList<VideoItem> getItems() {
        return items;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
