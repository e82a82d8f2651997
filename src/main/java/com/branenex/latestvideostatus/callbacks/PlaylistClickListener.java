/*
 * Reports a click on a playlist card, passing the clicked CardView and a PlaylistEntry.
 */
package com.branenex.latestvideostatus.callbacks;

import android.support.v7.widget.CardView;

import com.branenex.latestvideostatus.model.PlaylistEntry;

public interface PlaylistClickListener {
    void onPlaylistClick(CardView cardView, PlaylistEntry entry);
}
