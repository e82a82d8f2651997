/*
 * Connects PlayDailyMotionVideo to its layout. The constructor looks up the required views, fills
 * the activity's rootLayout, adView and txtTitle fields, and attaches click listeners to the four
 * share rows, which call onWhatsapp, onInsta, onFacebook and onMoreClick. The row views are kept
 * in fields so that unbind can remove their listeners later.
 */
package com.branenex.latestvideostatus.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.branenex.kissvideostatus.R;

public class PlayDailyMotionVideo_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, so a second unbind throws IllegalStateException.
   */
  private PlayDailyMotionVideo target;

  private View whatsappView;

  private View instaView;

  private View moreView;

  private View facebookView;

  public PlayDailyMotionVideo_ViewBinding(final PlayDailyMotionVideo target, View source) {
    this.target = target;

    View view;
    // The layout id parentLayour is used as it stands. It fills rootLayout, the Snackbar anchor.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.parentLayour, "field 'rootLayout'", RelativeLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // findRequiredView throws if the id is missing from the layout and names the method in its
    // message. DebouncingOnClickListener ignores a second tap that arrives before the first has
    // been handled, so one tap starts one download.
    view = Utils.findRequiredView(source, R.id.lnrWhatsapp, "method 'onWhatsapp'");
    whatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWhatsapp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrInsta, "method 'onInsta'");
    instaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInsta(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrFacebook, "method 'onFacebook'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebook(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrMore, "method 'onMoreClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlayDailyMotionVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields and removes each row listener, so the views no longer call
    // back into the activity.
    target.rootLayout = null;
    target.adView = null;
    target.txtTitle = null;

    whatsappView.setOnClickListener(null);
    whatsappView = null;
    instaView.setOnClickListener(null);
    instaView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
