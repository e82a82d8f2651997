/*
 * Gson model of one search result: the nested "id" object becomes a VideoIdentifier and "snippet"
 * becomes a VideoSnippet.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.SerializedName;

public class SearchItem {
    @SerializedName("id")
    private VideoIdentifier identifier;

    @SerializedName("snippet")
    private VideoSnippet snippet;

    public VideoIdentifier getIdentifier() {
        return identifier;
    }

    public VideoSnippet getSnippet() {
        return snippet;
    }
}
