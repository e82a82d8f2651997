/*
 * Reports a loaded SearchPage along with a query string, or a text message.
 */
package com.branenex.latestvideostatus.callbacks;

import com.branenex.latestvideostatus.model.SearchPage;

public interface PageCallback {
    void onPageLoaded(SearchPage page, String previousQuery);
    void onMessage(String message);
}
