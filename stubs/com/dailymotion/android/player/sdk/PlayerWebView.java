// Stand-in for the Dailymotion SDK's PlayerWebView: keeps the video id and paused state, and reports player events.
package com.dailymotion.android.player.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;

public class PlayerWebView extends FrameLayout {
    public interface EventListener {
        void onEvent(String event, HashMap<String, String> params);
    }

    private EventListener eventListener;
    private String videoId;
    private boolean paused = true, fullscreen;
    private final TextView fullscreenButton;

    public PlayerWebView(Context context) {
        this(context, null);
    }

    public PlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        fullscreenButton = new TextView(context);
        fullscreenButton.setText("[ ]");
        fullscreenButton.setTextColor(Color.WHITE);
        fullscreenButton.setPadding(16, 16, 16, 16);
        fullscreenButton.setOnClickListener(v -> requestFullscreenToggle());
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    /** Loads a video by id and starts playing it. */
    public void load(String id) {
        videoId = id;
        HashMap<String, String> p = new HashMap<>();
        p.put("video_id", id);
        // Events are made up here rather than sent by the web player, and are posted in this
        // order.
        send("apiready", new HashMap<>());
        send("video_start", p);
        play();
    }

    public void play() {
        if (videoId == null || !paused) return;
        paused = false;
        send("play", new HashMap<>());
        send("playing", new HashMap<>());
    }

    public void pause() {
        if (paused) return;
        paused = true;
        send("pause", new HashMap<>());
    }

    public void onPause() {
        pause();
    }

    public void onResume() {
    }

    /** Sets the fullscreen state the player shows on its button. */
    public void setFullscreenButton(boolean fullscreen) {
        this.fullscreen = fullscreen;
        fullscreenButton.setText(fullscreen ? "][" : "[ ]");
        HashMap<String, String> p = new HashMap<>();
        p.put("fullscreen", String.valueOf(fullscreen));
        send("fullscreenchange", p);
    }

    /** What a tap on the player's fullscreen button does: asks the screen to toggle fullscreen. */
    public void requestFullscreenToggle() {
        send("fullscreen_toggle_requested", new HashMap<>());
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** Events reach the listener from the main thread, as the web player's messages do. */
    private void send(String event, HashMap<String, String> params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) eventListener.onEvent(event, params);
        });
    }
}
