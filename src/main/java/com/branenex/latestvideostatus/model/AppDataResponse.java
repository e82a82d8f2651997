/*
 * Gson model whose "results" array is read into a list of AppInfo records.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppDataResponse {
    /**
     * If the JSON has no "results" key, this list stays empty rather than null.
     */
    @Expose
    @SerializedName("results")
    private ArrayList<AppInfo> results = new ArrayList<>();

    public ArrayList<AppInfo> getResults() {
        return results;
    }
}
