package com.branenex.latestvideostatus.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.model.AppInfo;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Replaced by the caller's list in the constructor and read directly on every bind and click.
     */
    ArrayList<AppInfo> apps = new ArrayList<>();

    public MoreAppsAdapter(Context context, ArrayList<AppInfo> apps) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public AppViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // Every row inflates ad_item; the view type is not consulted.
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_item, viewGroup,false);
        return new AppViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createItemViewHolder only returns AppViewHolder.
        bindViewHolder((AppViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnailView;
        private final TextView titleView;

        AppViewHolder(View itemView) {
            super(itemView);
            thumbnailView=(ImageView) itemView.findViewById(R.id.imgThumbnail);
            titleView = (TextView) itemView.findViewById(R.id.txtTitle);
        }
    }

    public void bindViewHolder(AppViewHolder viewHolder, final int position) {
        // Glide loads the photo scaled to fit inside the view with a cross-fade, tied to the
        // adapter's context.
        Glide.with(context).load(apps.get(position).getPhoto()).fitCenter().crossFade().into(viewHolder.thumbnailView);
        viewHolder.titleView.setText(apps.get(position).getName());
        // A TextView only animates a marquee while it is selected, so this lets long names scroll
        // if the layout enables marquee ellipsizing.
        viewHolder.titleView.setSelected(true);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + apps.get(position).getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
    }
}
