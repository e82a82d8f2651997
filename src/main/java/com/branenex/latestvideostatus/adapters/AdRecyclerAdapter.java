/*
 * Wraps another RecyclerView adapter and inserts a native ad row after every adItemInterval data
 * rows, shifting the wrapped adapter's positions around them. Builder.create fills a private
 * NativeAdConfig with defaults and build passes it to the private constructor, which checks the
 * interval against an optional grid manager and then installs a span-size lookup. Each position is
 * classified by isAdPosition. Ad rows get a holder built from two inflated layouts, and all other
 * positions are translated by toDataPosition and forwarded to the wrapped adapter. Binding an ad
 * holder starts an asynchronous native ad request whose listener fills the holder's views, or
 * hides them on error.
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
import android.widget.RelativeLayout;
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
 * The super calls reach AdapterWrapper, which is built around config.adapter; ad rows are handled
 * here and are never passed to those calls.
 */
public class AdRecyclerAdapter extends AdapterWrapper {
    /**
     * Shared settings read on every call: the interval, placement id, layout ids, optional grid
     * manager and the forceLoad flag.
     */
    private final NativeAdConfig config;

    private AdRecyclerAdapter(NativeAdConfig config) {
        super(config.adapter);
        this.config = config;
        // Validation runs before the span lookup is installed, so a bad interval throws out of
        // build() before the grid manager is changed.
        validateConfig();
        setupSpanSize();
    }

    private void validateConfig() {
        final GridLayoutManager manager = config.layoutManager;
        if (manager != null) {
            final int columns = manager.getSpanCount();
            // With a grid, the interval must be a multiple of the column count so that each ad
            // follows a complete row of items. For example, interval 5 with 2 columns throws, and
            // interval 6 with 3 columns passes. Nothing is checked when no grid manager is set.
            if (config.adItemInterval % columns != 0) {
                throw new IllegalArgumentException(
                        String.format("The adItemInterval (%d) is not divisible by " +
                                "number of columns in GridLayoutManager (%d)", config.adItemInterval, columns));
            }
        }
    }

    // Maps a position in the list with ads to the position in the wrapped adapter.
    private int toDataPosition(int wrappedPosition) {
        // Subtracts the number of ad rows at or before this position. With interval 5, ads sit at
        // 5, 11, 17 and so on. Position 4 gives 4 - 5/6 = 4, position 6 gives 6 - 7/6 = 5, and
        // position 12 gives 12 - 13/6 = 10. Callers check isAdPosition first, so the result is
        // only used for data rows.
        return wrappedPosition - (wrappedPosition + 1) / (config.adItemInterval + 1);
    }

    private void setupSpanSize() {
        if (config.layoutManager == null)
            return;

        // The lookup that was active before wrapping is captured here, so ad positions take its
        // span size while every other position spans one column.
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
        // True when position + 1 is a multiple of interval + 1, which is every (interval + 1)th
        // row. With interval 5 these are positions 5, 11 and 17.
        return (wrappedPosition + 1) % (config.adItemInterval + 1) == 0;
    }

    @Override
    public int getItemCount() {
        final int innerCount = super.getItemCount();
        // Adds one ad per full block of interval items. With interval 5, an inner count of 12
        // gives 12 + 2 = 14 rows, 10 gives 12 rows with the last one an ad, and 4 gives no ads.
        // Integer division keeps a partial last block free of ads.
        return innerCount + (innerCount / config.adItemInterval);
    }

    /**
     * Inflates the outer layoutResId without attaching it, finds the container by containerId and
     * nests the card layout inside it. The card layout's root must be a CardView or the cast
     * throws. The holder then looks up its ad views across the whole combined tree, so their ids
     * may come from either layout.
     */
    public RecyclerView.ViewHolder createAdHolder(ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View holderView = layoutInflater.inflate(config.layoutResId, viewGroup, false);
        ViewGroup holderContainer = (ViewGroup) holderView.findViewById(config.containerId);
        CardView cardView = (CardView) layoutInflater.inflate(R.layout.item_native_ad_related, viewGroup, false);
        holderContainer.addView(cardView);
        return new NativeAdViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int wrappedPosition) {
        // Reuses getItemViewType so that ad detection matches the holder type that
        // onCreateViewHolder built for this position.
        if (getItemViewType(wrappedPosition) == NativeAdViewHolder.VIEW_TYPE) {
            bindAdHolder(viewHolder);
        } else {
            super.onBindViewHolder(viewHolder, toDataPosition(wrappedPosition));
        }
    }

    @Override
    public int getItemViewType(int wrappedPosition) {
        if (isAdPosition(wrappedPosition))
            return NativeAdViewHolder.VIEW_TYPE;
        // Data rows report the wrapped adapter's own type for the translated position. Those types
        // must differ from the ad VIEW_TYPE, or onCreateViewHolder would route them to
        // createAdHolder.
        return super.getItemViewType(toDataPosition(wrappedPosition));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NativeAdViewHolder.VIEW_TYPE) {
            return createAdHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }


