package com.branenex.latestvideostatus.fragments;

import android.util.Log;

import b.ad;

import com.branenex.latestvideostatus.MainActivity;
import com.branenex.latestvideostatus.callbacks.PageLoadListener;
import com.branenex.latestvideostatus.model.SearchPage;
import com.branenex.latestvideostatus.network.ApiConfig;
import com.branenex.latestvideostatus.network.ImageApi;
import com.branenex.latestvideostatus.network.RetrofitClient;
import com.branenex.latestvideostatus.network.ServiceFactory;
import com.branenex.latestvideostatus.network.VideoApi;
import com.branenex.latestvideostatus.utils.ApiConstants;
import com.branenex.latestvideostatus.utils.AppUtils;

import d.l;

/**
 * Issues video page requests and forwards results or user-facing messages to a PageLoadListener.
 */
public class VideoRequester {
    private final ImageApi apiService = RetrofitClient.getRetrofitInstance().a(ImageApi.class);
    private final VideoApi videoService = ServiceFactory.createService(VideoApi.class, ApiConfig.baseUrl);
    private d.b_2<ad> currentCall;

    /**
     * Only currentCall is cancelled, and nothing here assigns it, so it stays null unless set
     * elsewhere.
     */
    public void cancelRequest() {
        if (currentCall != null) {
            currentCall.a();
        }
        d.b_2<ad> previousCall = currentCall;
    }

    /**
     * token is passed through unchanged both into the request and back into onPageLoaded; query
     * must parse as an integer or Integer.valueOf throws before any request is made.
     */
    public void fetchVideos(String token, String sl, String cx, String oq, String genre, final PageLoadListener listener, final String query) {

        // Without a network the listener gets the no-internet message at once and no call is made.
        if (AppUtils.isNetworkAvailable()) {
            videoService.getNewData(Integer.valueOf(query), token).a(new d.d_2<SearchPage>() {
                @Override
                public void a(d.b_2<SearchPage> call, l<SearchPage> response) {
                    // A response that is not successful is reported as a retry message, with no
                    // body passed on.
                    if (response.b()) {
                        Log.e(MainActivity.TAG, "onResponse: ****************************" + String.valueOf(response.c()));
                        listener.onPageLoaded(response.c(), token);
                    } else {
                        listener.onMessage("Please try again, pull to refresh");
                    }

                }

                @Override
                public void a(d.b_2<SearchPage> call, Throwable t) {
                    listener.onMessage("Don't keep calm, Please try again");
                }
            });
        } else {
            listener.onMessage(ApiConstants.NO_INTERNET);
        }

    }

}
