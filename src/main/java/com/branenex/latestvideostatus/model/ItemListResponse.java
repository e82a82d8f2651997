package com.branenex.latestvideostatus.model;

import com.google.a.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response with a list of video items plus a subtitle; Serializable, like VideoItem.
 */
public class ItemListResponse implements Serializable  {
    @c_2(a = "items")
    ArrayList<VideoItem> items;

    @c_2(a = "subtitle")
    String subtitle;

    public ArrayList<VideoItem> getItems() {
        return items;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
