package com.branenex.latestvideostatus.network;

import b.ad;

import com.branenex.latestvideostatus.model.AppDataResponse;
import com.branenex.latestvideostatus.model.EntryListResponse;
import com.branenex.latestvideostatus.model.ItemListResponse;
import com.branenex.latestvideostatus.model.SearchPage;

import d.b.f;
import d.b.n;
import d.b.s;
import d.b.v;

/**
 * Endpoint paths here are relative and are resolved against the client's base URL.
 */
public interface VideoApi {

    @f(a = "getOnlyLatestVideo.php")
    d.b_2<ItemListResponse> getLatestVideo();

    /**
     * Takes a full URL on each call, which replaces the relative path.
     */
    @f
    d.b_2<ad> fetchUrl(@v String url);

    /**
     * Sends table_name as a form field rather than as a query parameter.
     */
    @n(a = "get_all_app_data.php")
    d.b_2<AppDataResponse> postAppData(@s(a = "table_name") String tableName);

    @f(a = "getNewDataByParam.php")
    d.b_2<SearchPage> getNewData(@s(a = "flag") int flag, @s(a = "q") String searchKeyword);

    /**
     * Paged search; pageNumber and limit are sent as query parameters.
     */
    @f(a = "videos")
    d.b_2<EntryListResponse> searchVideos(@s(a = "search") String searchKeyword, @s(a = "page") int pageNumber, @s(a = "limit") int limit);
}
