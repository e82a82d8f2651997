package com.branenex.latestvideostatus.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

/**
 * Network and storage checks, made through the application instance.
 */
public class AppUtils {

    public static boolean isConnected() {
        // Takes no Context argument; it gets the system service through MyApplication's instance.
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, info is null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    /**
     * A download needs a network and writable external storage.
     */
    public static boolean canDownload() {
        // Only MEDIA_MOUNTED passes. A card mounted read-only (MEDIA_MOUNTED_READ_ONLY) fails the
        // check.
        return isConnected() && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
