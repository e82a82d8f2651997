package com.branenex.latestvideostatus.network;

import com.branenex.latestvideostatus.utils.Constants;

import d.m;

public class RetrofitClient {
    private static m retrofitInstance = null;

    /**
     * Builds the instance once with Constants.BASE_URL and returns that same instance on later
     * calls.
     */
    public static m getRetrofitInstance() {
        // Later changes to the base URL have no effect once the instance exists.
        if (retrofitInstance == null){
            retrofitInstance = new m.a_2()
                    .a(Constants.BASE_URL)
                    .a(d.a.a.a_2.a())
                    .a();
        }
        return retrofitInstance;
    }
}
