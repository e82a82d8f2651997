/*
 * Binds a SearchQueryListingFragment to its layout. The constructor fills the fragment's six view
 * fields, the search box included, from the given root, and sends taps on the back image to
 * onBackPressed(). unbind() undoes both, once.
 */
package com.branenex.latestvideostatus.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branenex.kissvideostatus.R;

public class SearchQueryListingFragment_ViewBinding implements Unbinder {
    private SearchQueryListingFragment target;

    private View backView;

    /**
     * Lookups fail at once, naming the quoted field or method, when an id is missing or the view
     * has another type, so the layout must have all seven ids.
     */
    public SearchQueryListingFragment_ViewBinding(final SearchQueryListingFragment target, View source) {
        this.target = target;

        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.imgError = Utils.findRequiredViewAsType(source, R.id.imgError, "field 'imgError'", ImageView.class);
        target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", LinearLayout.class);
        target.rvListing = Utils.findRequiredViewAsType(source, R.id.rvListing, "field 'rvListing'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackPressed'");
        // Quick repeat taps are debounced, so one tap pops the back stack once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchQueryListingFragment target = this.target;
        // A second call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtSearch = null;
        target.imgError = null;
        target.msgLayout = null;
        target.rvListing = null;
        target.swipeRefresh = null;
        target.txtError = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
