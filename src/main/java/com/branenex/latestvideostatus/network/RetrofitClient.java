/*
 * Lazily builds one shared Retrofit instance for Constants.BASE_URL, using Gson conversion, with
 * callbacks posted to the main thread through ServiceFactory.MAIN_THREAD.
 */
package com.branenex.latestvideostatus.network;

import com.branenex.latestvideostatus.utils.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofitInstance = null;

    public static Retrofit getRetrofitInstance() {
        // The instance is built only on the first call and returned unchanged afterwards, so the
        // base URL is fixed by the value read at that moment.
        if (retrofitInstance == null){
            retrofitInstance = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ServiceFactory.MAIN_THREAD)
                    .build();
        }
        return retrofitInstance;
    }
}
