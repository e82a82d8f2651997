// Stand-in for the YouTube Android Player API's YouTubePlayer: keeps video id, play state and position, and calls the listeners.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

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
        /** Loading started. */
        void a();

        void onLoaded(String videoId);

        /** An ad started. */
        void b();

        /** The video started. */
        void c();

        /** The video ended. */
        void d();

        void onError(ErrorReason reason);
    }

    public interface PlaybackEventListener {
        /** Playing. */
        void a();

        /** Paused. */
        void b();

        /** Stopped. */
        void c();

        void onBuffering(boolean buffering);

        void onSeekTo(int newPositionMillis);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerStateChangeListener stateListener;
    private PlaybackEventListener playbackListener;
    private OnFullscreenListener fullscreenListener;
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

    /** Cues a video: it is loaded at 0 and waits for play. */
    public void a(String id) {
        load(id, false);
    }

    /** Loads a video and starts playing it. */
    public void b(String id) {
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
            if (stateListener != null) stateListener.a();
        });
        post(() -> {
            if (stateListener != null && id.equals(videoId)) stateListener.onLoaded(id);
            if (autoplay && id.equals(videoId)) b();
        });
    }

    /** Plays. */
    public void b() {
        checkNotReleased();
        if (videoId == null || playing) return;
        if (basePosition >= duration) basePosition = 0;
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        handler.postDelayed(endCheck, duration - basePosition);
        boolean first = !startedOnce;
        startedOnce = true;
        post(() -> {
            if (first && stateListener != null) stateListener.c();
            if (playbackListener != null) playbackListener.a();
        });
    }

    /** Pauses. */
    public void c() {
        checkNotReleased();
        if (!playing) return;
        stopClock();
        post(() -> {
            if (playbackListener != null) playbackListener.b();
        });
    }

    /** Whether it is playing. */
    public boolean d() {
        return playing;
    }

    /** Current position in ms. */
    public int e() {
        if (!playing) return basePosition;
        return (int) Math.min(duration, basePosition + SystemClock.uptimeMillis() - playingSince);
    }

    /** Duration in ms of the loaded video (0 before one is loaded). */
    public int f() {
        return duration;
    }

    /** Seeks to a position in ms. */
    public void a(int millis) {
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

    /** Enters or leaves fullscreen. */
    public void a(boolean fullscreen) {
        checkNotReleased();
        if (this.fullscreen == fullscreen) return;
        this.fullscreen = fullscreen;
        if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
    }

    /** Shows or hides the player's fullscreen button. */
    public void b(boolean show) {
        showFullscreenButton = show;
    }

    /** Releases the player; later calls throw IllegalStateException. */
    public void a() {
        stopClock();
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    private void stopClock() {
        if (playing) basePosition = e();
        playing = false;
        handler.removeCallbacks(endCheck);
    }

    private void checkEnded() {
        if (!playing || e() < duration) return;
        stopClock();
        basePosition = duration;
        if (playbackListener != null) playbackListener.c();
        if (stateListener != null) stateListener.d();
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
