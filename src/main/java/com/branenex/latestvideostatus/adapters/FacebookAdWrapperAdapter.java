/*
 * Wraps another RecyclerView adapter and places a native ad row after every adItemInterval data
 * rows, translating the other positions back to the wrapped adapter. FacebookAdBuilder.create
 * fills a private FacebookAdConfig with defaults, and the private constructor validates the
 * interval against an optional grid manager before replacing its span lookup. Positions picked by
 * isAdPosition get an ad holder. The card inside that holder is filled asynchronously by a native
 * ad listener, and all other positions go through toDataPosition to the super calls.
 */
package com.branenex.latestvideostatus.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.branenex.kissvideostatus.R;
import com.wrapper.adapter.AdapterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad positions are handled here and never reach the AdapterWrapper super calls, which are built
 * around config.adapter.
 */
public class FacebookAdWrapperAdapter extends AdapterWrapper {
    /**
     * Settings read on every count, type and bind call.
     */
    private final FacebookAdConfig config;

    private FacebookAdWrapperAdapter(FacebookAdConfig config) {
        super(config.adapter);
        this.config = config;
        validateConfig();
        // Runs after validation, so a rejected interval leaves the grid manager's span lookup
        // untouched.
        setupSpanSize();
    }

    private void validateConfig() {
        final GridLayoutManager manager = config.layoutManager;
        if (manager != null) {
            final int columns = manager.getSpanCount();
            // With a grid, the interval must divide evenly by the column count so that ads start
            // on a fresh row. For example, 5 items in 2 columns throws, and 4 items in 2 columns
            // passes.
            if (config.adItemInterval % columns != 0) {
                throw new IllegalArgumentException(
                        String.format("The adItemInterval (%d) is not divisible by " +
                                "number of columns in GridLayoutManager (%d)", config.adItemInterval, columns));
            }
        }
    }

    // Maps a position in the list with ads to the position in the wrapped adapter.
    private int toDataPosition(int wrappedPosition) {
        // Removes the ads at or before the position. With interval 5, position 6 maps to 6 - 7/6 =
        // 5 and position 13 maps to 13 - 14/6 = 11. The result is only used for positions that are
        // not ads.
        return wrappedPosition - (wrappedPosition + 1) / (config.adItemInterval + 1);
    }

