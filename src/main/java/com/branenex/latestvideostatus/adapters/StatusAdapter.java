/*
 * Shows local media files, given as path strings, as cards with a thumbnail, the full path and a
 * last-modified line. Tapping a card opens OfflineVideoPlayActivity. onCreateViewHolder maps view
 * types 0 and 6 to the same card holder. onBindViewHolder casts to that holder and calls
 * bindViewHolder, which fills the row through bindItem and then attaches the click handler. After
 * starting the activity, the click also asks MyApplication to show an interstitial ad.
 */
package com.branenex.latestvideostatus.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.MainActivity;
import com.branenex.latestvideostatus.activities.OfflineVideoPlayActivity;
import com.branenex.latestvideostatus.utils.MyApplication;
import com.branenex.latestvideostatus.utils.TimeFormatter;

import java.io.File;
import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter {
    private final Context context;
    ArrayList<String> filePaths;
    /**
     * Used only to show an interstitial after a file is opened.
     */
    MyApplication app;

    public StatusAdapter(Context context, ArrayList<String> filePaths, MyApplication app) {
        this.context = context;
        this.filePaths = filePaths;
        this.app=app;
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    public OfflineMediaViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View layoutView;
        // getItemViewType is not overridden in this class, so rows arrive with type 0. Type 6
        // inflates the same layout, and any other type returns null.
        switch (i) {

            case OfflineMediaViewHolder.VIEW_TYPE:
                layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.daily_motion_item, viewGroup,false);
                return new OfflineMediaViewHolder(layoutView);

            case 6:
                layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.daily_motion_item, viewGroup,false);
                return new OfflineMediaViewHolder(layoutView);


            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds for types 0 and 6, the only ones for which a holder is created.
        bindViewHolder((OfflineMediaViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    class OfflineMediaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Equals the default type RecyclerView reports when getItemViewType is not overridden.
         */
        static final int VIEW_TYPE = 0;
        private final ImageView thumbnailView;
        private final View dividerView;
        private final TextView titleView;
        private final TextView durationView;
        private final CardView cardView;

        OfflineMediaViewHolder(View itemView) {
            super(itemView);
            thumbnailView = (ImageView) itemView.findViewById(R.id.imgThumbnail);
            dividerView = itemView.findViewById(R.id.devider);
            titleView = (TextView) itemView.findViewById(R.id.txtTitle);
            durationView = (TextView) itemView.findViewById(R.id.txtDuration);
            cardView = (CardView) itemView.findViewById(R.id.mainCard);
        }
    }
    public void bindViewHolder(OfflineMediaViewHolder viewHolder, final int position) {
            // Fills the views before the listener is set, and the listener captures this same
            // position.
            bindItem(viewHolder, position);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                   // The extension is everything from the last dot, so /x/clip.mp4 gives .mp4. The
                   // comparison below is exact and case-sensitive: only .jpg goes to the image
                   // branch, and any other ending, including .JPG or .png, is sent as a video.
                   String extension = filePaths.get(position).substring(filePaths.get(position).lastIndexOf("."));
                    Log.e(MainActivity.TAG, "onClick: "+"extension"+extension );
                    if (extension.equals(".jpg"))
                    {
                        Log.e(MainActivity.TAG, "onClick: ----jpg-----" );
                        // Both branches open the same activity; only the extra key, imagePath or
                        // videoPath, tells it which kind of file it has.
                        context.startActivity(new Intent(context, OfflineVideoPlayActivity.class).putExtra("imagePath",filePaths.get(position)));
                        app.showInterstitialAd();
                    }
                    else {
                        Log.e(MainActivity.TAG, "onClick: ----mp4-----" );
                        context.startActivity(new Intent(context, OfflineVideoPlayActivity.class).putExtra("videoPath",filePaths.get(position)));
                        app.showInterstitialAd();
                    }


                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    private void bindItem(OfflineMediaViewHolder offlineMediaViewHolder, int position) {
        // Even positions get a yellow divider and odd ones a purple divider, so the cards
        // alternate colours down the list.
        if (position % 2 == 0)
            offlineMediaViewHolder.dividerView.setBackgroundColor(context.getResources().getColor(R.color.colorYellow));
        else
            offlineMediaViewHolder.dividerView.setBackgroundColor(context.getResources().getColor(R.color.colorPurple));
            try {
                // Glide is given the raw file path. Any exception while starting the load is
                // swallowed, so a bad file only leaves the thumbnail as it was.
                Glide.with(context).load(filePaths.get(position)).centerCrop().crossFade().into(offlineMediaViewHolder.thumbnailView);
            }catch (Exception ignored){ }


        // The title shows the full stored path, not just the file name.
        offlineMediaViewHolder.titleView.setText(filePaths.get(position));
        // File.lastModified returns 0 for a missing or unreadable file, so TimeFormatter then
        // receives 0.
        offlineMediaViewHolder.durationView.setText("Upadated : "+ TimeFormatter.formatTime(new File(filePaths.get(position)).lastModified())+" By Example Studio.");
    }
}
