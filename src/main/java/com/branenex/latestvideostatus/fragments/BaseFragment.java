/*
 * Supplies a Fragment with empty PageCallback handlers, so a subclass overrides only the page and
 * message events it needs.
 */
package com.branenex.latestvideostatus.fragments;

import android.support.v4.app.Fragment;

import com.branenex.latestvideostatus.callbacks.PageCallback;
import com.branenex.latestvideostatus.model.SearchPage;

public class BaseFragment extends Fragment implements PageCallback {

    @Override
    public void onPageLoaded(SearchPage page, String query) {

    }

    @Override
    public void onMessage(String message) {

    }
}
