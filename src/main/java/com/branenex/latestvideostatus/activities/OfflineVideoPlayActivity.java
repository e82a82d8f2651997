/*
 * Shows one local file chosen by intent extras. With "imagePath" set, it hides the video view and
 * decodes that file into the image view. Otherwise it hides the image view and plays "videoPath"
 * with on-screen media controls.
 */
package com.branenex.latestvideostatus.activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.branenex.kissvideostatus.R;

/**
 * Shows the file given as "imagePath", or plays the one given as "videoPath".
 */
public class OfflineVideoPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_video_play);
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        ImageView imageView = (ImageView) findViewById(R.id.imageView);

        String imagePath = getIntent().getStringExtra("imagePath");
        // imagePath takes priority when both extras are present; videoPath is read only when
        // imagePath is absent.
        if (imagePath != null) {
            videoView.setVisibility(View.GONE);
            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        } else {
            imageView.setVisibility(View.GONE);
            // The controller is anchored to the video view so its play, pause and seek bar appear
            // over the video; start begins playback once the path has been set.
            MediaController controller = new MediaController(this);
            controller.setAnchorView(videoView);
            videoView.setMediaController(controller);
            videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
            videoView.start();
        }
    }
}
