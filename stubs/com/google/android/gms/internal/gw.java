// Stand-in for the Play services main-thread helper gw: a(r) posts r to the main looper.
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

public final class gw {
    private gw() {}

    public static void a(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
