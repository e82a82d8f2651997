/*
 * Fetches a page of videos through a Retrofit service and reports the outcome to a
 * PageLoadListener. On success it passes the page together with its query; otherwise it passes a
 * message. The call is kept in currentCall so cancelRequest can stop it.
 */
package com.branenex.latestvideostatus.fragments;

import android.util.Log;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoRequester {
    private final ImageApi apiService = RetrofitClient.getRetrofitInstance().create(ImageApi.class);
    private final VideoApi videoService = ServiceFactory.createService(VideoApi.class, ApiConfig.baseUrl);
    /**
     * Overwritten by each fetchVideos call that finds a network; it stays unchanged when the
     * device is offline.
     */
    private Call<SearchPage> currentCall;

    /**
     * Cancels the request that fetchVideos started last.
     */
    public void cancelRequest() {
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    /**
     * query is passed through unchanged both into the request and back into onPageLoaded; flag
     * must parse as an integer or Integer.valueOf throws before any request is made.
     */
    public void fetchVideos(String query, String maxResults, String part, String key, String pageToken, final PageLoadListener listener, final String flag) {

        // When offline, no call is made and the listener gets ApiConstants.NO_INTERNET at once, on
        // the caller's thread.
        if (AppUtils.isNetworkAvailable()) {
            currentCall = videoService.getNewData(Integer.valueOf(flag), query, pageToken);
            currentCall.enqueue(new Callback<SearchPage>() {
                @Override
                public void onResponse(Call<SearchPage> call, Response<SearchPage> response) {
                    // isSuccessful covers 2xx status codes; any other status becomes a retry
                    // message instead of a page.
                    if (response.isSuccessful()) {
                        Log.e(MainActivity.TAG, "onResponse: ****************************" + String.valueOf(response.body()));
                        // On Android, Retrofit runs these callbacks on the main thread, so the
                        // listener can update views directly.
                        listener.onPageLoaded(response.body(), query);
                    } else {
                        listener.onMessage("Please try again, pull to refresh");
                    }

                }

                @Override
                public void onFailure(Call<SearchPage> call, Throwable t) {
                    listener.onMessage("Don't keep calm, Please try again");
                }
            });
        } else {
            listener.onMessage(ApiConstants.NO_INTERNET);
        }

    }

}
