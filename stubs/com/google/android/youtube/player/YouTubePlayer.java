// Stand-in for the YouTube Android Player API's YouTubePlayer: keeps video id, play state and position, and calls the listeners.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A concrete class with a package-private constructor, where the YouTube API declares an
 * interface; nothing streams, and the position is a clock on uptimeMillis that runs only while
 * playing.
 */
public class YouTubePlayer {
    /** Length given to every video this stand-in loads. */
    public static final int VIDEO_DURATION_MS = 60000;

    public interface Provider {}

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    public interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    public enum ErrorReason { NOT_PLAYABLE, NETWORK_ERROR, UNKNOWN }

    public enum PlayerStyle { DEFAULT, MINIMAL, CHROMELESS }

    public interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    public interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean buffering);

        void onSeekTo(int newPositionMillis);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerStateChangeListener stateListener;
    private PlaybackEventListener playbackListener;
    private OnFullscreenListener fullscreenListener;
    /**
     * The style and showFullscreenButton are stored but change nothing, unlike the YouTube
     * player's controls.
     */
    private PlayerStyle style = PlayerStyle.DEFAULT;
    private String videoId;
    private boolean playing, fullscreen, showFullscreenButton = true, released, startedOnce;
    private int duration, basePosition;
    private long playingSince;
    private final Runnable endCheck = this::checkEnded;

    YouTubePlayer() {}

    public String getVideoId() {
        return videoId;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setPlayerStateChangeListener(PlayerStateChangeListener l) {
        stateListener = l;
    }

    public void setPlaybackEventListener(PlaybackEventListener l) {
        playbackListener = l;
    }

    public void setOnFullscreenListener(OnFullscreenListener l) {
        fullscreenListener = l;
    }

    public void setPlayerStyle(PlayerStyle style) {
        this.style = style;
    }

    /** The video is loaded at 0 and waits for play. */
    public void cueVideo(String id) {
        load(id, false);
    }

    /** The video is loaded and starts playing. */
    public void loadVideo(String id) {
        load(id, true);
    }

    private void load(String id, boolean autoplay) {
        checkNotReleased();
        stopClock();
        videoId = id;
        duration = VIDEO_DURATION_MS;
        basePosition = 0;
        startedOnce = false;
        post(() -> {
            if (stateListener != null) stateListener.onLoading();
        });
        post(() -> {
            if (stateListener != null && id.equals(videoId)) stateListener.onLoaded(id);
            if (autoplay && id.equals(videoId)) play();
        });
    }

    public void play() {
        checkNotReleased();
        if (videoId == null || playing) return;
        if (basePosition >= duration) basePosition = 0;
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        handler.postDelayed(endCheck, duration - basePosition);
        boolean first = !startedOnce;
        startedOnce = true;
        // onBuffering, onAdStarted and onError are never called by this stub, so code waiting on
        // them gets nothing.
        post(() -> {
            if (first && stateListener != null) stateListener.onVideoStarted();
            if (playbackListener != null) playbackListener.onPlaying();
        });
    }

    public void pause() {
        checkNotReleased();
        if (!playing) return;
        stopClock();
        post(() -> {
            if (playbackListener != null) playbackListener.onPaused();
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentTimeMillis() {
        if (!playing) return basePosition;
        return (int) Math.min(duration, basePosition + SystemClock.uptimeMillis() - playingSince);
    }

    /** 0 before a video is loaded. */
    public int getDurationMillis() {
        return duration;
    }

    public void seekToMillis(int millis) {
        checkNotReleased();
        int pos = Math.max(0, Math.min(duration, millis));
        boolean wasPlaying = playing;
        stopClock();
        basePosition = pos;
        if (wasPlaying) {
            playing = true;
            playingSince = SystemClock.uptimeMillis();
            handler.postDelayed(endCheck, duration - pos);
        }
        post(() -> {
            if (playbackListener != null) playbackListener.onSeekTo(pos);
        });
    }

    public void setFullscreen(boolean fullscreen) {
        checkNotReleased();
        if (this.fullscreen == fullscreen) return;
        this.fullscreen = fullscreen;
        if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
    }

    public void setShowFullscreenButton(boolean show) {
        showFullscreenButton = show;
    }

    /** Later calls throw IllegalStateException. */
    public void release() {
        stopClock();
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    private void stopClock() {
        if (playing) basePosition = getCurrentTimeMillis();
        playing = false;
        handler.removeCallbacks(endCheck);
    }

    private void checkEnded() {
        if (!playing || getCurrentTimeMillis() < duration) return;
        stopClock();
        basePosition = duration;
        if (playbackListener != null) playbackListener.onStopped();
        if (stateListener != null) stateListener.onVideoEnded();
    }

    private void post(Runnable r) {
        handler.post(() -> {
            if (!released) r.run();
        });
    }

    private void checkNotReleased() {
        if (released) throw new IllegalStateException("This YouTubePlayer has been released");
    }
}
