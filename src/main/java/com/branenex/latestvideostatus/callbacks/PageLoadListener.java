/*
 * Declares the same two callbacks as PageCallback: a loaded SearchPage with a query string, or a
 * message.
 */
package com.branenex.latestvideostatus.callbacks;

import com.branenex.latestvideostatus.model.SearchPage;

public interface PageLoadListener {
    void onPageLoaded(SearchPage page, String previousQuery);
    void onMessage(String message);
}
