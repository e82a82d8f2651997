/*
 * Binds the six annotated view fields of DownloadDialogFragment to views in the inflated layout,
 * and nulls them again on unbind.
 */
package com.branenex.latestvideostatus.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branenex.kissvideostatus.R;

public class DownloadDialogFragment_ViewBinding implements Unbinder {
    private DownloadDialogFragment target;

    public DownloadDialogFragment_ViewBinding(DownloadDialogFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from the layout or the view has the wrong type,
        // and the message names the field.
        target.cardDownload = Utils.findRequiredViewAsType(source, R.id.cardDownload, "field 'cardDownload'", CardView.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", RelativeLayout.class);
        target.scene = Utils.findRequiredViewAsType(source, R.id.scene, "field 'scene'", ImageView.class);
        target.txtSize = Utils.findRequiredViewAsType(source, R.id.txtSize, "field 'txtSize'", TextView.class);
        target.splash_screen_progress_bar = Utils.findRequiredViewAsType(source, R.id.splash_screen_progress_bar, "field 'splash_screen_progress_bar'", ProgressBar.class);
        target.txtTotalSize = Utils.findRequiredViewAsType(source, R.id.txtTotalSize, "field 'txtTotalSize'", TextView.class);
    }

    @Override
    public void unbind() {
        DownloadDialogFragment target = this.target;
        // unbind works only once; a second call throws because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the fragment is dropped before its view fields are nulled.
        this.target = null;

        target.cardDownload = null;
        target.layoutProgress = null;
        target.scene = null;
        target.txtSize = null;
        target.splash_screen_progress_bar = null;
        target.txtTotalSize = null;
    }
}
