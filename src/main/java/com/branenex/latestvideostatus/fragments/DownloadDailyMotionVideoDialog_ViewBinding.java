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
  private DownloadDailyMotionVideoDialog target;

  public DownloadDailyMotionVideoDialog_ViewBinding(DownloadDailyMotionVideoDialog target,
      View source) {
    this.target = target;

    // Utils.a looks up each view by id and casts it to the given class; the quoted field name is
    // used in its error message.
    target.cardDownload = Utils.a(source, R.id.cardDownload, "field 'cardDownload'", CardView.class);
    target.layoutProgress = Utils.a(source, R.id.layoutProgress, "field 'layoutProgress'", RelativeLayout.class);
    target.mAdView = Utils.a(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.scene = Utils.a(source, R.id.scene, "field 'scene'", ImageView.class);
    target.txtSize = Utils.a(source, R.id.txtSize, "field 'txtSize'", TextView.class);
    target.splash_screen_progress_bar = Utils.a(source, R.id.splash_screen_progress_bar, "field 'splash_screen_progress_bar'", ProgressBar.class);
    target.txtTotalSize = Utils.a(source, R.id.txtTotalSize, "field 'txtTotalSize'", TextView.class);
  }
}
