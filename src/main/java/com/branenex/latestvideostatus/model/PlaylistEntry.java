/*
 * Gson model of one playlist entry, mapping the JSON strings "id" and "title" to entryId and
 * entryTitle.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.SerializedName;

public class PlaylistEntry {
    @SerializedName("id")
    private String entryId;
    @SerializedName("title")
    private String entryTitle;

    public String getEntryId() {
        return entryId;
    }

    public String getEntryTitle() {
        return entryTitle;
    }
}
