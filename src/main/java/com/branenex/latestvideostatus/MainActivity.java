/*
 * Runs the dashboard screen of a video status app. It shows tiles that open other screens, a
 * banner slider that a native ad replaces once it loads, and either a more-apps dialog or an exit
 * dialog on back. onCreate reads the launch extras, starts the native ad load and the more-apps
 * request, may open the player at once, then sets touch listeners on seven tiles and click
 * listeners on six of them. Touches drive one shared Rebound spring: ACTION_DOWN shrinks the
 * touched tile, and ACTION_UP waits 375 ms before opening that tile's screen and an interstitial.
 * The more-apps list arrives asynchronously into moreAppsAdapter, which onBackPressed checks to
 * choose a dialog.
 */
package com.branenex.latestvideostatus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.activities.CategoryActivity;
import com.branenex.latestvideostatus.activities.FBVideoDownload;
import com.branenex.latestvideostatus.activities.ListingActivity;
import com.branenex.latestvideostatus.activities.SearchResultActivity;
import com.branenex.latestvideostatus.activities.OfflineVideoActivity;
import com.branenex.latestvideostatus.activities.SearchVideoActivity;
import com.branenex.latestvideostatus.activities.WhatsAppStatusActivity;
import com.branenex.latestvideostatus.adapters.MoreAppsAdapter;
import com.branenex.latestvideostatus.model.AppDataResponse;
import com.branenex.latestvideostatus.model.AppInfo;
import com.branenex.latestvideostatus.network.ServiceFactory;
import com.branenex.latestvideostatus.network.VideoApi;
import com.branenex.latestvideostatus.fragments.PlayVideo;
import com.branenex.latestvideostatus.utils.ApiConstants;
import com.branenex.latestvideostatus.utils.MyApplication;
import com.branenex.latestvideostatus.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.banners.RemoteBanner;
import ss.com.bannerslider.views.BannerSlider;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements OnTouchListener so that one onTouch method serves every dashboard tile; when the
 * finger lifts, the tile is told apart by its view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    public static final String TAG = "MainActivity";
    Tracker tracker;
    /**
     * Tile frames, looked up in onCreate after setContentView; each one is given this activity as
     * its touch listener.
     */
    FrameLayout startLayout, allStatusLayout, dpStatusLayout, myWorkLayout, moreAppsLayout, galleryLayout, movieLayout;
    MyApplication app;
    AdView adView;
    com.facebook.ads.AdView bannerAdView;
    BannerSlider bannerSlider;
    PrefManager prefs;
    /**
     * Stays null until loadMoreApps gets a successful response; onBackPressed treats null as no
     * list to show.
     */
    ArrayList<AppInfo> moreApps;
    MoreAppsAdapter moreAppsAdapter;
    VideoApi apiService;
    private LinearLayout nativeAdContainer;
    private NativeAd nativeAd;
    private CardView nativeAdCard;
    /**
     * Filled from the launch intent in loadVideoExtras; onNewIntent later replaces id and title
     * but not the image.
     */
    private String videoId, videoImage, videoTitle;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Static, so it is shared across instances; onCreate resets it to "0" and passes it to the
     * player as the "flag" extra.
     */
    public static String playFlag;
    /**
     * One spring for all tiles; onTouch swaps its listener on each press, so only the last touched
     * tile follows it.
     */
    private Spring spring;
    private SpringSystem springSystem;

    /**
     * Any of the three extras is null when the launching intent lacks it; onCreate relies on that
     * null to decide whether to open the player. It also resets the shared ApiConstants.startFlag
     * to "0" each time it runs.
     */
    private void loadVideoExtras() {
        videoId = getIntent().getStringExtra("VIDEO_ID");
        videoTitle = getIntent().getStringExtra("VIDEO_TITLE");
        videoImage = getIntent().getStringExtra("IMG");
        ApiConstants.startFlag = "0";
    }

    /**
     * Builds the native ad from a string resource id, attaches the listener and starts the load;
     * all view changes happen later, in onAdLoaded.
     */
    private void loadNativeAd() {


        nativeAd = new NativeAd(this, getString(R.string.facebook_native_ad_id));
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are only logged; the banner slider stays visible because it is hidden
                // only in onAdLoaded.
                Log.e(TAG, "onError: " + adError.getErrorMessage().toString());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // nativeAd is the field assigned before loadAd() is called, so this is normally the
                // ad that just loaded.
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }
                // Hides the slider so the native ad card takes its place on the dashboard.
                findViewById(R.id.banner_slider1).setVisibility(View.GONE);
                nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);

                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);

                // Add the Ad view into the ad container.
                nativeAdCard = (CardView) inflater.inflate(R.layout.facebook_native_home_ad, nativeAdContainer, false);
                nativeAdContainer.addView(nativeAdCard);

                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = (ImageView) nativeAdCard.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) nativeAdCard.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) nativeAdCard.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) nativeAdCard.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) nativeAdCard.findViewById(R.id.native_ad_body);
                TextView nativeAdCallToAction = (TextView) nativeAdCard.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Download and display the ad icon.
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

                // Download and display the cover image.
                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                // The AdChoices icon goes into a container looked up on the activity, not inside
                // the inflated card.
                AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Once registered, taps on the title, the call-to-action or anywhere in the
                // container are reported as ad clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                clickableViews.add(nativeAdContainer);

                // Registration comes after every view is filled; the unregisterView call at the
                // start of this callback releases any earlier registration first.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }
        });
        // Returns at once; the outcome arrives through the listener above, on a later callback.
        nativeAd.loadAd();

    }

    /**
     * Asks for write storage and camera together under request code 1, which
     * onRequestPermissionsResult answers.
     */
    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
    }

    int[] navBgIds = {R.drawable.nav_bg};

    /**
     * Shows the given adapter as a three-column vertical grid in a title-less dialog; the list's
     * content depends on what loadMoreApps fetched.
     */
    public void showMoreAppsDialog(Activity activity, MoreAppsAdapter mAdapter) {
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.more_app_pop_up);

        RecyclerView rvListing = (RecyclerView) dialog.findViewById(R.id.rvListing);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvListing.setLayoutManager(gridLayoutManager);
        rvListing.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 30 off-screen item views before recycling, so scrolling back does not rebind
        // them.
        rvListing.setItemViewCacheSize(30);
        rvListing.setAdapter(mAdapter);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog and finishes the activity, so back followed by cancel
                // leaves this screen.
                dialog.dismiss();
                finish();
            }
        });

        // Rate opens this package's store page through the market scheme; if no app handles that
        // intent, a toast is shown and the dialog stays open.
        Button btnRate = (Button) dialog.findViewById(R.id.btnRate);
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
    }


    /**
     * Wraps the base context with Calligraphy so that views inflated by this activity get the
     * configured font.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null;
     * it returns true while a connection is still being set up, not only once connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Offers three choices: later only dismisses, exit dismisses and finishes the activity, and
     * rate opens the store page.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_app_two);

        final Button rl_rate = (Button) dialog.findViewById(R.id.rl_rate);
        final Button tv_exit = (Button) dialog.findViewById(R.id.tv_exit);
        Button tv_later = (Button) dialog.findViewById(R.id.tv_later);
        tv_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // Unlike exit, rate leaves the dialog showing, so the user comes back to it after visiting
        // the store.
        rl_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
    }


    /**
     * Builds a Retrofit service for the backend base URL and posts "new_ac" asynchronously. The
     * callback runs after onCreate has returned, so back pressed before the reply finds
     * moreAppsAdapter still null.
     */
    public void loadMoreApps() {
        apiService = ServiceFactory.createService(VideoApi.class, "http://backend.example/quiz/webservice/");
        apiService.postAppData("new_ac").enqueue(new Callback<AppDataResponse>() {
            @Override
            public void onResponse(Call<AppDataResponse> call, Response<AppDataResponse> response) {
                if (response.isSuccessful()) {
                    moreApps = response.body().getResults();
                    // Leave this app itself out of the list
                    for (int i = 0; i < moreApps.size(); i++) {
                        if (moreApps.get(i).getPackageName().equals(getPackageName())) {
                            moreApps.remove(i);
                        }
                    }
                    // The adapter is set only on a successful reply; on an error reply or a
                    // failure it keeps its earlier value, which is null on first launch.
                    moreAppsAdapter = new MoreAppsAdapter(MainActivity.this, moreApps);
                } else {
                    // The error body is turned to JSON with Gson just for the log line.
                    Log.e("unSuccess", new Gson().toJson((response.errorBody())));
                }

            }

            // Failures are ignored, so back then falls through to the exit dialog.
            @Override
            public void onFailure(Call<AppDataResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Acts only on RESULT_OK. Code 111 is the one used to start CategoryActivity and does nothing
     * here; 112 closes this screen. Other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    break;
                case 112:
                    finish();
                    break;
            }
        }
    }

    /**
     * Shows the more-apps dialog only with a network, a loaded adapter and more than one item;
     * otherwise the exit dialog. For example, a list left with one item after this app is filtered
     * out gives the exit dialog. super is never called, so back alone does not close this screen.
     */
    @Override
    public void onBackPressed() {
        if (isNetworkAvailable() && moreAppsAdapter != null && moreAppsAdapter.getItemCount() > 1) {
            showMoreAppsDialog(this, moreAppsAdapter);
        } else {
            showExitDialog();
        }
    }

    /**
     * Public with a View parameter so a layout can bind it as an onClick handler; it opens the
     * developer page over https.
     */
    @SuppressLint("WrongConstant")
    public void onClickMoreApps(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("WrongConstant")
    public void onClickRateUs(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shares this app's store link as plain text through the system chooser.
     */
    public void onClickShareApp(View view) {

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "Share Image using"));

    }

    /**
     * setContentView must come before every findViewById here and before the native ad callback
     * runs; loadVideoExtras must run before the player check; prefs must be created before init
     * and the tutorial check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        loadVideoExtras();
        playFlag = "0";
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        loadNativeAd();
        prefs = new PrefManager(this);
        // Friction 10 sets how quickly the tile's scale settles toward each end value set in
        // onTouch.
        springSystem = SpringSystem.create();
        spring = springSystem.createSpring();
        SpringConfig springConfig = spring.getSpringConfig();
        springConfig.friction = 10;
        spring.setSpringConfig(springConfig);
        bannerAdView = new com.facebook.ads.AdView(this, getResources().getString(R.string.facebook_banner_ad_id), AdSize.BANNER_HEIGHT_50);
        requestStoragePermissions();
        prefs.init();
        // Opens the player straight away when this screen was started with both a video id and
        // title, but not again when it is recreated; the flag passed is the "0" set just above.
        if (savedInstanceState == null && videoId != null && videoTitle != null) {
            startActivity(new Intent(MainActivity.this, PlayVideo.class).putExtra("IS_FULL_SCREEN", "0").putExtra("ID", videoId).putExtra("TITLE", videoTitle).putExtra("flag", playFlag));
        }
        // Requested on every create, so a recreated activity fetches the list again.
        loadMoreApps();


        bannerSlider = (BannerSlider) findViewById(R.id.banner_slider1);

        // Three remote images fill the slider until a native ad loads and hides it.
        List<Banner> banners = new ArrayList<>();
        banners.add(new RemoteBanner("https://img.youtube.com/vi/GZgT1Xi3Z6U/maxresdefault.jpg"));
        banners.add(new RemoteBanner("https://img.youtube.com/vi/x9IsKjnIcgA/maxresdefault.jpg"));
        banners.add(new RemoteBanner("https://img.youtube.com/vi/d_5UKVfUDpo/maxresdefault.jpg"));
        bannerSlider.setBanners(banners);
        adView = (AdView) findViewById(R.id.adView);
        // The application object must be MyApplication; its tracker sends one screen-view hit
        // named after the app_name resource.
        app = (MyApplication) getApplication();
        tracker = app.getTracker();
        tracker.setScreenName(getResources().getString(R.string.app_name));
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        startLayout = (FrameLayout) findViewById(R.id.lystart);
        allStatusLayout = (FrameLayout) findViewById(R.id.all_status);
        dpStatusLayout = (FrameLayout) findViewById(R.id.dpstatus);
        myWorkLayout = (FrameLayout) findViewById(R.id.lymywork);
        moreAppsLayout = (FrameLayout) findViewById(R.id.lymoreappsmain);
        galleryLayout = (FrameLayout) findViewById(R.id.img_gallery);
        movieLayout = (FrameLayout) findViewById(R.id.movieAct);
        // The movie tile gets only a touch listener; its screen is opened from onTouch.
        movieLayout.setOnTouchListener(MainActivity.this);
        startLayout.setOnTouchListener(this);
        allStatusLayout.setOnTouchListener(this);
        dpStatusLayout.setOnTouchListener(this);
        myWorkLayout.setOnTouchListener(this);
        moreAppsLayout.setOnTouchListener(this);
        galleryLayout.setOnTouchListener(this);
        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(MainActivity.this, ListingActivity.class).putExtra("title", "Popular Whatssapp Videos").putExtra("QUERY", "popular_video_status").putExtra("FLAG", "0").putExtra("IS_FULL_SCREEN", "0"));
                app.showInterstitialAd();
            }
        });

        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(MainActivity.this, CategoryActivity.class), 111);
                app.showInterstitialAd();
            }
        });


        myWorkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(MainActivity.this, OfflineVideoActivity.class));
                app.showInterstitialAd();
            }
        });

        // This tile, all-status and gallery show only an interstitial on click; the screens for
        // these tiles are opened in onTouch.
        dpStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                app.showInterstitialAd();
            }
        });

        allStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                app.showInterstitialAd();
            }
        });
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                app.showInterstitialAd();
            }
        });
        // Runs the two-step tutorial on the gallery and movie tiles while the stored flag is 0;
        // both finish and cancel store the flag, so it is not shown again.
        if (prefs.getTutorialShown() == 0) {
            new TapTargetSequence(this)
                    .targets(TapTarget.forView(findViewById(R.id.img_gallery), "Search Video", "You Can Search Any Video Play & Download It")
                            .outerCircleColor(R.color.colorPrimary)
                            .outerCircleAlpha(0.96f)
                            .targetCircleColor(R.color.white)
                            .titleTextSize(22)
                            .titleTextColor(R.color.white)
                            .descriptionTextSize(16)
                            .descriptionTextColor(R.color.white)
                            .textColor(R.color.white)
                            .textTypeface(Typeface.SANS_SERIF)
                            .dimColor(R.color.black)
                            .drawShadow(true)
                            .cancelable(true)
                            .tintTarget(false)
                            .transparentTarget(true)
                            .targetRadius(60), TapTarget.forView(findViewById(R.id.movieAct), "Daily Update Video", "New Video Collection")
                            .outerCircleColor(R.color.colorPrimary)
                            .outerCircleAlpha(0.96f)
                            .targetCircleColor(R.color.white)
                            .titleTextSize(22)
                            .titleTextColor(R.color.white)
                            .descriptionTextSize(16)
                            .descriptionTextColor(R.color.white)
                            .textColor(R.color.white)
                            .textTypeface(Typeface.SANS_SERIF)
                            .dimColor(R.color.black)
                            .drawShadow(true)
                            .cancelable(true)
                            .tintTarget(false)
                            .transparentTarget(true)
                            .targetRadius(60)
            )
                    .listener(new TapTargetSequence.Listener() {
                        @Override
                        public void onSequenceFinish() {
                            prefs.setTutorialShown();
                        }

                        @Override
                        public void onSequenceCanceled(TapTarget lastTarget) {
                            prefs.setTutorialShown();
                        }

                        @Override
                        public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                        }
                    }).start();
        }

    }

    /**
     * Reads the new id and title and opens the player. Unlike onCreate, it does not check that
     * both are present and passes no "flag" extra; videoImage keeps its old value.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            videoId = intent.getStringExtra("VIDEO_ID");
            videoTitle = intent.getStringExtra("VIDEO_TITLE");
            startActivity(new Intent(MainActivity.this, PlayVideo.class).putExtra("IS_FULL_SCREEN", "0").putExtra("ID", videoId).putExtra("TITLE", videoTitle));
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * Code 1 matches requestStoragePermissions; only the first result, write storage, is checked,
     * and a denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Permission denied ", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) {
        // Every branch returns true, so this listener consumes the whole gesture for the tile.
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:

                // The spring is shared by every tile; each ACTION_DOWN replaces its listener with
                // one for the touched tile, so only that tile rescales.
                spring.setAtRest();
                spring.removeAllListeners();

                // Shrink the touched tile as the spring moves
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float val = (float) spring.getCurrentValue();
                        // Maps spring value to scale: 0 gives 1.0, 0.5 gives 0.965 and 1 gives
                        // 0.93, so a press shrinks the tile by at most 7 percent.
                        float scale = 1f - (val * 0.07f);


                        view.setScaleX(scale);
                        view.setScaleY(scale);

                    }
                });

                // Moving toward 1 animates the tile down to 0.93 scale while the finger is held.
                spring.setEndValue(1);
                return true;
            case MotionEvent.ACTION_UP:

                // The 375 ms delay lets the release animation play before the next screen opens;
                // the Handler posts to the looper of the thread handling the touch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view.getId() == R.id.lymoreappsmain) {

                            MainActivity.this.startActivity(new Intent(MainActivity.this, ListingActivity.class).putExtra("title", "Popular Whatssapp Videos").putExtra("QUERY", "popular_video_status").putExtra("FLAG", "0").putExtra("IS_FULL_SCREEN", "0"));
                        } else if (view.getId() == R.id.lystart) {

                            MainActivity.this.startActivityForResult(new Intent(MainActivity.this, CategoryActivity.class), 111);
                        } else if (view.getId() == R.id.all_status) {

                            MainActivity.this.startActivity(new Intent(MainActivity.this, FBVideoDownload.class));
                        } else if (view.getId() == R.id.lymywork) {

                            MainActivity.this.startActivity(new Intent(MainActivity.this, OfflineVideoActivity.class));
                        } else if (view.getId() == R.id.dpstatus) {

                            MainActivity.this.startActivity(new Intent(MainActivity.this, WhatsAppStatusActivity.class));
                        } else if (view.getId() == R.id.img_gallery) {

                            MainActivity.this.startActivity(new Intent(MainActivity.this, SearchVideoActivity.class));
                        } else if (view.getId() == R.id.movieAct) {
                            MainActivity.this.startActivity(new Intent(MainActivity.this, SearchResultActivity.class));
                        } else {
                            // An unknown id returns before the interstitial, so only the listed
                            // tiles trigger an ad.
                            return;
                        }
                        app.showInterstitialAd();
                    }
                }, 375);
            // ACTION_UP has no break, so it falls through here; both release and cancel set the
            // end value back to 0, restoring scale 1.0, but only release schedules a launch.
            case MotionEvent.ACTION_CANCEL:

                spring.setEndValue(0);
                return true;
            // Move and other actions are consumed too, and the spring keeps its current target.
            default:
                return true;
        }
    }
}
