/*
 * Plays one Dailymotion video by id in a PlayerWebView and lets the user save and share it. On
 * create, the id from the launching intent is loaded into the player and a JSON lookup for its
 * stream links starts. The lookup callback passes the high-quality link and title to
 * onQuerySubmit, which stores them in videoUrl and videoTitle. Each share tap calls downloadVideo
 * with a share type; that method needs the stored link and either shares a file already on storage
 * through shareVideo or opens a download dialog. Fullscreen state is one flag shared by
 * toggleFullscreen, onBackPressed and the player's event listener.
 */
package com.branenex.latestvideostatus.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.ResponseBody;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dailymotion.android.player.sdk.PlayerWebView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.callbacks.QuerySubmitListener;
import com.branenex.latestvideostatus.fragments.DownloadDailyMotionVideoDialog;
import com.branenex.latestvideostatus.model.DownloadProgress;
import com.branenex.latestvideostatus.network.ServiceFactory;
import com.branenex.latestvideostatus.network.VideoApi;
import com.branenex.latestvideostatus.utils.ApiConstants;
import com.branenex.latestvideostatus.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PlayDailyMotionVideo extends AppCompatActivity implements QuerySubmitListener{
    /**
     * Filled in onCreate by ButterKnife.bind, as are txtTitle and rootLayout, so these fields are
     * null before that call.
     */
    @BindView(R.id.adView)
    AdView adView;

    private PlayerWebView playerWebView;
    Toolbar toolbar;
    Button downloadButton;

    /**
     * loadVideoStream replaces this with a service built on ApiConstants.BASE_URL before each
     * lookup.
     */
    private VideoApi dailyMotionApi = ServiceFactory.createService(VideoApi.class, "https://api.dailymotion.com/");

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * True while the player fills the screen in landscape; only setFullscreen changes it.
     */
    private boolean fullscreen = false;
    /**
     * videoUrl and videoTitle stay null until a stream lookup succeeds, and downloadVideo refuses
     * to run while videoUrl is null.
     */
    String videoId, videoTitle, videoUrl;
    /**
     * Set to this activity in onCreate; the stream lookup callback reports its result through it.
     */
    QuerySubmitListener listener;
    @BindView(R.id.parentLayour)
    RelativeLayout rootLayout;


    CardView downloadCard;

    private static final String TAG = PlayDailyMotionVideo.class.getSimpleName();


    private DownloadDailyMotionVideoDialog downloadDialog;
    TextView sizeText;
    ProgressBar progressBar;



    // 1 = WhatsApp, 2 = Instagram, 4 = Facebook, anything else opens the chooser
    private void shareVideo(int shareType, final File out_path) {
        Uri outputFileUri = Uri.fromFile(out_path);
        // The share text is a resource phrase, a promotional line and a store link whose id is the
        // package name lowercased with the English locale, so the link does not change with the
        // device language.
        String sharetext = "\n\n" + getString(R.string.save_image_created) + " App" + "\n\nDownload app get awesome video status !\n\n https://play.google.com/store/apps/details?id=" + getPackageName().toLowerCase(Locale.ENGLISH);
        // Each targeted branch pins the intent to one package with setPackage, so startActivity
        // throws ActivityNotFoundException when that app is missing; the catch turns this into a
        // toast posted on the UI thread.
        if (shareType == 1) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);

                share.setPackage("com.whatsapp");

                share.setType("video/*");
                share.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                share.putExtra(Intent.EXTRA_TEXT, sharetext);
                share.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                startActivity(share);
            } catch (ActivityNotFoundException e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(PlayDailyMotionVideo.this, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                    }
                });
            }


        } else if (shareType == 2) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setPackage("com.instagram.android");
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                share.putExtra(Intent.EXTRA_TEXT, sharetext);
                share.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                startActivity(share);
            } catch (ActivityNotFoundException e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(PlayDailyMotionVideo.this, "Instagram not installed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else if (shareType == 4) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setPackage("com.facebook.katana");

                share.setType("video/*");
                share.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                share.putExtra(Intent.EXTRA_TEXT, sharetext);
                share.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                startActivity(share);
            } catch (ActivityNotFoundException e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(PlayDailyMotionVideo.this, "Facebook not installed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            // With no package set, the intent goes through the system chooser; share type 8 from
            // onMoreClick takes this branch.
            try {
                Intent share = new Intent(Intent.ACTION_SEND);

                share.setType("video/*");
                share.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                share.putExtra(Intent.EXTRA_TEXT, sharetext);
                share.putExtra(Intent.EXTRA_STREAM, outputFileUri);

                startActivity(Intent.createChooser(share, "Share Video Status"));
            } catch (ActivityNotFoundException e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(PlayDailyMotionVideo.this, "Something wrong !", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }


    /**
     * The install check comes before the network check, so a missing app is reported even when
     * offline; only when both pass does a download with share type 1 start.
     */
    @OnClick
    public void onWhatsapp(View view) {
        if (isAppInstalled("com.whatsapp")) {
            if (AppUtils.isConnected()) {
                downloadVideo(1);
            } else {
                Snackbar.make(rootLayout, "No Internet !!", Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(rootLayout, "WhatsApp is not installed...", Snackbar.LENGTH_LONG).show();
        }
    }


    /**
     * Same checks as onWhatsapp, for Instagram, with share type 2.
     */
    @OnClick
    public void onInsta(View view) {
        if (isAppInstalled("com.instagram.android")) {
            if (AppUtils.isConnected()) {
                downloadVideo(2);
            } else {
                Snackbar.make(rootLayout, "No Internet !!", Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(rootLayout, "Instagram is not installed...", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Same checks as onWhatsapp, for Facebook, with share type 4.
     */
    @OnClick
    public void onFacebook(View view) {
        if (isAppInstalled("com.facebook.katana")) {
            if (AppUtils.isConnected()) {
                downloadVideo(4);
            } else {
                Snackbar.make(rootLayout, "No Internet !!", Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(rootLayout, "Facebook is not installed...", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * No install check here, since type 8 goes to the chooser branch of shareVideo.
     */
    @OnClick
    public void onMoreClick(View view) {
        if (AppUtils.isConnected()) {
            downloadVideo(8);
        } else {
            Snackbar.make(rootLayout, "No Internet !!", Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * The title is made safe for file names here because downloadVideo builds the output path from
     * it.
     */
    @Override
    public void onQuerySubmit(String url, String title) {

        videoTitle = toFileName(title);
        videoUrl = url;

    }

    /**
     * Replaces both path separators and the NUL character with underscores so a title cannot add
     * directories; for example "Love/Hate" becomes "Love_Hate". Other characters pass through
     * unchanged, and null stays null.
     */
    private static String toFileName(String title) {
        if (title == null)
            return null;
        return title.replace('/', '_').replace('\\', '_').replace('\0', '_');
    }

    /**
     * Wraps the base context so the Calligraphy library can apply its fonts to the views this
     * activity inflates.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Tests only for presence: a lookup that throws NameNotFoundException means not installed, and
     * the returned package info is discarded.
     */
    private boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Pauses the player and, without a link from the stream lookup, says so and stops. Otherwise
     * makes sure the app folder exists on external storage, then either shares an existing
     * "<title>.mp4" or starts a download dialog. The dialog is given shareType so it
     * can carry it forward.
     */
    public void downloadVideo(final int shareType) {

        // Pausing first stops playback while the dialog or the share target takes over the screen.
        if (playerWebView != null)
            playerWebView.pause();

        if (videoUrl == null) {
            Toast.makeText(this, "No Link Found For Downloading", Toast.LENGTH_SHORT).show();
            return;
        }

        // The folder is the external storage root plus the app name string; mkdirs also creates
        // missing parents, and its result is not checked.
        File createDir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
        if (!createDir.exists())
            createDir.mkdirs();

        // An already downloaded file is shared directly
        final File out_path = new File(createDir, videoTitle + ".mp4");
        // A dialog left open from an earlier download is dismissed before sharing; getDialog is
        // null until the fragment has built its dialog.
        if (out_path.exists()) {
            if (downloadDialog != null && downloadDialog.getDialog() != null)
                if (downloadDialog.getDialog().isShowing())
                    downloadDialog.dismiss();
            Toast.makeText(this, "Already Exist", Toast.LENGTH_SHORT).show();

            shareVideo(shareType, out_path);
        } else {

            Log.e(TAG, "onViewCreated: url -------------------------------- " + videoUrl);
            Log.e(TAG, "onViewCreated: Title -------------------------------- " + videoTitle);
            Bundle bundle = new Bundle();


            // The tag "showSpeed" identifies the dialog in the fragment manager.
            downloadDialog = DownloadDailyMotionVideoDialog.newInstance(videoUrl, videoTitle, shareType);
            downloadDialog.setCancelable(true);
            downloadDialog.show(getSupportFragmentManager(), "showSpeed");
        }
    }

    /**
     * Keeps the flag and the player's fullscreen button state in step.
     */
    private void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        playerWebView.setFullscreenButton(this.fullscreen);
    }

    /**
     * Flips the flag first, then lays out for the new state. Fullscreen hides the toolbar, locks
     * the screen to sensor landscape and makes the player fill its parent. Leaving fullscreen
     * restores the toolbar and sensor portrait and gives the player a height of 280 dp below the
     * app bar; at density 2.0 that is 560 px.
     */
    public void toggleFullscreen() {
        setFullscreen(!this.fullscreen);
        RelativeLayout.LayoutParams params;

        if (this.fullscreen) {
            toolbar.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);


        } else {
            toolbar.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (280 * getResources().getDisplayMetrics().density));
            params.addRule(RelativeLayout.BELOW, R.id.appbar);
        }
        playerWebView.setLayoutParams(params);

    }

    @Override
    public void onBackPressed() {
        // In landscape fullscreen, Back leaves fullscreen and pauses the player instead of
        // closing the screen.
        if (fullscreen && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toggleFullscreen();
            if (playerWebView != null)
                playerWebView.pause();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because the binding looks up views in the
        // inflated layout.
        setContentView(R.layout.activity_play_daily_motion_video);
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The "TITLE" and "ID" extras come from the launching activity; ID drives both the player
        // and the stream lookup.
        toolbar.setTitle(getIntent().getStringExtra("TITLE"));
        videoId = getIntent().getStringExtra("ID");


        setSupportActionBar(toolbar);
        listener = this;
        downloadButton = (Button) findViewById(R.id.btnDownload);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The navigation arrow finishes this activity rather than navigating up to a parent
            // activity.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        sizeText = (TextView) findViewById(R.id.txtSize);
        progressBar = (ProgressBar) findViewById(R.id.splash_screen_progress_bar);
        downloadCard = (CardView) findViewById(R.id.cardDownload);
        Log.e(TAG, "onCreate: getIntent().getStringExtra" + getIntent().getStringExtra("ID"));
        playerWebView = (PlayerWebView) findViewById(R.id.dm_player_web_view);
        playerWebView.load(getIntent().getStringExtra("ID"));
        // The download button reruns the stream lookup, which refreshes videoUrl and videoTitle;
        // it does not start a download itself.
        downloadButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                loadVideoStream();
            }
        });

        txtTitle.setText(getIntent().getStringExtra("TITLE"));

        // Starting the lookup right away gives the link a chance to arrive before a share button
        // is tapped.
        loadVideoStream();

        // Only the player's fullscreen request is handled; all other events are ignored.
        playerWebView.setEventListener(new PlayerWebView.EventListener() {
            @Override
            public void onEvent(String event, HashMap<String, String> params) {
                switch (event) {
                    case "fullscreen_toggle_requested":
                        toggleFullscreen();
                        break;
                }
            }
        });


    }

    /**
     * Requests the video's JSON with the listed stream fields through fetchUrl, using a full URL.
     * On a successful response the body is parsed, and the hq stream link and the title are passed
     * to onQuerySubmit. A missing field raises JSONException and an unreadable body raises
     * IOException; both are only printed, so the previous link and title stay in place.
     * Non-success codes are only logged.
     */
    private void loadVideoStream() {

        dailyMotionApi = ServiceFactory.createService(VideoApi.class, ApiConstants.BASE_URL);
        Call<ResponseBody> request = dailyMotionApi.fetchUrl("http://www.dailymotion.com/json/video/" + videoId + "?fields=title,stream_h264_url,stream_h264_ld_url,stream_h264_hq_url,stream_h264_hd_url,stream_h264_hd1080_url");

        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // OkHttp's string() reads the body to the end and closes it, so the body
                        // can be read only once.
                        String rootString = response.body().string();
                        Log.e("-----------", "onResponse: " + rootString);
                        Log.e("-----------", "onRestrstrstrstrstrstrsponse: " + rootString);


                        JSONObject rootJson = new JSONObject(rootString);

                        String stream_h264_hq_url = rootJson.getString("stream_h264_hq_url");
                        // This local variable hides the field of the same name; onQuerySubmit
                        // stores the cleaned title in the field.
                        String videoTitle = rootJson.getString("title");
                        Log.e(TAG, "onResponse:--------------------------------------------- " + stream_h264_hq_url);
                        listener.onQuerySubmit(stream_h264_hq_url, videoTitle);

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Log.e(TAG, "onResponse: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the lifecycle on to the player's WebView, whose onPause and onResume need API 11
        // or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            playerWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            playerWebView.onResume();
        }
    }

    /**
     * For a "message_progress" broadcast, reads the DownloadProgress parcel stored under
     * "download" and logs its progress value.
     */
    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("message_progress")) {

                DownloadProgress downloadProgress = intent.getParcelableExtra("download");
                Log.e(TAG, "onReceive: " + downloadProgress.getProgress());
            }
        }
    };
}
