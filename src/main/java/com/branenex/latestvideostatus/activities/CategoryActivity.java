package com.branenex.latestvideostatus.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.adapters.CategoryAdapter;
import com.branenex.latestvideostatus.adapters.LanguageAdapter;
import com.branenex.latestvideostatus.model.HomeCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Category tiles in a grid and language rows in a list, both read from JSON assets; the
 * adapters open ListingActivity on a tap.
 */
public class CategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        RecyclerView rvCategory = (RecyclerView) findViewById(R.id.rvCategory);
        // Two columns, so category tiles sit in pairs: six entries fill three rows.
        rvCategory.setLayoutManager(new GridLayoutManager(this, 2));
        rvCategory.setAdapter(new CategoryAdapter(this, readCategories("categories.json")));

        RecyclerView rvLanguage = (RecyclerView) findViewById(R.id.rvLanguage);
        rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        // Languages are parsed with the same HomeCategory type, so languages.json must use the
        // same entry shape as categories.json.
        rvLanguage.setAdapter(new LanguageAdapter(this, readCategories("languages.json")));
    }

    /**
     * A missing asset gives an empty list, so the screen still opens.
     */
    private ArrayList<HomeCategory> readCategories(String asset) {
        try {
            return new Gson().fromJson(GirlAttitudeActivity.readAssetFile(asset, this), new TypeToken<ArrayList<HomeCategory>>() {
            }.getType());
        } catch (IOException e) {
            // Only a failed read lands here. JSON that does not parse is not an IOException and is
            // not caught.
            return new ArrayList<>();
        }
    }
}
