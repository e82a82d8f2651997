/*
 * Backs a grid of downloaded videos with two parallel lists, paths and names, matched by position.
 * getView reuses or inflates a cell, makes a small thumbnail from the video file at that path, and
 * sets the name. The share icon is routed to the hosting FBVideoDownload activity.
 */
package com.branenex.latestvideostatus.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.activities.FBVideoDownload;

import java.util.ArrayList;

public class DownloadAdapter extends BaseAdapter {

    private Activity activity;

    private ArrayList<String> paths ;
    /**
     * Must hold at least as many entries as paths, since getCount comes from paths alone and
     * getView reads names at the same index.
     */
    private ArrayList<String> names ;

    private LayoutInflater inflater=null;
    public DownloadAdapter(Activity a, ArrayList<String> paths, ArrayList<String> names) {
        activity = a;
        this.paths = paths;
        this.names=names;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.paths.size();
    }

    /**
     * Returns the position itself, boxed, rather than the path or the name.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        // A recycled cell is reused as is, and only a missing one is inflated, with no parent. The
        // thumbnail is then built from the file on every call, on the calling thread.
        if(convertView == null) {
            vi = inflater.inflate(R.layout.dowload_grid_item, null);
        }
        ((ImageView) vi.findViewById(R.id.image)).setImageBitmap(ThumbnailUtils.createVideoThumbnail(this.paths.get(position), MediaStore.Images.Thumbnails.MICRO_KIND));
        ((TextView) vi.findViewById(R.id.name)).setText(this.names.get(position));
        ((ImageView) vi.findViewById(R.id.share)).setOnClickListener(new View.OnClickListener() {

            // The activity passed to the constructor must be an FBVideoDownload, or this cast
            // fails when the share icon is tapped.
            public void onClick(View v) {
                ((FBVideoDownload) activity).shareVideo(paths.get(position));
            }
        });

        return vi;
    }
}
