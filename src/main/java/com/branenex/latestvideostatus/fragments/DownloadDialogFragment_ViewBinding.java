package com.branenex.latestvideostatus.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.branenex.kissvideostatus.R;

public class DownloadDialogFragment_ViewBinding implements Unbinder {
    private DownloadDialogFragment target;

    /**
     * The field names in the messages match the DownloadDialogFragment fields, so any rename must
     * be made in both places.
     */
    public DownloadDialogFragment_ViewBinding(DownloadDialogFragment target, View source) {
        this.target = target;

        target.cardDownload = butterknife.a.b_2.a(source, R.id.cardDownload, "field 'cardDownload'", CardView.class);
        target.layoutProgress = butterknife.a.b_2.a(source, R.id.layoutProgress, "field 'layoutProgress'", RelativeLayout.class);
        target.scene = butterknife.a.b_2.a(source, R.id.scene, "field 'scene'", ImageView.class);
        target.txtSize = butterknife.a.b_2.a(source, R.id.txtSize, "field 'txtSize'", TextView.class);
        target.splash_screen_progress_bar = butterknife.a.b_2.a(source, R.id.splash_screen_progress_bar, "field 'splash_screen_progress_bar'", ProgressBar.class);
        target.txtTotalSize = butterknife.a.b_2.a(source, R.id.txtTotalSize, "field 'txtTotalSize'", TextView.class);
    }
}
