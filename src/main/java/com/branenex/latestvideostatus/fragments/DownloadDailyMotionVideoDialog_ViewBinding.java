/*
 * Connects the dialog's seven annotated view fields to views found in an inflated layout, and
 * clears them again. The constructor keeps the target and assigns each field; unbind nulls the
 * same fields and drops the target. So unbind must follow construction and succeeds only once.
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

import com.google.android.gms.ads.AdView;
import com.branenex.kissvideostatus.R;

public class DownloadDailyMotionVideoDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  private DownloadDailyMotionVideoDialog target;

  public DownloadDailyMotionVideoDialog_ViewBinding(DownloadDailyMotionVideoDialog target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks up each view by id and casts it to the given class; the quoted field name is
    // used in its error message.
    target.cardDownload = Utils.findRequiredViewAsType(source, R.id.cardDownload, "field 'cardDownload'", CardView.class);
    // A missing id or a wrong view type throws at this point, so the layout must define every
    // bound view.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", RelativeLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.scene = Utils.findRequiredViewAsType(source, R.id.scene, "field 'scene'", ImageView.class);
    target.txtSize = Utils.findRequiredViewAsType(source, R.id.txtSize, "field 'txtSize'", TextView.class);
    target.splash_screen_progress_bar = Utils.findRequiredViewAsType(source, R.id.splash_screen_progress_bar, "field 'splash_screen_progress_bar'", ProgressBar.class);
    target.txtTotalSize = Utils.findRequiredViewAsType(source, R.id.txtTotalSize, "field 'txtTotalSize'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadDailyMotionVideoDialog target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the inflated views be released while the dialog object lives on.
    target.cardDownload = null;
    target.layoutProgress = null;
    target.mAdView = null;
    target.scene = null;
    target.txtSize = null;
    target.splash_screen_progress_bar = null;
    target.txtTotalSize = null;
  }
}
