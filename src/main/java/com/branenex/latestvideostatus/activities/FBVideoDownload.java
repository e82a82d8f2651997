/*
 * Lets the user start a download from a link and a title, and browse and share the videos already
 * saved. The download button checks both fields and hands them to DownloadService as the extras
 * "url" and "title", then returns without waiting for any result. onResume rebuilds the grid from
 * the app-name folder on external storage, keeping only .mp4 files. shareVideo turns a given path
 * into a send intent shown through a chooser.
 */
package com.branenex.latestvideostatus.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.adapters.DownloadAdapter;
import com.branenex.latestvideostatus.fragments.DownloadService;

import java.io.File;
import java.util.ArrayList;

/**
 * Starts DownloadService for a link and title, and lists the videos already saved in
 * <external storage>/<app name>/ with a share button each.
 */
public class FBVideoDownload extends AppCompatActivity {

    /**
     * Read again on every tap, so the user can correct a field after a rejected attempt.
     */
    EditText etUrl;
    EditText etTitle;
    GridView gridVideos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fbvideo_download);
        etUrl = (EditText) findViewById(R.id.etUrl);
        etTitle = (EditText) findViewById(R.id.etTitle);
        gridVideos = (GridView) findViewById(R.id.gridVideos);

        findViewById(R.id.btnDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = etUrl.getText().toString().trim();
                String title = etTitle.getText().toString().trim();
                // Both values are trimmed first, so input made only of spaces counts as empty and
                // no service is started.
                if (url.isEmpty() || title.isEmpty()) {
                    Toast.makeText(FBVideoDownload.this, "Enter a link and a title", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The service refuses titles that would leave its folder.
                startService(new Intent(FBVideoDownload.this, DownloadService.class)
                        .putExtra("url", url).putExtra("title", title));
                Toast.makeText(FBVideoDownload.this, "Download started", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Re-reads the folder each time the screen shows, so finished downloads appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The same folder that OfflineVideoActivity lists: the storage root, a slash, then the app
        // name.
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (String path : OfflineVideoActivity.listFiles(dir)) {
            // listFiles returns both .mp4 and .jpg files, so this second filter drops the images;
            // paths and names are added together, so they stay parallel, index for index.
            if (path.endsWith(".mp4")) {
                paths.add(path);
                names.add(new File(path).getName());
            }
        }
        // A new adapter is built on each resume; a missing or empty folder gives an empty grid
        // rather than an error.
        gridVideos.setAdapter(new DownloadAdapter(this, paths, names));
    }

    public void shareVideo(String path) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        // The raw path is wrapped as a file Uri, so the receiving app reads the file at that
        // location.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        startActivity(Intent.createChooser(share, "Share Video Status"));
    }
}
