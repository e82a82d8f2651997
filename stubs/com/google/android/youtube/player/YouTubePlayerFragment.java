// Stand-in for the YouTube Android Player API's YouTubePlayerFragment: hosts one YouTubePlayer stand-in.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    private YouTubePlayer player;

    /** Creates the player and reports it to the listener from the main thread. */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (player != null) player.release();
        final YouTubePlayer created = new YouTubePlayer();
        player = created;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (developerKey == null || developerKey.isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.INTERNAL_ERROR);
            } else {
                listener.onInitializationSuccess(this, created, false);
            }
        });
    }

    /** The player made by the last initialize call (null before). */
    public YouTubePlayer getPlayer() {
        return player;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    @Override
    public void onDestroy() {
        if (player != null) player.release();
        super.onDestroy();
    }
}
