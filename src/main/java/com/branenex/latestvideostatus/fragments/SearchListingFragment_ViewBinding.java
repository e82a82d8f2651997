/*
 * Binds a SearchListingFragment to its layout. The constructor fills the fragment's six view
 * fields from the given root and routes taps on the search button to onSearchClick(). unbind()
 * clears all of it, once.
 */
package com.branenex.latestvideostatus.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branenex.kissvideostatus.R;

public class SearchListingFragment_ViewBinding implements Unbinder {
    private SearchListingFragment target;

    private View fabSearchView;

    /**
     * Each lookup fails at once, naming the quoted field or method, when an id is missing or the
     * view has another type, so a broken layout stops the fragment as it binds.
     */
    public SearchListingFragment_ViewBinding(final SearchListingFragment target, View source) {
        this.target = target;

        target.imgError = Utils.findRequiredViewAsType(source, R.id.imgError, "field 'imgError'", ImageView.class);
        target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", LinearLayout.class);
        target.rvListing = Utils.findRequiredViewAsType(source, R.id.rvListing, "field 'rvListing'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
        target.txtScreenTitle = Utils.findRequiredViewAsType(source, R.id.txtScreenTitle, "field 'txtScreenTitle'", TextView.class);
        fabSearchView = Utils.findRequiredView(source, R.id.fabSearch, "method 'onSearchClick'");
        // Repeated quick taps are debounced, so one tap opens one search screen rather than
        // stacking several on the back stack.
        fabSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchListingFragment target = this.target;
        // A second call throws; target is nulled before the fields are cleared, so the repeat is
        // caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgError = null;
        target.msgLayout = null;
        target.rvListing = null;
        target.swipeRefresh = null;
        target.txtError = null;
        target.txtScreenTitle = null;

        fabSearchView.setOnClickListener(null);
        fabSearchView = null;
    }
}
