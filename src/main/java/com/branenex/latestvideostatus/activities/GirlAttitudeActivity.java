/*
 * Loads the quote list from the quotes.json asset with Gson and shows it in a vertical
 * RecyclerView through QuoteAdapter, labelled "Girl Attitude" and given the application object.
 * Its static readAssetFile is also what CategoryActivity uses to read its own JSON assets.
 */
package com.branenex.latestvideostatus.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.adapters.QuoteAdapter;
import com.branenex.latestvideostatus.model.Item;
import com.branenex.latestvideostatus.utils.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Lists the quotes of quotes.json through QuoteAdapter; also reads asset files for other screens.
 */
public class GirlAttitudeActivity extends AppCompatActivity {

    /**
     * Returns the whole text of an asset, read as UTF-8; a missing asset throws IOException.
     */
    public static String readAssetFile(String name, Context context) throws IOException {
        // The asset is opened before the try, so a missing asset throws here and there is no
        // stream to close.
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns how many bytes it filled, which can be fewer than 4096, and only those
            // n bytes are copied; -1 marks the end of the stream. For example, a 5000-byte asset
            // can arrive as 4096 bytes and then 904.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // Runs after a normal return and after a read failure alike, so the asset stream is
            // closed in both cases.
            in.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girl_attitude);

        ArrayList<Item> quotes;
        try {
            quotes = new Gson().fromJson(readAssetFile("quotes.json", this), new TypeToken<ArrayList<Item>>() {
            }.getType());
        } catch (IOException e) {
            // A missing asset leaves an empty list, so the screen still opens with no quotes.
            quotes = new ArrayList<>();
        }

        RecyclerView rvQuotes = (RecyclerView) findViewById(R.id.rvQuotes);
        rvQuotes.setLayoutManager(new LinearLayoutManager(this));
        // QuoteAdapter needs an ArrayList, which Gson gives for this type.
        rvQuotes.setAdapter(new QuoteAdapter(this, quotes, "Girl Attitude", (MyApplication) getApplication()));
    }
}
