/*
 * Builds a fresh Retrofit service for any interface and base URL on each call. Each one gets its
 * own OkHttpClient with 30-second connect, read and write timeouts.
 */
package com.branenex.latestvideostatus.network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ServiceFactory {
    /**
     * Callbacks touch views, so they are delivered on the main thread whatever the platform.
     */
    static final Executor MAIN_THREAD = new Handler(Looper.getMainLooper())::post;

    public static <S> S createService(Class<S> serviceClass, String baseUrl){
        // A new client per call means services created separately share no connection pool or
        // dispatcher.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build();
        // Callbacks from enqueued calls run on the main thread, so they can update views directly;
        // Retrofit's builder throws IllegalArgumentException if baseUrl has a path not ending in
        // "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .build()
                .create(serviceClass);
    }
}
