package com.branenex.latestvideostatus.model;

import com.google.a.a.c_2;

import java.util.ArrayList;

/**
 * One page of search results.
 */
public class SearchPage {
    @c_2(a = "items")
    ArrayList<SearchItem> items;

    @c_2(a = "nextPageToken")
    String nextPageToken;

    public ArrayList<SearchItem> getItems() {
        return items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
