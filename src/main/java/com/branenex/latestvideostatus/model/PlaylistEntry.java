package com.branenex.latestvideostatus.model;

import com.google.a.a.c_2;

/**
 * One playlist entry, with its id held as a String.
 */
public class PlaylistEntry {
    @c_2(a = "id")
    private String entryId;
    @c_2(a = "title")
    private String entryTitle;

    public String getEntryId() {
        return entryId;
    }

    public String getEntryTitle() {
        return entryTitle;
    }
}
