// Stand-in helper for Facebook Audience Network loads: no ad ever fills, so the error reaches the listener on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class AdLoads {
    private AdLoads() {}

    interface ListenerSource {
        AdListener listener();
    }

    static void failLater(final Ad ad, final ListenerSource source) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = source.listener();
            if (l != null) l.onError(ad, AdError.NO_FILL);
        });
    }
}