    private void setupSpanSize() {
        if (config.layoutManager == null)
            return;

        // Keeps the lookup in place before wrapping: ad positions use its span, and every other
        // position spans one column.
        final GridLayoutManager.SpanSizeLookup originalLookup = config.layoutManager.getSpanSizeLookup();
        config.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isAdPosition(position) ?
                        originalLookup.getSpanSize(position) :
                        1;
            }
        });
    }

    private boolean isAdPosition(int wrappedPosition) {
        // With interval 5, (position + 1) % 6 == 0 is true at 5, 11, 17 and so on.
        return (wrappedPosition + 1) % (config.adItemInterval + 1) == 0;
    }

    @Override
    public int getItemCount() {
        final int innerCount = super.getItemCount();
        // Each complete group of interval items adds one ad row. With interval 5, 15 items give 18
        // rows, while 14 items give 16 because the partial group adds nothing.
        return innerCount + (innerCount / config.adItemInterval);
    }

    /**
     * Inflates the outer layout unattached, looks up containerId inside it and adds the demo card
     * layout there. That layout's root must be a CardView or the cast throws. The holder's field
     * lookups search the combined view tree.
     */
    public RecyclerView.ViewHolder createAdHolder(ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View holderView = layoutInflater.inflate(config.layoutResId, viewGroup, false);
        ViewGroup holderContainer = (ViewGroup) holderView.findViewById(config.containerId);
        CardView cardView = (CardView) layoutInflater.inflate(R.layout.demo, viewGroup, false);
        holderContainer.addView(cardView);
        return new FacebookAdViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int wrappedPosition) {
        // Going through getItemViewType keeps the ad check here identical to the one used when the
        // holder was created.
        if (getItemViewType(wrappedPosition) == FacebookAdViewHolder.VIEW_TYPE) {
            bindAdHolder(viewHolder);
        } else {
            super.onBindViewHolder(viewHolder, toDataPosition(wrappedPosition));
        }
    }

    @Override
    public int getItemViewType(int wrappedPosition) {
        if (isAdPosition(wrappedPosition))
            return FacebookAdViewHolder.VIEW_TYPE;
        // A wrapped adapter type equal to the ad VIEW_TYPE would be mistaken for an ad in
        // onCreateViewHolder.
        return super.getItemViewType(toDataPosition(wrappedPosition));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FacebookAdViewHolder.VIEW_TYPE) {
            return createAdHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }


    /**
     * With forceLoad on, which the builder sets, a new request starts on every bind; with it off,
     * only holders without a successful load request one. The result arrives later in the
     * listener.
     */
    public void bindAdHolder(RecyclerView.ViewHolder viewHolder) {
        final FacebookAdViewHolder holder = (FacebookAdViewHolder) viewHolder;

        if (config.forceLoad || !holder.adLoaded) {
            Log.e("ContentValues", "onBindAdViewHolder: ");
            final NativeAd nativeAd = new NativeAd(holder.getViewContext(), config.placementId);
            nativeAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded(Ad ad) {
                    // Skips callbacks for any ad other than the one created in this bind.
                    if (ad != nativeAd) return;
                    // Restores visibility in case a failed earlier load on this reused holder hid
                    // the container.
                    holder.adContainer.setVisibility(View.VISIBLE);
                    holder.titleView.setText(nativeAd.getAdTitle());
                    holder.socialContextView.setText(nativeAd.getAdSocialContext());
                    holder.bodyView.setText(nativeAd.getAdBody());
                    holder.mediaView.setNativeAd(nativeAd);
                    holder.adBadgeView.bringToFront();
                    AdChoicesView adChoicesView = new AdChoicesView(holder.getViewContext(), nativeAd, true);
                    // Removing old children first means a reloaded holder shows a single AdChoices
                    // view.
                    holder.adChoicesContainer.removeAllViews();
                    holder.adChoicesContainer.addView(adChoicesView);

                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(holder.titleView);
                    clickableViews.add(holder.adContainer);
                    // Clicks are taken on the title and the whole container.
                    nativeAd.registerViewForInteraction(holder.adContainer, clickableViews);

                    // Only a successful load marks the holder, so a failed one is retried when it
                    // is next bound.
                    holder.adLoaded = true;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("ContentValues", "onError: " + adError.getErrorMessage());
                    // The failed ad's container is hidden, but its row still occupies the
                    // position.
                    holder.adContainer.setVisibility(View.GONE);
                }

            });
            nativeAd.loadAd();
        }
    }

    private static class FacebookAdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reported by getItemViewType for ad rows and matched in onCreateViewHolder.
         */
        private static final int VIEW_TYPE = 900;

        LinearLayout adContainer;
        MediaView mediaView;
        TextView socialContextView;
        TextView bodyView;
        TextView titleView;
        TextView adBadgeView;
        LinearLayout adChoicesContainer;
        /**
         * Becomes true after a successful load and is only read when forceLoad is false.
         */
        boolean adLoaded;

        FacebookAdViewHolder(View itemView) {
            super(itemView);
            adContainer = (LinearLayout) itemView.findViewById(R.id.fb_native_ad_container);
            titleView = (TextView) itemView.findViewById(R.id.native_ad_title);

            mediaView = (MediaView) itemView.findViewById(R.id.native_ad_media);
            socialContextView = (TextView) itemView.findViewById(R.id.native_ad_social_context);

            bodyView = (TextView) itemView.findViewById(R.id.native_ad_body);
            adBadgeView = (TextView) itemView.findViewById(R.id.adBadge);
            adChoicesContainer = (LinearLayout) itemView.findViewById(R.id.ad_choices_container);
            adLoaded = false;
        }

        public Context getViewContext() {
            // Context of the inflated views, needed to construct NativeAd and AdChoicesView.
            return adContainer.getContext();
        }
    }

    public static class FacebookAdBuilder {
        private final FacebookAdConfig config;

        private FacebookAdBuilder(FacebookAdConfig config) {
            this.config = config;
        }

        /**
         * Defaults are an ad after every 5 rows, the facebook outline layout with ad_container,
         * and forceLoad on. No grid manager is assigned, so the grid check and span setup are
         * skipped.
         */
        public static FacebookAdBuilder create(String placementId, RecyclerView.Adapter adapter) {
            FacebookAdConfig config = new FacebookAdConfig();
            config.placementId = placementId;
            config.adapter = adapter;
            config.adItemInterval = 5;
            config.layoutResId = R.layout.item_facebook_native_ad_outline;
            config.containerId = R.id.ad_container;
            config.forceLoad = true;
            return new FacebookAdBuilder(config);
        }

        public FacebookAdWrapperAdapter build() {
            return new FacebookAdWrapperAdapter(config);
        }
    }

    /**
     * Plain settings holder, filled by the builder and read by the adapter.
     */
    private static class FacebookAdConfig {
        String placementId;
        GridLayoutManager layoutManager;
        int adItemInterval;
        int layoutResId;
        int containerId;
        RecyclerView.Adapter adapter;
        boolean forceLoad;
    }

}
