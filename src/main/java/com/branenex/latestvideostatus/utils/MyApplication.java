/*
 * Sets up process-wide services at app start and holds the shared ad, analytics and notification
 * state. onCreate wipes the default shared preferences, sets the default font and starts OneSignal
 * with a handler for opened notifications. It then records the singleton and prepares AdMob and
 * analytics before loading the first interstitial. showInterstitialAd and a 50-second
 * CountDownTimer share the static interstitialReady flag to space ads apart. saveViewAsImage
 * writes a view snapshot to a PNG, and the handler routes an opened notification to a video, store
 * page, web link or the main screen.
 */
package com.branenex.latestvideostatus.utils;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.MainActivity;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until that assignment has run.
     */
    private static MyApplication instance;
    /**
     * Static and starting true, so the first showInterstitialAd call may show an ad. It is cleared
     * on each show and set again when adTimer finishes.
     */
    public static boolean interstitialReady = true;
    private static Tracker tracker;
    private static GoogleAnalytics analytics;
    AdRequest adRequest;
    InterstitialAd interstitialAd;
    /**
     * Counts down 50 seconds in 1-second ticks; only its finish matters, which re-opens the
     * interstitial gate.
     */
    CountDownTimer adTimer;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Points at the file from the most recent saveViewAsImage attempt, set before the bitmap is
     * written.
     */
    File lastSavedFile;
    SharedPreferences preferences;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    /**
     * Renders the view through its drawing cache and saves the bitmap as a PNG in a QuoteMaker
     * folder at the root of external storage. The file is named IMG_ plus an eight-digit date, an
     * underscore and a six-digit time. Returns the file's absolute path, or null after logging any
     * exception. Two saves within the same second get the same name; createNewFile then leaves the
     * existing file in place and the stream overwrites it.
     */
    public String saveViewAsImage(View rootView) {
        try {
            rootView.setDrawingCacheEnabled(true);
            rootView.buildDrawingCache();
            Bitmap drawingCache = rootView.getDrawingCache();

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String format = dateFormat.format(new Date());

            String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/QuoteMaker";
            try {
                File myDir = new File(root);
                // mkdirs also creates missing parent folders. If the folder still cannot be made,
                // createNewFile throws and the method returns null.
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                lastSavedFile = new File(root, "IMG_" + format + ".png");
                lastSavedFile.createNewFile();
                try (OutputStream fOut = new FileOutputStream(lastSavedFile)) {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                }
                rootView.setDrawingCacheEnabled(false);
                return lastSavedFile.getAbsolutePath();
            } catch (Exception e) {
                Log.e("saveToExternalStorage()", e.getMessage());
                return null;
            }
        } catch (Exception e) {
            Log.e("saveToExternalStorage()", e.getMessage());
            return null;
        }
    }

    /**
     * Shows the ad an earlier load made ready, then starts a fresh load for a later call.
     */
    public void showInterstitialAd() {
        Log.e("ContentValues", "showInterstitialAd: ");
        // While the gate is closed, nothing happens, not even a reload. For example, a call 20
        // seconds after a show returns at once, and a call after 50 seconds may show again.
        if (interstitialReady) {
            // show the ad only if one is loaded, then wait for the timer before the next one
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                interstitialReady = false;
                adTimer.start();
            }
            // Runs whenever the gate is open, whether or not an ad was shown, so a slow or failed
            // load gets another try on the next call.
            reloadInterstitialAd();
        }
    }

    public void reloadInterstitialAd() {
        Log.e("ContentValues", "reloadInterstitialAd: Reload Callded");
        // Reuses the single AdRequest built in onCreate, so onCreate must have run first.
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Synchronized so two threads cannot each create a tracker; analytics must already have been
     * set by onCreate.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Every start clears all default shared preferences, so nothing stored there outlives the
        // process. commit writes the empty state synchronously before setup goes on.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.commit();

        // Sets the font Calligraphy applies to text views by default, and the attribute that can
        // override it for a single view.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("Metropolis-Regular.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        // The open handler is registered here at startup, and the device is unsubscribed while the
        // user has notifications disabled.
        OneSignal.startInit(this).setNotificationOpenedHandler(new NotificationOpenedHandler()).unsubscribeWhenNotificationsAreDisabled(true).init();
        // initialize the singleton
        instance = this;
        // Built once and reused for every interstitial load, including the first one below.
        adRequest = new AdRequest.Builder().build();
        analytics = GoogleAnalytics.getInstance(this);

        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // 50000 ms in 1000 ms steps: the 50 ticks do nothing, and the finish re-opens the gate.
        adTimer = new CountDownTimer(50000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                interstitialReady = true;
            }
        };

        adTimer.start();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad));
        interstitialAd.loadAd(adRequest);

        // Each ad event logs a Firebase select_content event whose single parameter is named after
        // the event; for example, onAdClicked logs the key and value onAdClicked.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Bundle params = new Bundle();
                params.putString("onAdOpened", "onAdOpened");
                firebaseAnalytics.logEvent("select_content", params);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Bundle params = new Bundle();
                params.putString("onAdLoaded", "onAdLoaded");
                firebaseAnalytics.logEvent("select_content", params);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Bundle params = new Bundle();
                params.putString("onAdClicked", "onAdClicked");
                firebaseAnalytics.logEvent("select_content", params);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Bundle params = new Bundle();
                params.putString("onAdImpression", "onAdImpression");
                firebaseAnalytics.logEvent("select_content", params);
            }
        });
    }


    /**
     * Runs when the user opens a OneSignal notification and picks a screen from its
     * additionalData; with no data, nothing is opened.
     */
    private class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotificationAction.ActionType action = result.action.type;
            JSONObject data = result.notification.payload.additionalData;

            Log.e("OneSignalExample", "OneSignal App Notification in JSON Format: " + data);
            String customKey;
            String videoId = null;
            String videoTitle = null;
            String isVideo = null;

            // A missing customKey is read as null. The other keys are read in order and a missing
            // one throws, leaving the later values null; e.g. without isVideo, the videoId and
            // videoTitle lines are never reached.
            if (data != null) {
                customKey = null;
                try {
                    customKey = data.optString("customKey", null);
                    Log.e("ContentValues", "notificationOpened:customKey " + customKey);

                    // getString coerces non-string values, so a numeric 1 in the payload still
                    // reads as "1".
                    isVideo = data.getString("isVideo");
                    videoId = data.getString("videoId");
                    videoTitle = data.getString("videoTitle");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // An isVideo of "1" opens the video in MainActivity. Any other isVideo value, or
                // none, falls back to routing by customKey, and a null customKey then opens
                // nothing.
                if (isVideo != null) {
                    if (isVideo.equals("1")) {
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // the application context rather than from an activity.
                        Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
                        intent1.putExtra("VIDEO_ID", videoId);
                        // IMG carries a thumbnail address built from videoId; the receiving
                        // activity gets the id, that address and the title as string extras.
                        intent1.putExtra("IMG", "https://img.youtube.com/vi/" + videoId + "/mqdefault.jpg");
                        intent1.putExtra("VIDEO_TITLE", videoTitle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    } else {
                        if (customKey != null) {
                            try {
                                Log.e("ContentValues", "notificationOpened: Inside");
                                String uri2;
                                // startsWith is case-sensitive, so only url and Url match here,
                                // and a key such as URL falls through to MainActivity. The package
                                // id is everything after the last '-', so url-com.example.app
                                // gives com.example.app. With no '-', lastIndexOf gives -1 and the
                                // whole key is used.
                                if (customKey.startsWith("url") || customKey.startsWith("Url")) {
                                    uri2 = "https://play.google.com/store/apps/details?id=" + customKey.substring(customKey.lastIndexOf("-") + 1, customKey.length());
                                    Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri2));
                                    // REORDER_TO_FRONT brings an existing instance of the target
                                    // activity in the task to the front instead of stacking a new
                                    // one.
                                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    try {
                                        startActivity(newIntent);
                                    } catch (ActivityNotFoundException e) {
                                        // When no app can handle the link, the user is asked to
                                        // install the store instead of the open failing.
                                        Toast.makeText(getApplicationContext(), "Please Install Google Play Store!", Toast.LENGTH_SHORT).show();
                                    }
                                } else if (customKey.startsWith("Web") || customKey.startsWith("web")) {
                                    try {
                                        // The first four characters are dropped and the rest is
                                        // trimmed, so web: followed by a space and an address
                                        // leaves just the address. A key shorter than four
                                        // characters, such as Web, makes substring throw, and the
                                        // catch below ignores it.
                                        String uri = customKey.substring(4, customKey.length()).trim();
                                        Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                        startActivity(newIntent);
                                    } catch (Exception e) {
                                        // failures opening the web link are ignored
                                    }
                                } else {
                                    // Any other customKey opens the main screen, moved to the
                                    // front if it is already running.
                                    Intent newIntent = new Intent(getApplicationContext(), MainActivity.class);
                                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(newIntent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any unexpected failure while routing still lands the user on the
                                // main screen.
                                Intent newIntent = new Intent(getApplicationContext(), MainActivity.class);
                                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(newIntent);
                            }
                        }
                    }
                } else {
                    // The same customKey routing as above, reached when isVideo was absent or
                    // could not be read.
                    if (customKey != null) {
                        try {
                            Log.e("ContentValues", "notificationOpened: Inside");
                            String uri2;
                            if (customKey.startsWith("url") || customKey.startsWith("Url")) {
                                uri2 = "https://play.google.com/store/apps/details?id=" + customKey.substring(customKey.lastIndexOf("-") + 1, customKey.length());
                                Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri2));
                                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                try {
                                    startActivity(newIntent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(getApplicationContext(), "Please Install Google Play Store!", Toast.LENGTH_SHORT).show();
                                }
                            } else if (customKey.startsWith("Web") || customKey.startsWith("web")) {
                                try {
                                    String uri = customKey.substring(4, customKey.length()).trim();
                                    Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(newIntent);
                                } catch (Exception e) {
                                    // failures opening the web link are ignored
                                }
                            } else {
                                Intent newIntent = new Intent(getApplicationContext(), MainActivity.class);
                                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(newIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent newIntent = new Intent(getApplicationContext(), MainActivity.class);
                            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(newIntent);
                        }
                    }
                }
            }
        }
    }

}
