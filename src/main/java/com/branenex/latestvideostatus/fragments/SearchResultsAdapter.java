/*
 * Adapts a list of search results to RecyclerView rows. Each row shows a medium thumbnail, the
 * title and a line with the formatted publish date, and its divider is coloured by row parity.
 * onCreateViewHolder hands off to createItemHolder for the row layout. onBindViewHolder hands off
 * to bindItemWithClick, which fills the row via bindItem and then sets a click handler that passes
 * the card and the item to the VideoClickListener. The list is read by index on each bind, count
 * and click.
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
import com.branenex.latestvideostatus.utils.MyApplication;
import com.branenex.latestvideostatus.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class SearchResultsAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Held as the same list object the caller passed in; its size is the row count.
     */
    ArrayList<SearchItem> videos;
    private final VideoClickListener listener;
    MyApplication application;

    class SearchViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;
        private final View divider;
        private final TextView titleView, durationView;
        private final CardView card;

        SearchViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.imgThumbnail);
            divider = view.findViewById(R.id.devider);
            titleView = (TextView) view.findViewById(R.id.txtTitle);
            durationView = (TextView) view.findViewById(R.id.txtDuration);
            card = (CardView) view.findViewById(R.id.mainCard);
        }

    }


    public SearchResultsAdapter(Context context, ArrayList<SearchItem> videos, VideoClickListener searchClickListener, MyApplication application) {
        this.context = context;
        this.videos = videos;
        this.listener = searchClickListener;
        this.application = application;

    }

    /**
     * Even positions get a yellow divider and odd ones purple; for example, position 3 gives 3 % 2
     * == 1 and so purple. Both branches set a colour, so a recycled holder never shows its
     * previous row's colour.
     */
    private void bindItem(SearchViewHolder imageHolder, int position) {
        if (position % 2 == 0) {
            imageHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.colorYellow));
        } else {
            imageHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.colorPurple));
        }

        try {
            Glide.with(context).load(videos.get(position).getSnippet().getThumbnails().getMedium().getUrl()).centerCrop().crossFade().into(imageHolder.thumbnail);
        } catch (Exception e) {
            // thumbnail loading errors are ignored
        }
        // The publish date goes through a Calendar to reach epoch milliseconds for
        // TimeUtils.formatDate. getPublishedAt must not return null, since Calendar.setTime reads
        // the Date it is given.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(videos.get(position).getSnippet().getPublishedAt());
        imageHolder.titleView.setText(videos.get(position).getSnippet().getTitle());
        imageHolder.durationView.setText("Upadated : " + TimeUtils.formatDate(calendar.getTimeInMillis()) + " By Example Studio.");

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


    /**
     * RecyclerView's default getItemViewType returns 0, and this adapter does not override it, so
     * every row comes from the case 0 branch.
     */
    public SearchViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // only view types 0 and 6 get a holder
        switch (viewType) {
            case 0:
                return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_new, parent, false));
            case 6:
                return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_new, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemWithClick((SearchViewHolder) holder, position);
    }

    public void bindItemWithClick(final SearchViewHolder holder, final int position) {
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
