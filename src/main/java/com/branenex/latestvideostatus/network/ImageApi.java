/*
 * Retrofit interface that downloads an image from any full URL as a raw, streamed response body.
 */
package com.branenex.latestvideostatus.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ImageApi {
    @GET
    @Streaming
    Call<ResponseBody> downloadImage(@Url String imageUrl);
}
