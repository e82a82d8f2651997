/*
 * Receives a submitted query string together with a separate type string.
 */
package com.branenex.latestvideostatus.callbacks;

public interface QuerySubmitListener {
    void onQuerySubmit(String query, String type);
}
