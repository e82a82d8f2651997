// Stand-in for Facebook Audience Network's NativeAd: loads never fill, so its content stays empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    private final String placementId;
    private AdListener listener;
    private boolean loaded;
    private String title, body, callToAction, socialContext;
    private Image icon;
    private View registeredView;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** With no fill the listener's onError follows. */
    public void loadAd() {
        AdLoads.failLater(this, () -> listener);
    }

    /**
     * Title, body, call to action, social context and icon are never set in this stub, so these
     * getters always give null.
     */
    public String getAdTitle() {
        return title;
    }

    public String getAdBody() {
        return body;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public String getAdSocialContext() {
        return socialContext;
    }

    public Image getAdIcon() {
        return icon;
    }

    public void registerViewForInteraction(View view, List<View> clickables) {
        unregisterView();
        registeredView = view;
        // Only records the views: no click listeners are set and no impression is logged, unlike
        // Audience Network.
        clickableViews.addAll(clickables);
    }

    /** Unregisters the views given to registerViewForInteraction. */
    public void unregisterView() {
        for (View v : clickableViews) v.setOnClickListener(null);
        clickableViews.clear();
        registeredView = null;
    }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
        if (image != null && view != null) {
            com.bumptech.glide.Glide.with(view.getContext().getApplicationContext()).load(image.getUrl()).into(view);
        }
    }
}
