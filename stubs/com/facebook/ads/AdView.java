// Stand-in for Facebook Audience Network's banner AdView: an empty view whose loads never fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** With no fill the listener's onError follows. */
    public void loadAd() {
        AdLoads.failLater(this, () -> listener);
    }
}
