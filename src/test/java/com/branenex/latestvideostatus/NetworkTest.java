/*
 * Checks the app's Retrofit services against the local HTTP server that StandInServer launches
 * once for the class. Each service is built through ServiceFactory or RetrofitClient, and every
 * request runs synchronously with execute(). The tests cover search results, the latest listing,
 * an app table lookup, a paged remote search, and a stream lookup followed by a raw download. The
 * downloaded bytes are compared with the file the server reads from disk. Failure cases are judged
 * by isSuccessful() or the status code, never by an exception.
 */
package com.branenex.latestvideostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branenex.latestvideostatus.model.AppInfo;
import com.branenex.latestvideostatus.model.EntryListResponse;
import com.branenex.latestvideostatus.model.SearchItem;
import com.branenex.latestvideostatus.model.SearchPage;
import com.branenex.latestvideostatus.network.ApiConfig;
import com.branenex.latestvideostatus.network.ImageApi;
import com.branenex.latestvideostatus.network.RetrofitClient;
import com.branenex.latestvideostatus.network.ServiceFactory;
import com.branenex.latestvideostatus.network.VideoApi;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The app's Retrofit services, built as their callers build them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private static final VideoApi backend = ServiceFactory.createService(VideoApi.class, ApiConfig.baseUrl);

    /**
     * StandInServer.start returns at once when port 80 already answers, so each test class can
     * call it without starting a second server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void searchReturnsTheMatchingVideosOnly() throws Exception {
        // The body is parsed into a SearchPage; a null body here would surface as a
        // NullPointerException rather than an assertion message.
        SearchPage page = backend.getNewData(0, "love", null).execute().body();
        List<String> ids = new ArrayList<>();
        for (SearchItem item : page.getItems()) {
            ids.add(item.getIdentifier().getVideoId());
            // Each item's default thumbnail URL must contain that same item's video id, tying
            // every thumbnail to its own result.
            assertTrue(item.getSnippet().getThumbnails().getDefault().getUrl().contains(item.getIdentifier().getVideoId()));
        }
        // Three matches in total, of which two ids are checked by name.
        assertEquals(3, ids.size());
        assertTrue(ids.contains("GZgT1Xi3Z6U") && ids.contains("Mn4bV8cX2zQ"));
        // A query with no match still succeeds and gives an empty item list rather than a null
        // list.
        assertTrue(backend.getNewData(0, "xyzzy", null).execute().body().getItems().isEmpty());
    }

    @Test
    public void latestVideosAreListed() throws Exception {
        // Strictly more than one, so a listing holding a single item fails.
        assertTrue(backend.getLatestVideo().execute().body().getItems().size() > 1);
    }

    @Test
    public void appListIsReadByTableName() throws Exception {
        // A second service on another base path; Retrofit requires a base URL ending in '/'.
        VideoApi quiz = ServiceFactory.createService(VideoApi.class, "http://backend.example/quiz/webservice/");
        List<String> packages = new ArrayList<>();
        // The table name is the only argument; the response wraps the rows in getResults().
        for (AppInfo app : quiz.postAppData("new_ac").execute().body().getResults()) {
            packages.add(app.getPackageName());
        }
        assertTrue(packages.contains("com.branenex.kissvideostatus"));
        assertTrue(packages.size() > 1);
        // An unknown table must give a non-2xx response; only the flag is read because an error
        // response has no parsed body.
        assertFalse(quiz.postAppData("nope").execute().isSuccessful());
    }

    @Test
    public void dailymotionSearchIsPagedOverHttps() throws Exception {
        VideoApi dailymotion = ServiceFactory.createService(VideoApi.class, "https://api.dailymotion.com/");
        // Page size 2: the first page holds 2 entries and the second holds 1, which means three
        // matches for this query.
        EntryListResponse first = dailymotion.searchVideos("Video Status Lyrical", 1, 2).execute().body();
        EntryListResponse second = dailymotion.searchVideos("Video Status Lyrical", 2, 2).execute().body();
        assertEquals(2, first.getEntries().size());
        assertEquals(1, second.getEntries().size());
        // A query with no match yields an empty entries list, even with a page size of 30.
        assertTrue(dailymotion.searchVideos("xyzzy", 1, 30).execute().body().getEntries().isEmpty());
    }

    @Test
    public void streamLookupAndDownloadGiveTheServedFile() throws Exception {
        // The lookup asks for two fields and returns raw text, which org.json parses below.
        Response<okhttp3.ResponseBody> lookup = backend.fetchUrl(
                "http://www.dailymotion.com/json/video/x7lv001?fields=title,stream_h264_hq_url").execute();
        // string() consumes the OkHttp body, so it can be read only once.
        JSONObject video = new JSONObject(lookup.body().string());
        assertTrue(video.getString("title").contains("Love"));
        String streamUrl = video.getString("stream_h264_hq_url");

        // The download goes through the shared RetrofitClient instance, using the exact stream URL
        // the lookup returned.
        ImageApi images = RetrofitClient.getRetrofitInstance().create(ImageApi.class);
        byte[] bytes = images.downloadImage(streamUrl).execute().body().bytes();
        // The served file name is everything after the last '/'; for example,
        // ".../files/dm_hq.mp4" gives "dm_hq.mp4".
        String name = streamUrl.substring(streamUrl.lastIndexOf('/') + 1);
        // The path is relative, so it resolves against the test JVM's working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files", name)), bytes);

        // An unknown id gives 404, read from code() without touching the body.
        assertEquals(404, backend.fetchUrl("http://www.dailymotion.com/json/video/x0unknown?fields=title").execute().code());
    }
}
