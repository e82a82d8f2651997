package com.branenex.latestvideostatus.activities;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.adapters.StatusAdapter;
import com.branenex.latestvideostatus.utils.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the videos saved in <external storage>/<app name>/; a tap opens OfflineVideoPlayActivity.
 */
public class OfflineVideoActivity extends AppCompatActivity {

    RecyclerView rvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_list);
        rvStatus = (RecyclerView) findViewById(R.id.rvStatus);
        rvStatus.setLayoutManager(new LinearLayoutManager(this));
        // The folder comes from folder(), so a subclass changes only the directory and keeps this
        // listing.
        rvStatus.setAdapter(new StatusAdapter(this, listFiles(folder()), (MyApplication) getApplication()));
    }

    /**
     * Package-private so that WhatsAppStatusActivity, in the same package, can override it.
     */
    File folder() {
        return new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
    }

    /**
     * Paths of the .mp4 videos and .jpg images in dir that StatusAdapter opens, sorted by name,
     * skipping hidden ones such as .nomedia. A missing or unreadable folder gives an empty list.
     */
    public static ArrayList<String> listFiles(File dir) {
        ArrayList<String> paths = new ArrayList<>();
        // Null when dir does not exist, is not a directory, or cannot be read.
        File[] files = dir.listFiles();
        if (files == null) {
            return paths;
        }
        // Every file is in the same directory, so sorting by path sorts by name. The order is
        // case-sensitive: "B.mp4" comes before "a.mp4".
        Arrays.sort(files);
        for (File file : files) {
            // Directories are skipped. The suffix check is case-sensitive, so "clip.MP4" is left
            // out.
            if (file.isFile() && !file.getName().startsWith(".")
                    && (file.getName().endsWith(".mp4") || file.getName().endsWith(".jpg"))) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
