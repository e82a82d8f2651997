package com.branenex.latestvideostatus.network;

import b.x;

import d.m;

import java.util.concurrent.TimeUnit;

public class ServiceFactory {
    /**
     * Builds a new client on every call, with nothing cached, unlike RetrofitClient.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl){
        // Three 30-second timeouts are set on the client.
        x okHttpClient = new x.a_2()
                .a(30L, TimeUnit.SECONDS)
                .b(30L, TimeUnit.SECONDS)
                .c(30L, TimeUnit.SECONDS)
                .a();
        return new m.a_2()
                .a(baseUrl)
                .a(d.a.a.a_2.a())
                .a(okHttpClient)
                .a()
                .a(serviceClass);
    }
}
