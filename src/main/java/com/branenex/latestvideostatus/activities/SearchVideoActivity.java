/*
 * Runs a video search in two passes of the same screen. The first pass shows suggestions from the
 * search_suggestions array, and submitting text restarts the activity with that query and closes
 * the current one. On the restarted pass onCreate fills in the field, hides the suggestions and
 * asks VideoLoader for results. Results come back through PageCallback: onPageLoaded refills the
 * videos list behind SearchResultsAdapter, while onMessage shows a status text in place of the
 * list. Tapping a result goes through VideoClickListener and opens PlayVideo.
 */
package com.branenex.latestvideostatus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.adapters.SuggestionAdapter;
import com.branenex.latestvideostatus.callbacks.PageCallback;
import com.branenex.latestvideostatus.callbacks.VideoClickListener;
import com.branenex.latestvideostatus.fragments.PlayVideo;
import com.branenex.latestvideostatus.fragments.SearchResultsAdapter;
import com.branenex.latestvideostatus.fragments.VideoLoader;
import com.branenex.latestvideostatus.model.SearchItem;
import com.branenex.latestvideostatus.model.SearchPage;
import com.branenex.latestvideostatus.utils.ApiConstants;
import com.branenex.latestvideostatus.utils.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A search field with suggestions. A suggestion tap or a typed search restarts this screen with
 * isFromSugestion 1 and the query, which is then searched at once.
 */
public class SearchVideoActivity extends AppCompatActivity implements PageCallback, VideoClickListener {

    EditText edtSearch;
    RecyclerView rvSuggestions;
    RecyclerView rvResults;
    TextView txtMessage;
    /**
     * Owned here and shared with the adapter. It is cleared and refilled in place, never replaced,
     * so the adapter always sees the current contents.
     */
    ArrayList<SearchItem> videos = new ArrayList<>();
    SearchResultsAdapter adapter;
    VideoLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_video);

        edtSearch = (EditText) findViewById(R.id.edtSearch);
        rvSuggestions = (RecyclerView) findViewById(R.id.rvSuggestions);
        rvResults = (RecyclerView) findViewById(R.id.rvResults);
        txtMessage = (TextView) findViewById(R.id.txtMessage);

        rvSuggestions.setLayoutManager(new LinearLayoutManager(this));
        rvSuggestions.setAdapter(new SuggestionAdapter(this, Arrays.asList(getResources().getStringArray(R.array.search_suggestions))));

        rvResults.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultsAdapter(this, videos, this, (MyApplication) getApplication());
        rvResults.setAdapter(adapter);
        loader = new VideoLoader(this);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String text = edtSearch.getText().toString().trim();
                // Blank input is ignored; the key is consumed either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !text.isEmpty()) {
                    // The restart carries isFromSugestion 1 and the trimmed text; finish closes
                    // this instance, so Back does not return to the old search.
                    startActivity(new Intent(SearchVideoActivity.this, SearchVideoActivity.class).putExtra("isFromSugestion", 1).putExtra("query", text));
                    finish();
                }
                // Returns true for any search action, blank or not, so the key is treated as
                // handled; other actions return false and get their default handling.
                return actionId == EditorInfo.IME_ACTION_SEARCH;
            }
        });

        String query = getIntent().getStringExtra("query");
        // Needs both the flag and a non-null query; a plain launch has the flag at 0 and only
        // shows suggestions.
        if (getIntent().getIntExtra("isFromSugestion", 0) == 1 && query != null) {
            edtSearch.setText(query);
            rvSuggestions.setVisibility(View.GONE);
            txtMessage.setText("Searching " + query + " ...");
            txtMessage.setVisibility(View.VISIBLE);
            // The loader's last argument is the flag sent to the backend; without a network it
            // answers at once through onMessage with ApiConstants.NO_INTERNET.
            loader.loadVideos(query, "50", "snippet", ApiConstants.API_KEY, "", "0");
        }
    }

    @Override
    public void onPageLoaded(SearchPage page, String query) {
        // Earlier results are replaced, not added to; a page whose item list is null counts as
        // empty.
        videos.clear();
        if (page.getItems() != null) {
            videos.addAll(page.getItems());
        }
        adapter.notifyDataSetChanged();
        // An empty result goes through onMessage, which hides the list and shows "No Data Found".
        if (videos.isEmpty()) {
            onMessage("No Data Found");
        } else {
            txtMessage.setVisibility(View.GONE);
            rvResults.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessage(String message) {
        // Used both for loader messages and for empty results. It always hides the result list, so
        // only a later onPageLoaded with items shows the list again.
        txtMessage.setText(message);
        txtMessage.setVisibility(View.VISIBLE);
        rvResults.setVisibility(View.GONE);
    }

    /**
     * isFromFragment 0 makes PlayVideo take its related videos from the popular_video_status asset.
     */
    @Override
    public void onVideoClick(CardView cardView, SearchItem video) {
        // IS_FULL_SCREEN and flag are sent as the string "0" while isFromFragment is sent as an
        // int, so the receiver has to read each one with the matching getter.
        startActivity(new Intent(this, PlayVideo.class)
                .putExtra("ID", video.getIdentifier().getVideoId())
                .putExtra("TITLE", video.getSnippet().getTitle())
                .putExtra("IMG", video.getSnippet().getThumbnails().getMedium().getUrl())
                .putExtra("IS_FULL_SCREEN", "0")
                .putExtra("flag", "0")
                .putExtra("query", "popular_video_status")
                .putExtra("isFromFragment", 0));
    }
}
