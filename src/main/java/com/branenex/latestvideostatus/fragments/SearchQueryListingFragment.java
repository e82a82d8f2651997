/*
 * Lets the user search within a parent query. onCreate() reads that query, onCreateView() builds
 * the banner ad, list and listeners, and onActivityCreated() focuses the search box with the
 * keyboard up. A keyboard search, a pull to refresh or a scroll near the end each asks the
 * VideoLoader for results, always with the typed text followed by the parent query, and with flag
 * 0. Pages handed to onPageLoaded() go into one shared items list drawn by SearchResultsAdapter.
 * searchStarted and clearOnLoad mark when the next page should replace the list rather than extend
 * it.
 */
package com.branenex.latestvideostatus.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.callbacks.VideoClickListener;
import com.branenex.latestvideostatus.model.SearchItem;
import com.branenex.latestvideostatus.model.SearchPage;
import com.branenex.latestvideostatus.utils.ApiConstants;
import com.branenex.latestvideostatus.utils.AppUtils;
import com.branenex.latestvideostatus.utils.EndlessScrollListener;
import com.branenex.latestvideostatus.utils.MyApplication;

import java.util.ArrayList;

public class SearchQueryListingFragment extends BaseFragment implements
        VideoClickListener {

    MyApplication app;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rvListing)
    RecyclerView rvListing;
    @BindView(R.id.msgLayout)
    LinearLayout msgLayout;
    @BindView(R.id.imgError)
    ImageView imgError;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    AdView adView;
    private String query;
    private VideoLoader presenter;
    private SearchResultsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private EndlessScrollListener endlessScroll;
    private int paused = 0;
    /**
     * Set to 1 once a search is sent so its first page replaces the results; reset once used.
     */
    private int searchStarted = 0;
    /**
     * Shared by reference with the adapter and kept with the fragment instance, so a rebuilt view
     * shows the same results.
     */
    private ArrayList<SearchItem> items = new ArrayList<>();
    /**
     * Replaced by each page, including the first page of a new search, so scrolling continues the
     * latest search.
     */
    private String nextPageToken = "";
    /**
     * The full text last sent: the typed text, a space, then the parent query. It stays null until
     * the first search or refresh.
     */
    private String searchText;
    /**
     * Set to 1 by pull to refresh so the next page replaces the results; reset once used.
     */
    private int clearOnLoad = 0;

    /**
     * The parent query goes in under SRCH and is read back in onCreate().
     */
    public static SearchQueryListingFragment newInstance(String query) {
        SearchQueryListingFragment fragment = new SearchQueryListingFragment();
        Bundle args = new Bundle();
        args.putString("SRCH", query);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setColorSchemeResources(R.color.colorPurple, R.color.colorYellow, R.color.colorPink);
    }

    private void setupListeners() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Text of only spaces is ignored, but the action still counts as handled.
                        if (!edtSearch.getText().toString().trim().isEmpty()) {
                            if (AppUtils.isNetworkAvailable()) {
                                swipeRefresh.setRefreshing(true);
                                // For example, typing funny under the parent query love status
                                // sends funny love status.
                                searchText = edtSearch.getText().toString() + " " + query;
                                Log.d("query", searchText);
                                searchStarted = 1;
                                // Puts the waiting text in the message view; this code does not
                                // change that view's visibility.
                                txtError.setText("Keep calm !! \n and \n seat back, we are searching");
                                presenter.loadVideos(searchText, "25", "snippet",
                                        ApiConstants.API_KEY, "", "0");
                            } else {
                                Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                            }

                            // The keyboard is hidden after any non-blank search, online or not.
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        return true;
                    default:
                        // Other editor actions are not consumed, so they get their default
                        // handling.
                        return false;
                }
            }

        });

        endlessScroll = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(true);
                }
                // Scroll loads ask for 10 results at a time with the last page's token, for the
                // last text sent; before any search, searchText is still null.
                presenter.loadVideos(searchText, "10", "snippet",
                        ApiConstants.API_KEY, nextPageToken, "0");
            }
        };

        rvListing.addOnScrollListener(endlessScroll);
        // Refresh needs text in the field and searches it again; with an empty field it only
        // stops the spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This check does not trim, unlike the search action, so text of only spaces still
                // starts a search here.
                if (!edtSearch.getText().toString().isEmpty()) {
                    clearOnLoad = 1;
                    searchText = edtSearch.getText().toString() + " " + query;
                    presenter.loadVideos(searchText, "25", "snippet",
                            ApiConstants.API_KEY, "", "0");
                } else {
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }
        });
    }

    private void setupRecyclerView() {

        layoutManager = new LinearLayoutManager(getActivity());
        rvListing.setItemViewCacheSize(30);
        rvListing.setLayoutManager(layoutManager);
        // No ad wrapper is used, so rvListing gets this adapter directly and
        // notifyDataSetChanged() reaches it.
        adapter = new SearchResultsAdapter(getActivity(), items, this, app);
        rvListing.setAdapter(adapter);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_query, container, false);
        ButterKnife.bind(this, rootView);

        app = (MyApplication) getActivity().getApplication();

        adView = (AdView) rootView.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        setupSwipeRefresh();

        setupRecyclerView();

        setupListeners();

        return rootView;
    }

    @Override
    public void onVideoClick(CardView cv, SearchItem video) {
        // Flag and IS_FULL_SCREEN are fixed at 0 here, and query is the parent query, not the
        // typed text. Each item must have an identifier, a snippet and a default thumbnail, or
        // this throws NullPointerException.
        Intent i = new Intent(getActivity(), PlayVideo.class)
                .putExtra("ID", video.getIdentifier().getVideoId())
                .putExtra("TITLE", video.getSnippet().getTitle())
                .putExtra("flag", "0")
                .putExtra("IMG", video.getSnippet().getThumbnails().getDefault().getUrl())
                .putExtra("query", query)
                .putExtra("IS_FULL_SCREEN", "0")
                .putExtra("isFromFragment", 1);
        startActivity(i, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), cv, getString(R.string.activity_mixed_trans)).toBundle());
        app.showInterstitialAd();
    }

    @Override
    public void onPageLoaded(SearchPage page, String query) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // Either flag makes this page replace the list, and both are reset, so a refresh and a
        // search pending at once clear the list only once.
        if (clearOnLoad == 1 || searchStarted == 1) {
            items.clear();
            clearOnLoad = 0;
            searchStarted = 0;
        }
        msgLayout.setVisibility(View.GONE);
        // Results are appended in the order they arrive, with no shuffle.
        items.addAll(page.getItems());
        adapter.notifyDataSetChanged();
        nextPageToken = page.getNextPageToken();
    }

    @Override
    public void onMessage(String message) {
        // Only the spinner is stopped; the message text is not shown, and the current results stay
        // as they are.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the parent query put in by newInstance(); without those arguments, getArguments()
        // is null and this throws.
        query = getArguments().getString("SRCH");
        presenter = new VideoLoader(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each time the view is made, the box is focused and the soft keyboard is asked for, so
        // the user can type at once.
        edtSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT);

        // When results are kept from an earlier visit, the message view is hidden so they show.
        if (!items.isEmpty()) {
            if (msgLayout.getVisibility() == View.VISIBLE) {
                msgLayout.setVisibility(View.GONE);
            }
        }
    }


    @OnClick(R.id.imgBack)
    public void onBackPressed(View view) {
        // The keyboard shown in onActivityCreated() is hidden as the screen goes back, using the
        // tapped view's window token.
        getFragmentManager().popBackStack();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Portrait while resumed; onPause() lifts the lock to full sensor.
        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = 1;

        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
