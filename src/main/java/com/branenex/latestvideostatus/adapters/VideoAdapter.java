/*
 * Lists playlist videos in a RecyclerView, with an ad row before every run of up to eight videos.
 * Each holder wraps a VideoItemView whose layout is fixed by its view type at construction. A
 * video row is filled by bind. An ad row starts loading a Facebook native ad and falls back to an
 * AdMob banner if that fails. Binding reads filteredVideos, which the Filter from getFilter
 * replaces on the UI thread before notifying, so item count, positions and clicks all follow the
 * current filtered list. Clicks go to the PlaylistClickListener with the row's card and entry.
 */
package com.branenex.latestvideostatus.adapters;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.MainActivity;
import com.branenex.latestvideostatus.callbacks.PlaylistClickListener;
import com.branenex.latestvideostatus.fragments.GenericViewHolder;
import com.branenex.latestvideostatus.model.PlaylistEntry;
import com.branenex.latestvideostatus.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    Context context;
    ArrayList<PlaylistEntry> videos;
    MyApplication app;
    /**
     * Starts as the same list as videos; publishResults later points it either at videos again or
     * at a new list, and the shown code never edits either list in place.
     */
    ArrayList<PlaylistEntry> filteredVideos;
    PlaylistClickListener listener;

    public VideoAdapter( Context context, ArrayList<PlaylistEntry> videos, PlaylistClickListener listener, MyApplication app) {
        this.context = context;
        this.videos = videos;
        this.app = app;
        this.filteredVideos = videos;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int i ) {
        // Relies on the holder's itemView being the VideoItemView given to it in
        // createItemViewHolder.
        VideoItemView itemView = ( VideoItemView ) viewHolder.itemView;
        // Ad rows (type 9) are not bound; each ad view loads itself once in its constructor. Ad
        // rows come in addition to the entries, so row i shows the entry after the i / 9 + 1 ad
        // rows at or before it.
        if(viewHolder.getItemViewType() == 1) {
            itemView.bind(viewHolder, i - i / 9 - 1);
        }
    }

    @Override
    public int getItemCount( ) {
        // One ad row before each run of up to eight entries.
        return this.filteredVideos.size() + (this.filteredVideos.size() + 7) / 8;
    }

    // every ninth row (starting with the first) is an ad row
    @Override
    public int getItemViewType( int position ) {
        // Positions 0, 9, 18 and so on get type 9. The type is also passed into VideoItemView, so
        // RecyclerView only reuses an ad view for ad rows.
        if(position % 9 == 0) {
            return 9;
        }
        return 1;
    }

    public GenericViewHolder<VideoItemView> createItemViewHolder( ViewGroup parent, int viewType ) {
        return new GenericViewHolder<>(new VideoItemView(this.context, viewType));
    }

    /**
     * An inner, non-static view, so it can read the adapter's context, filteredVideos and
     * listener; the fields that belong to the other layout stay null for each type.
     */
    private class VideoItemView extends FrameLayout {

        AdView admobView;
        FrameLayout adContainer;
        ImageView thumbnail;
        TextView durationText;
        TextView titleText;
        TextView descText;
        CardView mainCard;
        CardView nativeAdCard;
        NativeAd nativeAd;
        View divider;

        public VideoItemView(final Context context, int viewType ) {

            super(context);
            // Only type 1 sets up the divider, texts and thumbnail that bind uses.
            // onBindViewHolder calls bind for type 1 only, so those fields are never null there.
            if (viewType == 1) {
                inflate(context, R.layout.daily_motion_item, this);

                this.thumbnail = (ImageView)this.findViewById(R.id.imgThumbnail);
                divider = this.findViewById(R.id.devider);
                this.titleText = ( TextView ) this.findViewById(R.id.txtTitle);
                this.descText = (TextView)this.findViewById(R.id.txtDesc);
                this.durationText = (TextView)this.findViewById(R.id.txtDuration);
                mainCard = (CardView)this.findViewById(R.id.mainCard);
            } else {
                new com.facebook.ads.AdView(context, context.getResources().getString(R.string.facebook_banner_ad_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                // The AdMob banner is built and starts loading right away, but it is attached to
                // mainContainer only in onError below.
                this.admobView = new AdView(context);
                this.admobView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                this.admobView.setAdUnitId(context.getResources().getString(R.string.admob_banner_id));
                inflate(context, R.layout.list_item_ads, this);

                this.admobView.loadAd(adRequest);

                nativeAd = new NativeAd(context, context.getString(R.string.facebook_native_ad_id));
                nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                    // When the native ad fails, the AdMob banner is added to mainContainer and
                    // made visible in its place.
                    @Override
                    public void onError(com.facebook.ads.Ad arg0, com.facebook.ads.AdError arg1) {
                        ((FrameLayout)findViewById(R.id.mainContainer)).addView(admobView);
                        ((FrameLayout)findViewById(R.id.mainContainer)).setVisibility(View.VISIBLE);

                        Log.e(MainActivity.TAG, "onError: " + arg1.getErrorMessage().toString());
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad arg0) {
                        // Drops any earlier registration before the view is registered again at
                        // the end of this method.
                        if(nativeAd != null) {
                            nativeAd.unregisterView();
                        }
                        ((FrameLayout)findViewById(R.id.mainContainer)).setVisibility(View.VISIBLE);
                        adContainer = (FrameLayout)findViewById(R.id.mainContainer);
                        LayoutInflater inflater = LayoutInflater.from(context);
                        // Inflated with adContainer as parent for its layout params but not
                        // attached, then added explicitly on the next line.
                        nativeAdCard = (CardView) inflater.inflate(R.layout.demo, adContainer, false);
                        ((FrameLayout)findViewById(R.id.mainContainer)).addView(nativeAdCard);
                        TextView nativeAdTitle = (TextView)nativeAdCard.findViewById(R.id.native_ad_title);
                        MediaView nativeAdMedia = (MediaView)nativeAdCard.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = (TextView)nativeAdCard.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = (TextView)nativeAdCard.findViewById(R.id.native_ad_body);
                        TextView adBadge = (TextView)nativeAdCard.findViewById(R.id.adBadge);
                        adBadge.bringToFront();
                        nativeAdTitle.setText(nativeAd.getAdTitle());
                        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                        nativeAdBody.setText(nativeAd.getAdBody());
                        nativeAdMedia.setNativeAd(nativeAd);
                        LinearLayout adChoicesContainer = (LinearLayout)findViewById(R.id.ad_choices_container);
                        com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(context, nativeAd, true);
                        adChoicesContainer.addView(adChoicesView);
                        adChoicesContainer.bringToFront();
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdMedia);
                        clickableViews.add(adContainer);
                        // Taps on the title, the media view or the whole container count as ad
                        // clicks.
                        nativeAd.registerViewForInteraction(adContainer, clickableViews);
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad arg0) {
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad arg0) {
                    }
                });
                // The load runs once per ad view, in its constructor; rebinding an ad row does not
                // reload it.
                nativeAd.loadAd();
            }
        }

        public void bind(final RecyclerView.ViewHolder viewHolder, final int position) {

            // The divider colour alternates by entry index, not row position: entry 0 is yellow,
            // entry 1 purple, and entry 8 yellow again.
            if(position % 2 == 0) {
                divider.setBackgroundColor(context.getResources().getColor(R.color.colorYellow));
            } else {
                divider.setBackgroundColor(context.getResources().getColor(R.color.colorPurple));
            }

            // Thumbnails come from a Dailymotion URL built from the entry id. Any exception while
            // starting the load is caught and ignored, so the title is still set.
            try {
                Glide.with(context).load("http://www.dailymotion.com/thumbnail/video/" + filteredVideos.get(position).getEntryId()).centerCrop().crossFade().into(thumbnail);
            } catch (Exception e) {
            }
            // Description and duration are hidden in every video row.
            descText.setVisibility(View.GONE);
            titleText.setText(filteredVideos.get(position).getEntryTitle());
            durationText.setVisibility(View.GONE);

            // The entry shown is kept, so a filter applied after binding does not change the click.
            final PlaylistEntry entry = filteredVideos.get(position);
            viewHolder.itemView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    listener.onPlaylistClick(mainCard, entry);

                }
            });
        }

    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call; it keeps no state of its own and works only
        // through videos and filteredVideos.
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering( CharSequence charSequence ) {
                // An empty query restores the full list. Any other query yields an empty list,
                // since the loop adds nothing.
                // filteredVideos itself is only changed in publishResults, on the UI thread.
                ArrayList<PlaylistEntry> result;
                // Calling toString on the query means a null constraint would throw here.
                if(charSequence.toString().isEmpty()) {
                    result = videos;
                } else {
                    ArrayList<PlaylistEntry> filteredList = new ArrayList<>();
                    for(PlaylistEntry album: videos) {
                    }
                    result = filteredList;
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults( CharSequence charSequence, Filter.FilterResults filterResults ) {
                // Replacing the list and notifying the whole data set makes getItemCount recompute
                // the ad rows from the new size.
                filteredVideos = ( ArrayList<PlaylistEntry> ) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}
