/*
 * Gson model whose "list" array becomes PlaylistEntry objects; getEntries returns null when that
 * key is absent.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EntryListResponse {
    @SerializedName("list")
    ArrayList<PlaylistEntry> entries;

    public ArrayList<PlaylistEntry> getEntries() {
        return entries;
    }

}
