// Stand-in for Google Mobile Ads' MobileAds: remembers the app id, contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static String appId;

    private MobileAds() {}

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
