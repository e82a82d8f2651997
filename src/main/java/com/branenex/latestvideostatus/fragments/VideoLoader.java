/*
 * Passes a page request to a VideoRequester and relays its results and messages, unchanged, to a
 * PageCallback. loadVideos hands the loader itself to the requester as the PageLoadListener, so
 * replies come back through onPageLoaded and onMessage.
 */
package com.branenex.latestvideostatus.fragments;

import com.branenex.latestvideostatus.callbacks.PageCallback;
import com.branenex.latestvideostatus.callbacks.PageLoadListener;
import com.branenex.latestvideostatus.model.SearchPage;

public class VideoLoader implements PageLoadListener {

    private final PageCallback listener;
    private final VideoRequester fetcher;

    public VideoLoader(PageCallback listener) {
        fetcher = new VideoRequester();
        this.listener = listener;
    }

    @Override
    public void onPageLoaded(SearchPage page, String query) {
        listener.onPageLoaded(page, query);
    }

    @Override
    public void onMessage(String message) {
        listener.onMessage(message);
    }

    /**
     * flag must hold an integer string.
     */
    public void loadVideos(String query, String maxResults, String part, String key, String pageToken, String flag) {
        // Each loader owns its own requester, created in the constructor.
        fetcher.fetchVideos(query, maxResults, part, key, pageToken, this, flag);
    }
}