    /**
     * With forceLoad set, which is the builder default, a fresh ad is requested on every bind.
     * Without it, requests only continue until one load succeeds for this holder. Views are filled
     * later in the listener, not during the bind.
     */
    public void bindAdHolder(RecyclerView.ViewHolder viewHolder) {
        final NativeAdViewHolder holder = (NativeAdViewHolder) viewHolder;

        if (config.forceLoad || !holder.adLoaded) {
            final NativeAd nativeAd = new NativeAd(holder.getViewContext(), config.placementId);
            nativeAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded(Ad ad) {

                    // Ignores callbacks that do not concern the ad created for this bind.
                    if (ad != nativeAd) return;
                    // Shows the container again in case an earlier failed load on this reused
                    // holder set it to GONE.
                    holder.adContainer.setVisibility(View.VISIBLE);
                    holder.bodyView.setText(nativeAd.getAdBody());
                    holder.socialContextView.setText(nativeAd.getAdSocialContext());
                    holder.mediaView.setNativeAd(nativeAd);
                    holder.titleView.setText(nativeAd.getAdTitle());
                    // Raises the badge over the media view so it stays drawn on top.
                    holder.adBadgeView.bringToFront();
                    AdChoicesView adChoicesView = new AdChoicesView(holder.getViewContext(), nativeAd, true);
                    // Clearing first keeps a reloaded holder from stacking several AdChoices
                    // views.
                    holder.adChoicesContainer.removeAllViews();
                    holder.adChoicesContainer.addView(adChoicesView);

                    holder.publishedView.bringToFront();
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(holder.titleView);
                    clickableViews.add(holder.adContainer);
                    // Only the title and the whole container respond to clicks on the ad.
                    nativeAd.registerViewForInteraction(holder.adContainer, clickableViews);

                    // Set only on success, so without forceLoad a holder whose load failed retries
                    // on its next bind.
                    holder.adLoaded = true;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("ContentValues", "onError: " + adError.getErrorMessage());
                    // On failure the ad container is hidden, but the row still takes its position
                    // in the list.
                    holder.adContainer.setVisibility(View.GONE);
                }

            });
            nativeAd.loadAd();
        }
    }

    private static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        /**
         * View type reported for ad rows; onCreateViewHolder uses it to pick createAdHolder.
         */
        private static final int VIEW_TYPE = 900;

        RelativeLayout adContainer;
        MediaView mediaView;
        TextView socialContextView;
        TextView bodyView;
        TextView titleView;
        TextView publishedView;
        TextView adBadgeView;
        LinearLayout adChoicesContainer;
        /**
         * Starts false and becomes true after a successful load; it is only consulted when
         * forceLoad is off.
         */
        boolean adLoaded;

        NativeAdViewHolder(View itemView) {
            super(itemView);
            adContainer = (RelativeLayout) itemView.findViewById(R.id.fb_native_ad_container);

            mediaView = (MediaView) itemView.findViewById(R.id.native_ad_media);
            bodyView = (TextView) itemView.findViewById(R.id.native_ad_body);
            titleView = (TextView) itemView.findViewById(R.id.native_ad_title);
            publishedView = (TextView) itemView.findViewById(R.id.txtPublished);
            adBadgeView = (TextView) itemView.findViewById(R.id.adBadge);
            socialContextView = (TextView) itemView.findViewById(R.id.native_ad_social_context);
            adChoicesContainer = (LinearLayout) itemView.findViewById(R.id.ad_choices_container);
            adLoaded = false;
        }

        public Context getViewContext() {
            // Context of the inflated views, used to construct both the NativeAd and the
            // AdChoicesView.
            return adContainer.getContext();
        }


    }

    public static class Builder {
        private final NativeAdConfig config;

        private Builder(NativeAdConfig config) {
            this.config = config;
        }

        /**
         * Defaults are an ad after every 5 items, the outline layout with its ad_container, and
         * forceLoad on. No grid manager is set here, so validation and span setup do nothing.
         */
        public static Builder create(String placementId, RecyclerView.Adapter adapter) {
            NativeAdConfig config = new NativeAdConfig();
            config.placementId = placementId;
            config.adapter = adapter;
            config.adItemInterval = 5;
            config.layoutResId = R.layout.item_native_ad_outline;
            config.containerId = R.id.ad_container;
            config.forceLoad = true;
            return new Builder(config);
        }

        public AdRecyclerAdapter build() {
            return new AdRecyclerAdapter(config);
        }
    }

    /**
     * Mutable settings holder, filled by Builder.create and read by the adapter for its whole
     * life.
     */
    private static class NativeAdConfig {
        String placementId;
        GridLayoutManager layoutManager;
        int adItemInterval;
        int layoutResId;
        int containerId;
        RecyclerView.Adapter adapter;
        boolean forceLoad;
    }

}
