package com.branenex.latestvideostatus.model;

import com.google.a.a.c_2;

/**
 * One search result, made of an identifier and a snippet.
 */
public class SearchItem {
    @c_2(a = "id")
    private VideoIdentifier identifier;

    @c_2(a = "snippet")
    private VideoSnippet snippet;

    public VideoIdentifier getIdentifier() {
        return identifier;
    }

    public VideoSnippet getSnippet() {
        return snippet;
    }
}
