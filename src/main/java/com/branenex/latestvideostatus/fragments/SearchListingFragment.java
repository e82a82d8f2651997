/*
 * Shows a video list for one query and flag. onCreate() reads the arguments, onCreateView() builds
 * the toolbar, drawer toggle, banner ad and list, and onActivityCreated() asks the VideoLoader for
 * the first page. Pages handed to onPageLoaded() are appended to one shared items list that the
 * adapter draws; the list is then shuffled and the next page token kept for scrolling. Pull to
 * refresh sets clearOnLoad so that the next page replaces the list instead. Each page is also
 * written as JSON to a file named after the query, and tapping a video opens PlayVideo with that
 * item's details.
 */
package com.branenex.latestvideostatus.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.MainActivity;
import com.branenex.latestvideostatus.adapters.FacebookAdWrapperAdapter;
import com.branenex.latestvideostatus.callbacks.VideoClickListener;
import com.branenex.latestvideostatus.model.SearchItem;
import com.branenex.latestvideostatus.model.SearchPage;
import com.branenex.latestvideostatus.utils.ApiConstants;
import com.branenex.latestvideostatus.utils.AppUtils;
import com.branenex.latestvideostatus.utils.EndlessScrollListener;
import com.branenex.latestvideostatus.utils.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchListingFragment extends BaseFragment implements
        VideoClickListener {

    /**
     * Passed on unchanged to PlayVideo under IS_FULL_SCREEN.
     */
    String isFullScreen;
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
    Gson gson = new Gson();
    MyApplication app;
    AdView adView;
    Toolbar toolbar;
    @BindView(R.id.txtScreenTitle)
    TextView txtScreenTitle;
    private DrawerLayout drawerLayout;
    private String query;
    private VideoLoader presenter;
    private VideoListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View rootView;
    private EndlessScrollListener endlessScroll;
    /**
     * Stays 0 until the first pause; after that, onActivityCreated() no longer starts a fresh
     * load, so returning to the fragment keeps the current list.
     */
    private int paused = 0;
    /**
     * Shared by reference with the adapter, so changes here only show after
     * notifyDataSetChanged(). The list lives with the fragment instance, so a view rebuilt from
     * the back stack gets the same items.
     */
    private ArrayList<SearchItem> items = new ArrayList<>();
    /**
     * Token of the page after the last one loaded; it starts empty and is replaced on each page,
     * so scrolling continues from the latest response.
     */
    private String nextPageToken = "";
    private String flag;
    /**
     * Set to 1 by pull to refresh and back to 0 by the next page that arrives. A failed refresh
     * leaves it at 1, so whichever page comes next still clears the list.
     */
    private int clearOnLoad = 0;

    /**
     * Arguments go in a Bundle under the keys read back in onCreate(), so they come back when the
     * fragment is recreated.
     */
    public static SearchListingFragment newInstance(String name, String flag, String isFullScreen) {
        SearchListingFragment fragment = new SearchListingFragment();
        Bundle args = new Bundle();
        args.putString("QUERY", name);
        args.putString("FLAG", flag);
        args.putString("IS_FULL_SCREEN", isFullScreen);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setColorSchemeResources(R.color.colorPurple, R.color.colorYellow, R.color.colorPink);

    }

    private void setupListeners() {
        // Scrolling rvListing near its end asks for the next page through onLoadMore.
        endlessScroll = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Shows the spinner while the next page loads; onPageLoaded() and onMessage() are
                // where it is turned off.
                if (!swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(true);
                }
                // Asks for 50 more results with the token from the last page; before any page has
                // arrived, the token is still empty.
                presenter.loadVideos(query, "50", "snippet",
                        ApiConstants.API_KEY, nextPageToken, flag);
            }
        };
        rvListing.addOnScrollListener(endlessScroll);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onRefresh() {
                if (AppUtils.isNetworkAvailable()) {

                    // Marks the refresh so the next page replaces the list; the request asks for
                    // 25 results with an empty token, as the first load does.
                    clearOnLoad=1;
                    presenter.loadVideos(query, "25", "snippet",
                            ApiConstants.API_KEY, "", flag);
                } else {
                    // Offline, the spinner is stopped at once, since no load was started that
                    // could stop it.
                    swipeRefresh.setRefreshing(false);
                    Toast.makeText(getActivity(), "No Internet Connection ", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setupRecyclerView() {

        // onCreateView() sets toolbar before calling this, so the title is the query.
        toolbar.setTitle(query);

        layoutManager = new LinearLayoutManager(getActivity());
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Keeps up to 30 off-screen rows built, so scrolling back does not rebind them.
        rvListing.setItemViewCacheSize(30);
        rvListing.setLayoutManager(layoutManager);
        // The adapter draws the shared items list and gets this fragment as its
        // VideoClickListener.
        adapter = new VideoListAdapter(getActivity(), items, this, app);
        // rvListing gets the wrapper built with the native ad id, while onPageLoaded() notifies
        // the inner adapter.
        FacebookAdWrapperAdapter fbNativeAdsPagerAdapter = FacebookAdWrapperAdapter.FacebookAdBuilder.create(getActivity().getString(R.string.facebook_native_ad_id), adapter).build();
        rvListing.setAdapter(fbNativeAdsPagerAdapter);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs each time the view is made, including on return from the back stack, so the ad,
        // drawer toggle and list are set up anew while items keeps its contents.
        rootView = inflater.inflate(R.layout.fragment_search_listing, container, false);
        ButterKnife.bind(this, rootView);

        app = (MyApplication) getActivity().getApplication();

        adView = (AdView) rootView.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        // The drawer lives in the activity's layout, so it is found through getActivity(); the
        // toggle ties it to this fragment's own toolbar.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        setupSwipeRefresh();

        // Order matters: setupRecyclerView() creates layoutManager, and setupListeners() then
        // hands it to the scroll listener.
        setupRecyclerView();

        setupListeners();

        return rootView;
    }

    @Override
    public void onVideoClick(CardView cv, SearchItem video) {
        // Each tapped item must have an identifier, a snippet and a default thumbnail, or building
        // the extras throws NullPointerException.
        Intent i = new Intent(getActivity(), PlayVideo.class)
                .putExtra("ID", video.getIdentifier().getVideoId())
                .putExtra("TITLE", video.getSnippet().getTitle())
                .putExtra("flag", flag)
                .putExtra("IMG", video.getSnippet().getThumbnails().getDefault().getUrl())
                .putExtra("query", query)
                .putExtra("IS_FULL_SCREEN", isFullScreen)
                .putExtra("isFromFragment", 1);

        // The shared-element transition on cv needs API 21; older devices start PlayVideo plainly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


            startActivity(i, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), cv, getString(R.string.activity_mixed_trans)).toBundle());

        } else {

            startActivity(i);
        }

        // The interstitial is requested only after PlayVideo has been started.
        app.showInterstitialAd();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onPageLoaded(SearchPage page, String query) {
        // A page means an earlier error no longer applies, so the message is hidden and the list
        // is shown again.
        if(msgLayout.getVisibility()==View.VISIBLE){
            msgLayout.setVisibility(View.GONE);
        }

        if(swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }

        // Clearing happens before the new items are added, so a refresh of 25 results leaves
        // exactly those 25.
        if(clearOnLoad==1){
            items.clear();
            clearOnLoad=0;
        }

        if(rvListing.getVisibility()==View.GONE){
            rvListing.setVisibility(View.VISIBLE);
        }

        // For example, the first load gives 50 items and a later scroll load adds 50 more, so
        // items holds 100.
        items.addAll(page.getItems());

        // Only the new page is serialized, not the whole list, and the writer overwrites, so the
        // file holds the latest page for this query.
        String toSaveString = gson.toJson(page.getItems());


        // Saves the loaded items as a JSON file named after the query in external storage
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("item", toSaveString);

            File root = new File(Environment.getExternalStorageDirectory() + "/"
                    + getResources().getString(R.string.app_name));
            if (!root.exists()) {
                root.mkdirs(); // this will create folder.
            }
            // A query that would lead out of the folder is not saved.
            File target = new File(root, this.query + ".json");
            // For example, a query of ../x resolves outside the folder and is skipped. A query of
            // news/today stays inside but needs a news subfolder, or the writer throws and the
            // IOException is only printed.
            if (target.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                try (FileWriter file = new FileWriter(target)) {
                    file.write(toSaveString);
                    Log.e(MainActivity.TAG, "onSearchResponse:99999999999999999999999999 " + toSaveString);
                    file.flush();
                }
            }
        } catch (IOException e) {
            // A failed write is only printed; the list still updates below.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole list is shuffled, earlier pages included, so rows already on screen can move
        // after each load or refresh.
        Collections.shuffle(items);
        Collections.shuffle(items);
        adapter.notifyDataSetChanged();

        nextPageToken = page.getNextPageToken();

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onMessage(String message) {
        // The list is hidden and the message is shown in its place. items is kept, so the next
        // page brings the list back with the new page appended.
        txtError.setText(message);
        rvListing.setVisibility(View.GONE);
        msgLayout.setVisibility(View.VISIBLE);

        if(swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is made here, before any view exists, and stays with the fragment instance,
        // so onActivityCreated() can use it on every start.
        presenter = new VideoLoader(this);
        setHasOptionsMenu(true);
        // Arguments are only set through newInstance(); a fragment made another way has null
        // arguments and fails here.
        query = getArguments().getString("QUERY");
        flag = getArguments().getString("FLAG");
        isFullScreen = getArguments().getString("IS_FULL_SCREEN");
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the first start loads the first page; after a pause, onActivityCreated() just hides
        // any message that is showing.
        if (paused == 0) {
            if(swipeRefresh!=null){
                swipeRefresh.setRefreshing(true);
            }
            // First page: 50 results and an empty token; later pages come from scrolling with
            // nextPageToken.
            presenter.loadVideos(query, "50", "snippet",
                    ApiConstants.API_KEY, "", flag);
        }else{
            if(msgLayout.getVisibility()== View.VISIBLE){
                msgLayout.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.fabSearch)
    public void onSearchClick(View view) {
        // Replaces this fragment in the container and puts the swap on the back stack, so Back
        // returns here. Since onPause() has set paused by then, the return does not reload.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, SearchQueryListingFragment.newInstance(query))
                .addToBackStack(null)
                .commit();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        // Portrait is forced while this list is resumed.
        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onPause() {
        super.onPause();
        paused = 1;
        // The orientation lock is lifted on pause, so the next screen can rotate with the sensor.
        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner is destroyed with the view; onCreateView() makes and loads a new one if the
        // view is rebuilt.
        if (adView != null) {
            adView.destroy();
        }
    }
}
