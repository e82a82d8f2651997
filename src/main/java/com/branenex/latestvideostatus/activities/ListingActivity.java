package com.branenex.latestvideostatus.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.fragments.SearchListingFragment;

/**
 * Hosts SearchListingFragment for the query of its extras; the fragment hooks its toolbar to
 * this screen's drawer_layout.
 */
public class ListingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing);

        String title = getIntent().getStringExtra("title");
        // The same title is shown in the action bar and in the drawer header.
        setTitle(title);
        ((TextView) findViewById(R.id.txtDrawerTitle)).setText(title);

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // The three extras go to the fragment unchanged. Any extra that is absent arrives as
            // null.
            getFragmentManager().beginTransaction()
                    .add(R.id.container, SearchListingFragment.newInstance(getIntent().getStringExtra("QUERY"),
                            getIntent().getStringExtra("FLAG"), getIntent().getStringExtra("IS_FULL_SCREEN")))
                    .commit();
        }
    }
}
