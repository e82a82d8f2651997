/*
 * Binds a PlayVideo screen to its layout. The constructor looks up each required view in the given
 * root, stores four of them straight into PlayVideo's fields, and hooks four share buttons to its
 * handler methods. The button views are kept in this object's own fields only so that unbind() can
 * detach their listeners later. unbind() reverses the work once, and it clears the target
 * reference first so that a second call is caught.
 */
package com.branenex.latestvideostatus.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.branenex.kissvideostatus.R;

public class PlayVideo_ViewBinding implements Unbinder {
    private PlayVideo target;

    private View whatsappView;
    private View instaView;
    private View facebookView;
    private View moreView;

    /**
     * A missing id, or a view of another type, makes the lookup fail at once with the quoted field
     * or method name in the error, so a layout change shows up when the screen opens rather than
     * on first use.
     */
    public PlayVideo_ViewBinding(final PlayVideo target, View source) {
        this.target = target;

        target.rvRelatedVideo = Utils.findRequiredViewAsType(source, R.id.rv_relatedVideos, "field 'rvRelatedVideo'", RecyclerView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'rootLayout'", RelativeLayout.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
        whatsappView = Utils.findRequiredView(source, R.id.whatsApp, "method 'onWhatsapp'");
        // Each button goes through DebouncingOnClickListener, which drops rapid repeat clicks, so
        // one tap reaches onWhatsapp once.
        whatsappView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWhatsapp(v);
            }
        });
        instaView = Utils.findRequiredView(source, R.id.insta, "method 'onInsta'");
        instaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInsta(v);
            }
        });
        facebookView = Utils.findRequiredView(source, R.id.facbook, "method 'onFacebook'");
        facebookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFacebook(v);
            }
        });
        moreView = Utils.findRequiredView(source, R.id.other, "method 'onMoreClick'");
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlayVideo target = this.target;
        // Throws on a second call, since target is nulled just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRelatedVideo = null;
        target.txtTitle = null;
        target.rootLayout = null;
        target.mAdView = null;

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
