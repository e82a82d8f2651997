// Stand-in for Facebook Audience Network's AdListener: load, error, click and impression callbacks.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    default void onAdClicked(Ad ad) {}

    default void onLoggingImpression(Ad ad) {}
}
