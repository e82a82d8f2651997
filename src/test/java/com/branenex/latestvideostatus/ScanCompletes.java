package com.branenex.latestvideostatus;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/** As on a device, a scan ends a little later in the caller's callback with the file's uri. */
@Implements(MediaScannerConnection.class)
public class ScanCompletes {
    /**
     * Each path's callback is posted 300 ms later on the main looper, so a test must advance the
     * looper clock past that point. A null listener gets no callback.
     */
    @Implementation
    protected static void scanFile(Context c, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener l) {
        for (String p : paths) if (l != null) new Handler(Looper.getMainLooper()).postDelayed(() -> l.onScanCompleted(p, Uri.fromFile(new File(p))), 300);
    }
}
