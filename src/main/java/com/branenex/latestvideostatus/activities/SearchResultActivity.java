/*
 * Lists Dailymotion search results in a RecyclerView and opens PlayDailyMotionVideo for a tapped
 * entry. A query arrives either as an ACTION_SEARCH intent, through onCreate or onNewIntent, or
 * from the MaterialSearchView in the toolbar. searchVideos then replaces the contents of the
 * shared videos list and installs a new adapter. Scrolling near the end makes the
 * EndlessScrollListener call loadVideos, which appends pages of a fixed query to the same list and
 * notifies the current adapter.
 */
package com.branenex.latestvideostatus.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.adapters.VideoAdapter;
import com.branenex.latestvideostatus.callbacks.PlaylistClickListener;
import com.branenex.latestvideostatus.model.EntryListResponse;
import com.branenex.latestvideostatus.model.PlaylistEntry;
import com.branenex.latestvideostatus.network.ImageApi;
import com.branenex.latestvideostatus.network.RetrofitClient;
import com.branenex.latestvideostatus.network.ServiceFactory;
import com.branenex.latestvideostatus.network.VideoApi;
import com.branenex.latestvideostatus.utils.EndlessScrollListener;
import com.branenex.latestvideostatus.utils.MyApplication;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SearchResultActivity extends AppCompatActivity implements PlaylistClickListener {

    @BindView(R.id.rvListing)
    RecyclerView rvListing;
    LinearLayoutManager layoutManager;
    Toolbar toolbar;
    private MaterialSearchView searchView;
    private static final String TAG = SearchVideoActivity.class.getSimpleName();
    private final VideoApi dailyMotionApi = ServiceFactory.createService(VideoApi.class, "https://api.dailymotion.com/");
    private final ImageApi apiService = RetrofitClient.getRetrofitInstance().create(ImageApi.class);
    private EndlessScrollListener scrollListener;
    /**
     * The application instance, used to show interstitial ads and passed to each adapter.
     */
    MyApplication app;
    /**
     * Created once in onCreate and only cleared or added to afterwards, so every adapter built on
     * it sees later additions.
     */
    ArrayList<PlaylistEntry> videos;

    @Override
    public void onPlaylistClick(CardView cardView, PlaylistEntry entry) {
        // The player reads "ID" for both the stream lookup and playback, and "TITLE" for its
        // toolbar and title.
        Intent intent = new Intent(SearchResultActivity.this, PlayDailyMotionVideo.class).putExtra("ID", entry.getEntryId()).putExtra("TITLE", entry.getEntryTitle());
        // On Lollipop and higher the tapped card becomes a shared element, matched to the player
        // screen by the transition name string; older versions start the activity without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(SearchResultActivity.this, cardView, getString(R.string.activity_mixed_trans)).toBundle());
        } else {
            startActivity(intent);
        }
        // Each tap also asks the application to show an interstitial ad.
        app.showInterstitialAd();
    }

    private void handleIntent(Intent intent) {
        Log.e(TAG, "handleIntent: Called");
        // Only ACTION_SEARCH intents start a search; any other launch leaves the list empty until
        // the user searches.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            searchVideos(query);
            Toast.makeText(this, "Just Testing Demo !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches page 1 with 30 results for the query. Results replace the existing list, and a new
     * adapter replaces the old one.
     */
    public void searchVideos(String query) {
        Log.e(TAG, "serachDailyMotionVideoData: ");
        // A new service is built for each search, and this local variable hides the field of the
        // same name.
        VideoApi dailyMotionApi = ServiceFactory.createService(VideoApi.class, "https://api.dailymotion.com/");
        dailyMotionApi.searchVideos(query, 1, 30).enqueue(new Callback<EntryListResponse>() {
            @Override
            public void onResponse(Call<EntryListResponse> call, Response<EntryListResponse> response) {
                if (response.isSuccessful()) {
                    // Clearing the list instead of replacing it keeps the same object that
                    // loadVideos appends to.
                    videos.clear();
                    videos.addAll(response.body().getEntries());
                    adapter = new VideoAdapter(SearchResultActivity.this, videos, SearchResultActivity.this, app);
                    rvListing.setAdapter(adapter);
                } else {
                    Toast.makeText(SearchResultActivity.this, "No Data Found ", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EntryListResponse> call, Throwable t) {
                Toast.makeText(SearchResultActivity.this, "Don't keep calm, Please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Appends the given page of the fixed query "Video Status Lyrical", 60 entries per page, to
     * the list and refreshes the current adapter without creating a new one.
     */
    public void loadVideos(final int page) {
        dailyMotionApi.searchVideos("Video Status Lyrical", page, 60).enqueue(new Callback<EntryListResponse>() {
            @Override
            public void onResponse(Call<EntryListResponse> call, Response<EntryListResponse> response) {
                if (response.isSuccessful()) {
                    videos.addAll(response.body().getEntries());

                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(SearchResultActivity.this, "No Data Found ", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EntryListResponse> call, Throwable t) {
                Toast.makeText(SearchResultActivity.this, "Don't keep calm, Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A new adapter is created by each successful search; loadVideos only notifies it.
     */
    VideoAdapter adapter;


    @Override
    public void onBackPressed() {
        // Back closes an open search box first, and only a later press leaves the screen.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);

        // handleIntent runs before the list and the RecyclerView are set up. This works because
        // Retrofit delivers the search response later on the main thread, after onCreate has
        // finished.
        handleIntent(getIntent());
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        app = (MyApplication) getApplication();

        videos = new ArrayList<>();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        Log.e(TAG, "onCreate: List Sizeeeee   " + videos.size());


        layoutManager = new LinearLayoutManager(this);
        // Keeps up to 30 off-screen rows ready so they do not need to be rebound.
        rvListing.setItemViewCacheSize(30);
        rvListing.setLayoutManager(layoutManager);

        // The page number from EndlessScrollListener goes straight to loadVideos as the API page.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadVideos(page);
            }
        };
        rvListing.addOnScrollListener(scrollListener);

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setCursorDrawable(R.drawable.custom_cursor);
        searchView.setEllipsize(true);

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the search view carry out its default handling after the
                // search and the snackbar.
                searchVideos(query);
                Snackbar.make(findViewById(R.id.root), "Query: " + query, Snackbar.LENGTH_LONG).show();

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A search intent delivered to an existing instance goes through the same path as one
        // received in onCreate.
        handleIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // searchView is assigned in onCreate, which must happen before this menu item is attached
        // so the search can open from it.
        getMenuInflater().inflate(R.menu.first_menu, menu);

        MenuItem item = menu.findItem(R.id.m1);
        searchView.setMenuItem(item);
        return true;
    }

}
