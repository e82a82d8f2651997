/*
 * Gson model of one results page: a list of SearchItem plus a nextPageToken string, which stays
 * null when the JSON omits it.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchPage {
    @SerializedName("items")
    ArrayList<SearchItem> items;

    @SerializedName("nextPageToken")
    String nextPageToken;

    public ArrayList<SearchItem> getItems() {
        return items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
