package com.branenex.latestvideostatus.model;

import com.google.a.a.c_2;

import java.util.ArrayList;

/**
 * Wraps the playlist entries read from the key "list".
 */
public class EntryListResponse {
    @c_2(a = "list")
    ArrayList<PlaylistEntry> entries;

    public ArrayList<PlaylistEntry> getEntries() {
        return entries;
    }

}
