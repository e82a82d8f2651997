/*
 * Plays one YouTube video in an embedded player, drives custom play, pause, seek bar and clock
 * controls around it, lists related videos and lets the user download the current video to share
 * it. onCreate reads the intent extras, binds the views, starts player initialization and fills
 * the related list from a JSON file or an asset. When the player is ready, onInitializationSuccess
 * cues the video and attaches listeners; those listeners then start the Handler loops that refresh
 * the seek bar and clocks. A tap on a related video swaps the current id and title, which the
 * share handlers later use to find or download the file. onDestroy cancels the Handler loops and
 * releases the player.
 */
package com.branenex.latestvideostatus.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.activities.GirlAttitudeActivity;
import com.branenex.latestvideostatus.adapters.AdRecyclerAdapter;
import com.branenex.latestvideostatus.callbacks.PageCallback;
import com.branenex.latestvideostatus.callbacks.VideoClickListener;
import com.branenex.latestvideostatus.model.SearchItem;
import com.branenex.latestvideostatus.model.SearchPage;
import com.branenex.latestvideostatus.utils.ApiConstants;
import com.branenex.latestvideostatus.utils.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The activity is its own player init listener, related-list click listener and page callback, so
 * the player, the list and the download dialog all call back into these fields.
 */
public class PlayVideo extends AppCompatActivity implements YouTubePlayer.OnFullscreenListener,
        YouTubePlayer.OnInitializedListener, VideoClickListener, PageCallback {

    private static final String TAG = PlayVideo.class.getSimpleName();
    /**
     * Static, so the value is shared by every instance of this activity and outlives any single
     * one; onPause writes it.
     */
    private static int savedPosition;
    private static final int sdkOrientation = Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    /**
     * Set only by the listener installed in onInitializationSuccess, and read by onBackPressed to
     * decide whether back leaves fullscreen or closes the activity.
     */
    boolean isFullscreenActive = false;
    @BindView(R.id.parentLayout)
    RelativeLayout rootLayout;
    @BindView(R.id.ad_view)
    AdView mAdView;
    @BindView(R.id.rv_relatedVideos)
    RecyclerView rvRelatedVideo;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Id of the video now loaded; starts equal to videoId and changes on each related-video tap,
     * and downloadAndShare builds its URL from it.
     */
    private String currentVideoId;
    private YouTubePlayer youTubePlayer;
    private String youtubeUrlPrefix;
    private VideoLoader playbackHelper;
    /**
     * Id from the "ID" extra that the player is first cued with; it stays fixed after onCreate.
     */
    private String videoId;
    private String videoTitle;
    private String searchQuery = "";
    private LinearLayoutManager layoutManager;
    private RelatedVideosAdapter relatedAdapter;
    private ArrayList<SearchItem> relatedVideos = new ArrayList<>();
    private String thumbnailUrl;

    private String pendingText = "";
    private TextView playTimeText;
    private TextView currentTimeText;
    private int pendingCount = 0;
    private SeekBar seekBar;
    private com.facebook.ads.AdView bannerAd;
    private String imageUrl;
    private String flag;
    private String isFullScreen;
    /**
     * Both Handlers are built with the activity, so they post to the main looper; onDestroy
     * cancels what they have pending.
     */
    private Handler seekHandler = new Handler();
    private Handler timeHandler = new Handler();
    private Handler mainHandler = null;
    private String shareTitle;
    private ImageButton playButton;
    private ImageButton pauseButton;
    private ImageButton previousButton;
    private ImageButton nextButton;
    /**
     * Chooses where loadRelatedVideos reads its list: 1 means a JSON file on external storage, and
     * any other value means an asset.
     */
    private int isFromFragment;
    private DownloadDialogFragment downloadDialog;
    private String formattedTime;
    /**
     * Keeps the play and pause buttons disabled while a video loads, so they cannot send commands
     * to a player that is not ready.
     */
    private YouTubePlayer.PlayerStateChangeListener playerStateListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onLoading() {
            playButton.setEnabled(false);
            pauseButton.setEnabled(false);
        }

        @Override
        public void onLoaded(String arg0) {
            playButton.setEnabled(true);
            pauseButton.setEnabled(true);
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason arg0) {

        }

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onVideoStarted() {
            try {

                playButton.setEnabled(true);
                pauseButton.setEnabled(true);

                // Starts the one-second current-time loop. It is wrapped in try because the
                // buttons or player may not be usable yet.
                updateCurrentTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onVideoEnded() {

        }
    };
    private Runnable seekRunnable = new Runnable() {

        @Override
        public void run() {

            updateRemainingTime();
            mainHandler.postDelayed(this, 100);
        }
    };
    private int pendingIndex = 0;
    /**
     * Keeps the play and pause buttons in step with the player when playback starts or pauses from
     * the player's own UI, not only from this activity's buttons.
     */
    private YouTubePlayer.PlaybackEventListener playbackListener = new YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onSeekTo(int i) {

        }

        @Override
        public void onBuffering(boolean b) {

        }

        @Override
        public void onPlaying() {
            // Refreshes the total duration and starts the seek-bar loop each time playback begins,
            // since updateSeekBar only reposts itself while the player is playing.
            updateTotalTime();
            updateSeekBar();
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
            Log.w("onPlaying", "hii");
        }

        @Override
        public void onPaused() {
            Log.w("onpause", "hii");
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }

        @Override
        public void onStopped() {
            Log.w("onStopped", "hii");

        }
    };
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            try {
                if (youTubePlayer != null) {
                    // Seeks only when the finger lifts, so a drag makes a single seek;
                    // getSeekPosition turns the 0–99 progress into milliseconds.
                    youTubePlayer.seekToMillis(getSeekPosition(seekBar.getProgress(), youTubePlayer.getDurationMillis()));
                    updateSeekBar();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * Sends the downloaded file to the app chosen by whichApp. Callers pass a file that already
     * exists under the app folder.
     */
    private void shareVideo(final int whichApp, final File file) {

        final Uri videoUri = Uri.fromFile(file);
        String shareMessage = "\n\n" + getString(R.string.save_image_created) + " App\n\nDownload app get awesome video status !\n\n https://play.google.com/store/apps/details?id=" + getPackageName().toLowerCase(Locale.ENGLISH);
        // The app code decides the target: 1 is WhatsApp, 2 is Instagram and 4 is Facebook. Every
        // other value, including the 8 sent by onMoreClick, opens the general chooser.
        if (whichApp == 1) {
            try {
                // Limiting the intent to one package with setPackage makes startActivity throw
                // ActivityNotFoundException when that package cannot take it, which the catch
                // turns into a toast.
                Intent videoShare = new Intent(Intent.ACTION_SEND);
                videoShare.setPackage("com.whatsapp");
                videoShare.setType("video/*");
                videoShare.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                videoShare.putExtra(Intent.EXTRA_TEXT, shareMessage);
                videoShare.putExtra(Intent.EXTRA_STREAM, videoUri);
                startActivity(videoShare);
            } catch (ActivityNotFoundException e) {
                // The toast goes through runOnUiThread, so it shows on the main thread whatever
                // thread called shareVideo.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PlayVideo.this, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                    }
                });


            }
        } else if (whichApp == 2) {
            try {
                Intent videoShare = new Intent(Intent.ACTION_SEND);
                videoShare.setPackage("com.instagram.android");
                videoShare.setType("video/*");
                videoShare.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                videoShare.putExtra(Intent.EXTRA_TEXT, shareMessage);
                videoShare.putExtra(Intent.EXTRA_STREAM, videoUri);
                startActivity(videoShare);
            } catch (ActivityNotFoundException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PlayVideo.this, "Instagram not installed", Toast.LENGTH_SHORT).show();
                    }
                });

            }

        } else if (whichApp == 4) {
            try {
                Intent videoShare = new Intent(Intent.ACTION_SEND);
                videoShare.setPackage("com.facebook.katana");
                videoShare.setType("video/*");
                videoShare.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                videoShare.putExtra(Intent.EXTRA_TEXT, shareMessage);
                videoShare.putExtra(Intent.EXTRA_STREAM, videoUri);
                startActivity(videoShare);
            } catch (ActivityNotFoundException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PlayVideo.this, "Facebook not installed", Toast.LENGTH_SHORT).show();
                    }
                });

            }

        } else {
            try {
                Intent videoShare = new Intent(Intent.ACTION_SEND);

                videoShare.setType("video/*");
                videoShare.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                videoShare.putExtra(Intent.EXTRA_TEXT, shareMessage);
                videoShare.putExtra(Intent.EXTRA_STREAM, videoUri);
                Intent chooser = Intent.createChooser(videoShare, "Share Video Status");
                startActivity(chooser);
            } catch (ActivityNotFoundException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PlayVideo.this, "Something wrong !", Toast.LENGTH_SHORT).show();
                    }
                });

            }

        }


    }

    /**
     * Returns true when the package manager knows the package name; NameNotFoundException means it
     * is not installed, and the method returns false.
     */
    private boolean isPackageInstalled(String packagename) {
        try {
            getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Splits milliseconds into h:mm:ss and drops the hour part when it is zero. For example
     * 3725000 gives 3725 s, 62 min and 1 h, which prints as "1:02:05"; 65000 prints as "01:05".
     */
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;

        return (hours == 0 ? "" : hours + ":") + String.format("%02d:%02d", minutes % 60, seconds % 60);
    }

    /**
     * Shares the file at once if an MP4 named after shareTitle already exists; otherwise it opens
     * DownloadDialogFragment, which takes the watch URL, the title and the same app code.
     */
    private void downloadAndShare(final int whichApp) {
        File myDir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        // The file name is shareTitle plus ".mp4". loadRelatedVideos and onVideoClick replace '/'
        // in titles with spaces so the name cannot make subfolders.
        File file = new File(myDir, shareTitle + ".mp4");
        if (file.exists()) shareVideo(whichApp, file);
        else {
            Bundle params = new Bundle();
            params.putString("CLICK_VIDEO_SHARE", currentVideoId);


            // youtubeUrlPrefix is set in onCreate, so this must run after onCreate; the dialog
            // gets whichApp so it can pass it on once the download finishes.
            downloadDialog = DownloadDialogFragment.newInstance(youtubeUrlPrefix + currentVideoId, shareTitle, whichApp);
            downloadDialog.setCancelable(true);
            downloadDialog.show(getSupportFragmentManager(), "showSpeed");
        }
    }

    /**
     * Needs videoTitle, searchQuery and the bound views, so onCreate calls it only after reading
     * the extras and running ButterKnife.bind.
     */
    private void loadRelatedVideos() {
        // Replacing '/' keeps the title usable as a file name in downloadAndShare; a title such as
        // "A/B" becomes "A B".
        videoTitle = videoTitle.replace('/', ' ');
        txtTitle.setText(videoTitle);
        shareTitle = videoTitle;

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRelatedVideo.setLayoutManager(layoutManager);

        // The file source holds a bare JSON array, while the asset source holds an object whose
        // "item" key holds the array; the two branches parse these shapes.
        if (isFromFragment == 1) {

            // The path is the external storage root, then the app_name folder, then searchQuery
            // plus ".json". try-with-resources closes the stream even when parsing fails.
            try (FileInputStream stream = new FileInputStream(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/" + searchQuery + ".json")) {
                InputStreamReader isr = new InputStreamReader(stream);
                BufferedReader reader = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String readLine = null;

                while ((readLine = reader.readLine()) != null) {
                    sb.append(readLine);
                }

                String str = sb.toString();


                Gson gson = new Gson();

                // org.json parses and checks the text first; its array is turned back into a
                // string for Gson to map into SearchItem objects.
                JSONArray jsonArray = new JSONArray(str);

                Type listSearchVideo = new TypeToken<List<SearchItem>>() {
                }.getType();

                relatedVideos = gson.fromJson(jsonArray.toString(), listSearchVideo);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {

            }
        } else {
            String jsonStr = null;

            try {


                Log.e("-----", "initAdapter:----------------------------------- " + searchQuery + ".json");

                // readAssetFile is a static helper on GirlAttitudeActivity; an IOException or
                // JSONException from here leaves relatedVideos as it was, which on first load is
                // the empty list the field starts with.
                jsonStr = GirlAttitudeActivity.readAssetFile(searchQuery + ".json", this);


                Gson gson = new Gson();
                JSONObject jsonObject = new JSONObject(jsonStr);
                // getJSONArray throws JSONException if "item" is missing or is not an array, and
                // that exception is caught with no output.
                JSONArray jsonArray = jsonObject.getJSONArray("item");

                Type listSearchVideo = new TypeToken<List<SearchItem>>() {
                }.getType();

                relatedVideos = gson.fromJson(jsonArray.toString(), listSearchVideo);


            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {

            }


        }
        // Shuffling changes the order of the list in place before the adapter gets it, so the
        // related list comes out in a random order each time.
        Collections.shuffle(relatedVideos);
        Collections.shuffle(relatedVideos);

        // The adapter gets this exact list object; onPageLoaded later mutates it in place instead
        // of replacing the reference.
        relatedAdapter = new RelatedVideosAdapter(this, relatedVideos, this);

        // AdRecyclerAdapter wraps the related adapter with the native ad id, and the wrapper, not
        // relatedAdapter, is the one set on the RecyclerView.
        AdRecyclerAdapter adapter = AdRecyclerAdapter.Builder.create(getResources().getString(R.string.facebook_native_ad_id), relatedAdapter).build();

        rvRelatedVideo.setAdapter(adapter);
    }

    /**
     * Sets progress from the played fraction and, while the player reports it is playing, posts
     * itself again one second later; once playback stops, the loop ends at its next tick.
     */
    private void updateSeekBar() {
        try {
            if (youTubePlayer != null) {
                Log.w("seekbar_update", "hii" + youTubePlayer.getCurrentTimeMillis());
                // Fraction times 100: at 30000 of 120000 ms this gives 25. At the end, 100 exceeds
                // the max of 99 that onCreate sets, and SeekBar clamps it. A zero duration yields
                // NaN or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
                seekBar.setProgress((int) ((float) youTubePlayer.getCurrentTimeMillis() / youTubePlayer.getDurationMillis() * 100));
            }
            if (youTubePlayer != null) {
                // A new Runnable is stored in seekRunnable each time, so onDestroy's
                // removeCallbacks targets the one posted last.
                if (youTubePlayer.isPlaying()) {

                    try {
                        seekRunnable = new Runnable() {

                            @Override
                            public void run() {
                                updateSeekBar();
                            }
                        };
                        seekHandler.postDelayed(seekRunnable, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows duration minus current position in playTimeText. For example 120000 − 45000 ms prints
     * "01:15".
     */
    private void updateRemainingTime() {
        try {
            if (youTubePlayer != null) {
                formattedTime = formatTime(youTubePlayer.getDurationMillis() - youTubePlayer.getCurrentTimeMillis());
                playTimeText.setText(formattedTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTotalTime() {
        try {
            if (youTubePlayer != null) {
                formattedTime = formatTime(youTubePlayer.getDurationMillis());
                Log.w("formattedTime", formattedTime);
                playTimeText.setText(formattedTime);
                Log.w("CurrentTime", String.valueOf(youTubePlayer.getCurrentTimeMillis()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the elapsed time to currentTimeText. The inner try hides any error from the player or
     * the view, so the reposting below still happens.
     */
    private void updateCurrentTime() {
        try {
            if (youTubePlayer != null) {

                try {
                    currentTimeText.setText(formatTime(youTubePlayer.getCurrentTimeMillis()));
                } catch (Exception e) {

                }
            }
            if (youTubePlayer != null) {
                // Reschedules itself every second for as long as a player exists. It does not
                // depend on play state; onDestroy removes it from timeHandler.
                timeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateCurrentTime();
                    }
                }, 1000);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps 0–100 progress onto whole seconds. The integer division drops the milliseconds before
     * scaling, so progress 50 with a 183500 ms video gives 183 s × 0.5 = 91.5, cast to 91, which
     * makes 91000 ms.
     */
    public int getSeekPosition(int seekBarProgress, int videoTotal) {
        return (int) (((double) seekBarProgress / 100) * (videoTotal / 1000)) * 1000;
    }

    /**
     * Switches playback to the tapped item and updates currentVideoId and shareTitle, so the next
     * share uses this video. It needs the player to be initialized first, because youTubePlayer is
     * dereferenced directly.
     */
    @Override
    public void onVideoClick(CardView view, SearchItem video) {
        currentVideoId = video.getIdentifier().getVideoId();
        shareTitle = video.getSnippet().getTitle();
        thumbnailUrl = video.getSnippet().getThumbnails().getDefault().getUrl();
        // loadVideo starts playback right away, unlike the cueVideo used at first start, which
        // waits for the user to press play.
        youTubePlayer.loadVideo(video.getIdentifier().getVideoId());

        shareTitle = video.getSnippet().getTitle().replace('/', ' ');
        txtTitle.setText(shareTitle);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        Log.e(TAG, "onInitializationSuccess: ");
        // Setup happens only on a fresh player. A restored player keeps its earlier state.
        youTubePlayer = player;
        if (!wasRestored) {

            if (AppUtils.isNetworkAvailable()) {
                // Cueing loads the video without playing it, so playback starts only when the user
                // presses play or uses the player's own control.
                youTubePlayer.cueVideo(videoId);
                youTubePlayer.setShowFullscreenButton(true);
                youTubePlayer.setPlayerStateChangeListener(playerStateListener);
                youTubePlayer.setPlaybackEventListener(playbackListener);
                formattedTime = formatTime(youTubePlayer.getDurationMillis());
                playTimeText.setText(formattedTime);
                // This inner listener, not the activity's empty onFullscreen, is the one attached
                // to the player, so it alone keeps isFullscreenActive up to date.
                youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean b) {
                        isFullscreenActive = b;
                    }
                });
                // Needs the "IS_FULL_SCREEN" extra; if it is absent, equals throws
                // NullPointerException. "1" gives the player its full control set; any other value
                // gives the minimal style.
                if (isFullScreen.equals("1")) {
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                } else {
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                }
            } else {
                Toast.makeText(this, "No Internet Connection !", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Replaces the contents of the existing list rather than assigning a new one, because
     * relatedAdapter holds this same list instance and is then told the data changed.
     */
    @Override
    public void onPageLoaded(SearchPage page, String query) {
        relatedVideos.clear();
        relatedVideos.addAll(page.getItems());
        relatedAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the download dialog only if it was created and its Dialog is still showing, so a
     * message that arrives after dismissal is ignored.
     */
    @Override
    public void onMessage(String message) {
        Bundle params = new Bundle();
        params.putString("PLAY_VIDEO_FRAGMENT", message);

        if (downloadDialog != null && downloadDialog.getDialog() != null && downloadDialog.getDialog().isShowing()) {
            downloadDialog.dismiss();
        }


    }

    @Override
    public void onFullscreen(boolean b) {

    }

    /**
     * Wraps the base context so Calligraphy can apply its custom fonts to the views this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * While the player is fullscreen, back only leaves fullscreen; the activity closes only on a
     * back press in normal mode.
     */
    @Override
    public void onBackPressed() {
        if (isFullscreenActive)
            youTubePlayer.setFullscreen(false);
        else
            super.onBackPressed();
    }

    /**
     * Order matters here: window flags before setContentView, binding after it, and
     * loadRelatedVideos only after the extras and views are ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar; it is set before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.section_ex5_item);

        // ButterKnife fills the @BindView fields and wires the @OnClick methods; it needs the
        // layout already inflated.
        ButterKnife.bind(this);

        // The com.facebook.ads banner is created and added to banner_container here, but it is
        // loaded only from the AdMob failure callback below.
        bannerAd = new com.facebook.ads.AdView(this, getResources().getString(R.string.facebook_banner_ad_id), AdSize.BANNER_HEIGHT_50);

        LinearLayout banner = (LinearLayout) findViewById(R.id.banner_container);
        banner.addView(bannerAd);

        bannerAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // If the fallback banner also fails, the AdMob view is made visible again.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad arg0) {

            }
        });

        youtubeUrlPrefix = "http://youtube.com/watch?v=";
        playbackHelper = new VideoLoader(this);
        // The "ID", "TITLE", "IS_FULL_SCREEN" and "query" extras must be present: videoTitle and
        // isFullScreen are dereferenced later without a null check.
        videoId = getIntent().getStringExtra("ID");
        currentVideoId = videoId;
        videoTitle = getIntent().getStringExtra("TITLE");
        shareTitle = videoTitle;
        imageUrl = getIntent().getStringExtra("IMG");
        isFullScreen = getIntent().getStringExtra("IS_FULL_SCREEN");
        flag = getIntent().getStringExtra("flag");
        isFromFragment = getIntent().getIntExtra("isFromFragment", 0);
        thumbnailUrl = imageUrl;
        searchQuery = getIntent().getStringExtra("query");

        // Looked up through getFragmentManager, not the support manager, because
        // YouTubePlayerFragment is a framework fragment; initialize later calls
        // onInitializationSuccess or onInitializationFailure on this activity.
        YouTubePlayerFragment youTubePlayerFragment = (YouTubePlayerFragment) getFragmentManager()
                .findFragmentById(R.id.youtube_fragment);
        youTubePlayerFragment.initialize(ApiConstants.YOUTUBE_API_KEY, this);


        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // If AdMob fails, its view is hidden and the fallback banner is loaded in its
                // place.
                mAdView.setVisibility(View.GONE);
                bannerAd.loadAd();
            }
        });

        playButton = (ImageButton) findViewById(R.id.play_video);
        pauseButton = (ImageButton) findViewById(R.id.pause_video);
        previousButton = (ImageButton) findViewById(R.id.previous_video);
        nextButton = (ImageButton) findViewById(R.id.next_video);

        playTimeText = (TextView) findViewById(R.id.play_time);
        currentTimeText = (TextView) findViewById(R.id.current_time_running);

        seekBar = (SeekBar) findViewById(R.id.video_seekbar);
        // Max 99 with progress computed as percent means updateSeekBar and getSeekPosition share a
        // 0–100 scale, and SeekBar caps the top end at 99.
        seekBar.setMax(99);
        seekBar.setOnSeekBarChangeListener(seekBarListener);


        // Created on the main thread, so anything posted to it runs on the UI thread.
        mainHandler = new Handler();

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (youTubePlayer != null) {
                        if (!youTubePlayer.isPlaying()) {
                            playButton.setVisibility(View.GONE);
                            pauseButton.setVisibility(View.VISIBLE);
                            youTubePlayer.play();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (youTubePlayer != null) {
                        if (youTubePlayer.isPlaying()) {
                            playButton.setVisibility(View.VISIBLE);
                            pauseButton.setVisibility(View.GONE);
                            youTubePlayer.pause();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Runs after searchQuery and videoTitle are read, since it builds the JSON file or asset
        // name from searchQuery and shows the title.
        loadRelatedVideos();

        // In full-screen mode the share row is hidden, which matches the DEFAULT player style
        // chosen in onInitializationSuccess.
        if (isFullScreen.equals("1")) {
            findViewById(R.id.socialMedia).setVisibility(View.GONE);
        } else {
            findViewById(R.id.socialMedia).setVisibility(View.VISIBLE);
        }

    }

    /**
     * The player is released after the Handler callbacks are removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops the seek bar and clock updates that seekHandler and timeHandler repost.
            seekHandler.removeCallbacks(seekRunnable);
            timeHandler.removeCallbacksAndMessages(null);
            if (youTubePlayer != null) {
                // release frees the player; youTubePlayer still holds the reference afterwards.
                youTubePlayer.release();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks that the target app is installed, pauses playback so the buttons match, then
     * downloads or shares with app code 4 if the network is up.
     */
    @OnClick(R.id.facbook)
    public void onFacebook(View view) {

        if (!isPackageInstalled("com.facebook.katana")) {
            Snackbar.make(rootLayout, "Facebook is not installed...", Snackbar.LENGTH_LONG).show();
        } else {
            // This pauses the same way as the pause button, swapping the button visibility by hand
            // before calling pause.
            if (youTubePlayer != null) {
                if (youTubePlayer.isPlaying()) {
                    playButton.setVisibility(View.VISIBLE);
                    pauseButton.setVisibility(View.GONE);
                    youTubePlayer.pause();

                }
            }
            // AppUtils.isNetworkAvailable is checked even when the file already exists locally, so
            // sharing a cached file also needs a connection.
            if (AppUtils.isNetworkAvailable()) downloadAndShare(4);
            else {
                Snackbar.make(rootLayout, "No Internet !!", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.insta)
    public void onInsta(View view) {

        if (!isPackageInstalled("com.instagram.android")) {
            Snackbar.make(rootLayout, "Instagram is not installed...", Snackbar.LENGTH_LONG).show();
        } else {
            if (youTubePlayer != null) {
                if (youTubePlayer.isPlaying()) {
                    playButton.setVisibility(View.VISIBLE);
                    pauseButton.setVisibility(View.GONE);

                    youTubePlayer.pause();
                }
            }
            if (AppUtils.isNetworkAvailable()) downloadAndShare(2);
            else {
                Snackbar.make(rootLayout, "No Internet !!", Snackbar.LENGTH_LONG).show();
            }
        }
    }


    @OnClick(R.id.whatsApp)
    public void onWhatsapp(View view) {

        if (!isPackageInstalled("com.whatsapp")) {
            Snackbar.make(rootLayout, "WhatsApp is not installed...", Snackbar.LENGTH_LONG).show();
        } else {
            if (youTubePlayer != null) {
                if (youTubePlayer.isPlaying()) {
                    playButton.setVisibility(View.VISIBLE);
                    pauseButton.setVisibility(View.GONE);

                    youTubePlayer.pause();
                }
            }
            if (AppUtils.isNetworkAvailable()) downloadAndShare(1);
            else {
                Snackbar.make(rootLayout, "No Internet !!", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Unlike the other share handlers, this one does no install check, since code 8 falls to the
     * chooser branch of shareVideo.
     */
    @OnClick(R.id.other)
    public void onMoreClick(View view) {
        if (youTubePlayer != null) {
            if (youTubePlayer.isPlaying()) {
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
                youTubePlayer.pause();
            }
        }
        if (AppUtils.isNetworkAvailable()) downloadAndShare(8);
        else {
            Snackbar.make(rootLayout, "No Internet !!", Snackbar.LENGTH_LONG).show();
        }


    }

    /**
     * Allows any orientation while the activity is paused, and onResume locks it back to portrait.
     */
    @Override
    protected void onPause() {
        try {
            super.onPause();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            if (youTubePlayer != null) {
                // Stored in the static savedPosition, so the value outlives this instance.
                savedPosition = youTubePlayer.getCurrentTimeMillis();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only request code 101; on success it shares with code 1, and other codes fall
     * through the switch and are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // an empty result counts as not granted
                boolean isGranted = grantResults.length > 0;

                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                        break;
                    }
                }

                if (isGranted) {
                    downloadAndShare(1);
                } else {


                    // The rationale is checked for READ_PHONE_STATE, while the dialog's Grant
                    // button asks for WRITE_EXTERNAL_STORAGE.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                        AlertDialog.Builder build = new AlertDialog.Builder(this);
                        build.setTitle("Need Storage Permission");
                        build.setMessage("This app needs phone permission.");
                        build.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // Asks again with the same code 101, so the answer comes back
                                    // to this method. On versions before M nothing is requested
                                    // and the dialog just closes.
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                                }

                            }
                        });
                        build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        build.show();
                    } else {
                        Toast.makeText(this, "Unable to get Permission", Toast.LENGTH_LONG).show();
                    }

                }
            }
            break;
        }

    }

    /**
     * Locks portrait each time the activity comes to the front, undoing the full-sensor setting
     * from onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves videoId, the id from the starting intent, under "currentVideoID" rather than any
        // video picked later from the list.
        bundle.putString("currentVideoID", videoId);
    }


}
