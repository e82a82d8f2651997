/*
 * Gson model of a category entry: title, query and category strings from the "txt" keys, an image
 * string from "imgCategory", and an int trending value.
 */
package com.branenex.latestvideostatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeCategory {
    @Expose
    @SerializedName("txtTitle")
    String title;

    @Expose
    @SerializedName("txtQuery")
    String query;

    @Expose
    @SerializedName("txtCategory")
    String category;

    /**
     * Read as an int, so the JSON must hold a number here rather than true or false; a missing key
     * leaves it 0.
     */
    @Expose
    @SerializedName("isTrending")
    int trending;

    @Expose
    @SerializedName("imgCategory")
    String imageCategory;

    public int getTrending() {
        return trending;
    }

    public String getTitle() {
        return title;
    }

    public String getQuery() {
        return query;
    }

    public String getCategory() {
        return category;
    }

    public String getImageCategory() {
        return imageCategory;
    }
}
