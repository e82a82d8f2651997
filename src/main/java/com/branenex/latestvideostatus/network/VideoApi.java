/*
 * Retrofit interface for the web service's endpoints: latest videos, app data fetched by table
 * name, paged search results and a paged entry search, plus a raw fetch of any URL.
 */
package com.branenex.latestvideostatus.network;

import okhttp3.ResponseBody;

import com.branenex.latestvideostatus.model.AppDataResponse;
import com.branenex.latestvideostatus.model.EntryListResponse;
import com.branenex.latestvideostatus.model.ItemListResponse;
import com.branenex.latestvideostatus.model.SearchPage;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface VideoApi {

    @GET("getOnlyLatestVideo.php")
    Call<ItemListResponse> getLatestVideo();

    @GET
    Call<ResponseBody> fetchUrl(@Url String url);

    /**
     * Sends table_name as a form-encoded field in the POST body.
     */
    @FormUrlEncoded
    @POST("get_all_app_data.php")
    Call<AppDataResponse> postAppData(@Field("table_name") String tableName);

    /**
     * A null pageToken is left out of the request, which then asks for the first page.
     */
    @GET("getNewDataByParam.php")
    Call<SearchPage> getNewData(@Query("flag") int flag, @Query("q") String searchKeyword, @Query("pageToken") String pageToken);

    /**
     * All three query values are always sent, because page and limit are ints and cannot be null.
     */
    @GET("videos")
    Call<EntryListResponse> searchVideos(@Query("search") String searchKeyword, @Query("page") int pageNumber, @Query("limit") int limit);
}
