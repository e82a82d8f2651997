/*
 * Reports a click on a video card, passing the CardView and a SearchItem.
 */
package com.branenex.latestvideostatus.callbacks;

import android.support.v7.widget.CardView;

import com.branenex.latestvideostatus.model.SearchItem;

public interface VideoClickListener {
    void onVideoClick(CardView cardView, SearchItem item);
}
