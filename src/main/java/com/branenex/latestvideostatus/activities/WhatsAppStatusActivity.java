package com.branenex.latestvideostatus.activities;

import android.os.Environment;

import java.io.File;

/**
 * Lists the images and videos in <external storage>/WhatsApp/Media/.Statuses the same way as the
 * saved videos.
 */
public class WhatsAppStatusActivity extends OfflineVideoActivity {

    @Override
    File folder() {
        // Only the directory differs. The folder name starts with a dot, but listFiles skips
        // hidden names only among the files inside it.
        return new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses");
    }
}
