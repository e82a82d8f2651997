package com.branenex.latestvideostatus.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * One home-screen category, with a title, a query, a category, a trending flag and an image.
 */
public class HomeCategory {
    @a_2
    @c_2(a = "txtTitle")
    String title;

    @a_2
    @c_2(a = "txtQuery")
    String query;

    @a_2
    @c_2(a = "txtCategory")
    String category;

    @a_2
    @c_2(a = "isTrending")
    int trending;

    @a_2
    @c_2(a = "imgCategory")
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
