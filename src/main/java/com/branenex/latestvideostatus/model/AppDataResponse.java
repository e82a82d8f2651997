package com.branenex.latestvideostatus.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.util.ArrayList;

/**
 * Response holding the list of app entries under the key "results".
 */
public class AppDataResponse {
    @a_2
    @c_2(a = "results")
    private ArrayList<AppInfo> results = new ArrayList<>();

    public ArrayList<AppInfo> getResults() {
        return results;
    }
}
