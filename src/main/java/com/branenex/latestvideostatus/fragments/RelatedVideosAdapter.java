/*
 * Shows related videos in a RecyclerView, each row a coloured card with a default-size thumbnail
 * and a title, and reports taps to a VideoClickListener. onCreateViewHolder inflates the row
 * through createItemHolder. onBindViewHolder goes through bindItemWithClick, which fills the row
 * with bindItem and then attaches the tap handler. The list passed in is held as the same object
 * and read on every bind, count and tap, so changes to it must be reported to the adapter.
 */
package com.branenex.latestvideostatus.fragments;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.callbacks.VideoClickListener;
import com.branenex.latestvideostatus.model.SearchItem;

import java.util.ArrayList;

public class RelatedVideosAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Read by index on every bind and tap; its size is the row count.
     */
    ArrayList<SearchItem> videos;
    private final VideoClickListener listener;

    class RelatedVideoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;
        private final View divider;
        private final TextView titleView, durationView;
        private final CardView card;

        RelatedVideoViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.imgThumbnail);
            divider = view.findViewById(R.id.devider);
            titleView = (TextView) view.findViewById(R.id.txtTitle);
            durationView = (TextView) view.findViewById(R.id.txtDuration);
            card = (CardView) view.findViewById(R.id.cardRelatedVideo);
        }

    }

    public RelatedVideosAdapter(Context context, ArrayList<SearchItem> videos, VideoClickListener searchClickListener) {
        this.context = context;
        this.videos = videos;
        this.listener = searchClickListener;

    }

    /**
     * Card colour alternates by position parity, so rows 0, 2 and 4 are yellow and rows 1 and 3
     * purple. Both branches set a colour, so a holder recycled from an even row to an odd row
     * never keeps the old colour.
     */
    private void bindItem(RelatedVideoViewHolder imageHolder, int position) {
        if (position % 2 == 0) {
            imageHolder.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorYellow));
        } else {
            imageHolder.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorPurple));
        }

        // Any exception while building the thumbnail request is swallowed, so a missing snippet,
        // thumbnail set or default image clears the recycled row's image rather than failing the
        // bind.
        try {
            Glide.with(context).load(videos.get(position).getSnippet().getThumbnails().getDefault().getUrl()).centerCrop().crossFade().into(imageHolder.thumbnail);
        } catch (Exception e) {
            Glide.clear(imageHolder.thumbnail);
        }
        // The snippet must be present here, since its title is read outside the try block.
        imageHolder.titleView.setText(videos.get(position).getSnippet().getTitle());

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Every row gets the same layout, whatever viewType is passed.
     */
    public RelatedVideoViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new RelatedVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemWithClick((RelatedVideoViewHolder) holder, position);
    }

    /**
     * Binds the content first and then replaces any click listener left from the holder's earlier
     * use, so a tap reports this card and the item at the position given here.
     */
    public void bindItemWithClick(final RelatedVideoViewHolder holder, final int position) {
        bindItem(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoClick(holder.card, videos.get(position));

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
