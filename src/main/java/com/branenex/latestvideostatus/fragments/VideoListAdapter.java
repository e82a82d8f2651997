/*
 * Adapts a list of videos to RecyclerView rows. Each row shows a medium thumbnail, an HTML-decoded
 * title and description, and the channel name, and its divider is coloured by row parity. Unlike
 * the other adapters, all binding happens in bindItemWithClick: it fills the row and then sets the
 * click handler that hands the card and the item to the VideoClickListener. Counting, binding and
 * clicks all read displayedVideos rather than videos.
 */
package com.branenex.latestvideostatus.fragments;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.callbacks.VideoClickListener;
import com.branenex.latestvideostatus.model.SearchItem;
import com.branenex.latestvideostatus.utils.MyApplication;

import java.util.ArrayList;
import java.util.Calendar;

public class VideoListAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<SearchItem> videos;
    /**
     * Starts as the same list object as videos, so changes made through either field show in both
     * until one of them is reassigned. This is the list the rows actually reflect.
     */
    ArrayList<SearchItem> displayedVideos;
    VideoClickListener listener;
    MyApplication application;

    class VideoListViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        View divider;
        TextView titleView, descriptionView, durationView;
        CardView card;

        VideoListViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.imgThumbnail);
            divider = view.findViewById(R.id.devider);
            titleView = (TextView) view.findViewById(R.id.txtTitle);
            descriptionView = (TextView) view.findViewById(R.id.txtDesc);
            durationView = (TextView) view.findViewById(R.id.txtDuration);
            card = (CardView) view.findViewById(R.id.mainCard);
        }

    }


    public VideoListAdapter(Context context, ArrayList<SearchItem> videos, VideoClickListener searchClickListener, MyApplication application) {
        this.context = context;
        this.videos = videos;
        this.listener = searchClickListener;
        this.application = application;
        this.displayedVideos = videos;

    }

    @Override
    public int getItemCount() {
        return displayedVideos.size();
    }

    /**
     * With getItemViewType left at RecyclerView's default of 0, every row is inflated by the case
     * 0 branch.
     */
    public VideoListViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // only view types 0 and 6 get a holder
        switch (viewType) {
            case 0:
                return new VideoListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_new, parent, false));
            case 6:
                return new VideoListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_new, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemWithClick((VideoListViewHolder) holder, position);
    }

    public void bindItemWithClick(final VideoListViewHolder holder, final int position) {
        // Parity picks the divider colour: positions 0 and 2 are yellow, and 1 and 3 are purple.
        // Setting a colour in both branches stops a recycled holder from showing the previous
        // row's colour.
        if (position % 2 == 0) {
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.colorYellow));
        } else {
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.colorPurple));
        }

        try {
            Glide.with(context).load(displayedVideos.get(position).getSnippet().getThumbnails().getMedium().getUrl()).centerCrop().crossFade().into(holder.thumbnail);
        } catch (Exception e) {
            // thumbnail loading errors are ignored
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(displayedVideos.get(position).getSnippet().getPublishedAt());
        // Html.fromHtml turns markup and entities in the text, such as &amp;, into displayable
        // characters and styling.
        holder.descriptionView.setText(Html.fromHtml(displayedVideos.get(position).getSnippet().getDescription()));
        holder.titleView.setText(Html.fromHtml(displayedVideos.get(position).getSnippet().getTitle()));
        holder.durationView.setText("Uploaded By : " + displayedVideos.get(position).getSnippet().getChannelTitle());

        // The handler is replaced on every bind so a recycled holder reports its current row. On a
        // tap it looks the item up in displayedVideos at the position bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoClick(holder.card, displayedVideos.get(position));

            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
