/*
 * Checks the listing flow from the dashboard through CategoryActivity to ListingActivity against
 * StandInServer: shown titles, ad rows, paging, pull to refresh, in-list search, taps that start
 * PlayVideo, and error messages. The helpers chain together: categories taps the lystart tile,
 * listing taps one category and waits with await until the SwipeRefreshLayout stops refreshing,
 * and titles and savedIds read back what the list shows and what the app wrote to Kiss Video
 * Status/<query>.json. await needs its condition to hold on five checks in a row, so a short pause
 * between two loads does not end the wait early.
 */
package com.branenex.latestvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.activities.CategoryActivity;
import com.branenex.latestvideostatus.activities.ListingActivity;
import com.branenex.latestvideostatus.fragments.PlayVideo;
import com.branenex.latestvideostatus.network.ApiConfig;
import com.branenex.latestvideostatus.utils.ApiConstants;

import org.json.JSONArray;
import static com.branenex.latestvideostatus.Dashboard.launch;
import static com.branenex.latestvideostatus.Dashboard.tapTile;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Dashboard -> Categories -> a listing of the server stand-in's videos for the tile's query. */
@RunWith(RobolectricTestRunner.class)
public class ListingTest {
    /** The videos of stubs/server/data/videos.json that match "love_status", title to id. */
    static final Map<String, String> LOVE = Map.of("Love Song Status | Romantic WhatsApp Video", "GZgT1Xi3Z6U",
            "Romantic Rain Love Status", "Mn4bV8cX2zQ", "Happy Birthday Status", "Hj2kL5pO1iU");

    /**
     * Runs once for the class; every listing request in these tests goes to this server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Lets server replies reach the main looper until done holds (or ~10 s pass). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // calm counts consecutive true checks and falls to 0 on any false, so true,true,false
        // restarts the count; 200 rounds of 50 ms cap the wait near 10 s, and a timeout just
        // returns, leaving the next assertion to fail.
        for (int i = 0, calm = 0; i < 200 && calm < 5; i++) {
            Thread.sleep(50);
            // Advancing the looper clock 20 ms each round lets delayed posts, not only ready ones,
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            calm = done.getAsBoolean() ? calm + 1 : 0;
        }
    }

    /**
     * Only attached children count, so the result is what the RecyclerView has laid out, not the
     * whole adapter.
     */
    static List<String> titles(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.txtTitle);
            // Rows without a txtTitle, such as the ad row, and hidden titles are skipped.
            if (title != null && title.isShown()) shown.add(title.getText().toString());
        }
        return shown;
    }

    static CategoryActivity categories() {
        // The lystart tile leads to CategoryActivity; tapTile already waits the 375 ms the tile
        // needs before starting it.
        return Robolectric.buildActivity(CategoryActivity.class, tapTile(launch(), R.id.lystart)).setup().get();
    }

    /** Taps a category tile and waits until the listing it opens has stopped loading. */
    static ListingActivity listing(CategoryActivity categories, int tile) throws InterruptedException {
        ((RecyclerView) categories.findViewById(R.id.rvCategory)).getChildAt(tile).performClick();
        // tile is a child position in rvCategory; the listing is built from the intent that click
        // started.
        ListingActivity listing = Robolectric.buildActivity(ListingActivity.class,
                shadowOf(categories).getNextStartedActivity()).setup().get();
        await(() -> !swipe(listing).isRefreshing());
        return listing;
    }

    static SwipeRefreshLayout swipe(ListingActivity a) { return a.findViewById(R.id.swipeRefresh); }

    static RecyclerView list(ListingActivity a) { return a.findViewById(R.id.rvListing); }

    static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    static String text(Activity screen, int id) { return text(screen.getWindow().getDecorView(), id); }

    /**
     * Also checks the query extras: the lymoreappsmain tile sends "popular_video_status" and the
     * first language tile sends "hindi_status".
     */
    @Test
    public void categoryTileListsItsVideosAndSavesThem() throws Exception {
        MainActivity main = launch();
        assertEquals("popular_video_status", tapTile(main, R.id.lymoreappsmain).getStringExtra("QUERY"));
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class, tapTile(main, R.id.lystart)).setup().get();
        RecyclerView tiles = categories.findViewById(R.id.rvCategory);
        assertEquals("Love", text(tiles.getChildAt(0), R.id.txtCategory));
        // Only the first category tile shows the ad badge.
        assertTrue(tiles.getChildAt(0).findViewById(R.id.adBadge).isShown());
        assertFalse(tiles.getChildAt(1).findViewById(R.id.adBadge).isShown());
        ((RecyclerView) categories.findViewById(R.id.rvLanguage)).getChildAt(0).performClick();
        assertEquals("hindi_status", shadowOf(categories).getNextStartedActivity().getStringExtra("QUERY"));

        ListingActivity listing = listing(categories, 0);
        assertEquals("Love Video Status", text(listing, R.id.txtDrawerTitle));
        assertEquals(LOVE.keySet(), new HashSet<>(titles(list(listing))));
        // The JSON the listing saved must hold exactly the ids of the shown videos.
        assertEquals(new HashSet<>(LOVE.values()), savedIds("love_status"));
    }

    @Test
    public void adRowsFollowEveryFiveVideosAndCollapseWithoutFill() throws Exception {
        // Category 0 is Love, whose query has the three LOVE videos.
        RecyclerView list = list(listing(categories(), 0));
        // The first page (3 videos) is short, so the list at once asks for one more: 6 videos.
        assertEquals(7, list.getChildCount());
        // Row 5 is the only row with an ad container, and any container must be GONE: five videos,
        // the collapsed ad row, then the sixth video gives 7 children.
        for (int row = 0; row < 7; row++) {
            View ad = list.getChildAt(row).findViewById(R.id.fb_native_ad_container);
            assertEquals(row == 5, ad != null);
            assertTrue(ad == null || ad.getVisibility() == View.GONE);
        }
        List<String> shown = titles(list);
        for (String title : LOVE.keySet()) {
            // Each love title shows twice because the second load returned the same three videos.
            assertEquals(2, shown.stream().filter(title::equals).count());
        }
    }

    @Test
    public void pullToRefreshReplacesTheList() throws Exception {
        ListingActivity listing = listing(categories(), 0);
        assertEquals(6, titles(list(listing)).size());
        SwipeRefreshLayout swipe = swipe(listing);
        long t = SystemClock.uptimeMillis();
        // The drag starts at y 20, moves through 120 to 300 and lifts there, 280 px down; all
        // events share time t.
        int[][] pull = {{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 120}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}};
        for (int[] step : pull) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        // Refreshing must begin as soon as the pull is released.
        assertTrue(swipe.isRefreshing());
        await(() -> !swipe.isRefreshing());
        // Cleared before the new page: its 3 videos, not 6 + 3.
        assertEquals(3, titles(list(listing)).size());
        assertEquals(LOVE.keySet(), new HashSet<>(titles(list(listing))));
    }

    /**
     * Reads Kiss Video Status/<query>.json and collects each element's id.videoId; a missing file
     * throws, and the set drops repeated ids.
     */
    static Set<String> savedIds(String query) throws Exception {
        File saved = new File(Environment.getExternalStorageDirectory(), "Kiss Video Status/" + query + ".json");
        JSONArray json = new JSONArray(new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < json.length(); i++) ids.add(json.getJSONObject(i).getJSONObject("id").getString("videoId"));
        return ids;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // "funny_status" has 22 matches: a page of 20, then the two oldest.
        ListingActivity listing = listing(categories(), 2);
        // The first page saves 20 of the 22 matches.
        assertEquals(20, savedIds("funny_status").size());
        // Scrolling far past the last row makes the list ask for the next page, shown by
        // refreshing turning on.
        list(listing).scrollBy(0, 100000);
        assertTrue(swipe(listing).isRefreshing());
        await(() -> !swipe(listing).isRefreshing());
        // After the second page the file holds only its two ids, so each page replaces the saved
        // JSON.
        assertEquals(Set.of("FnGym19xxxx", "FnExam20xxx"), savedIds("funny_status"));
    }

    @Test
    public void tappingAVideoStartsPlayVideo() throws Exception {
        ListingActivity listing = listing(categories(), 0);
        View row = list(listing).getChildAt(0);
        String title = text(row, R.id.txtTitle);
        row.performClick();
        Intent play = shadowOf(listing).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
        // LOVE maps the tapped title to the id that must travel as the ID extra; the query extra
        // carries the listing's query.
        assertEquals(LOVE.get(title), play.getStringExtra("ID"));
        assertEquals(title, play.getStringExtra("TITLE"));
        assertEquals("love_status", play.getStringExtra("query"));
    }

    @Test
    public void inListSearchJoinsTheListingQueryAndGoesBack() throws Exception {
        ListingActivity listing = listing(categories(), 0);
        listing.findViewById(R.id.fabSearch).performClick();
        // Idling lets the search field that fabSearch reveals appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = listing.findViewById(R.id.edtSearch);
        field.setText("  ");
        // A blank query must start no load and show the prompt text instead.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(swipe(listing).isRefreshing());
        assertEquals("Type and search", text(listing, R.id.txtError));

        field.setText("song");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A real query starts a load right away.
        assertTrue(swipe(listing).isRefreshing());
        await(() -> !swipe(listing).isRefreshing());
        // "song love_status": only the two love videos that are songs.
        assertEquals(Set.of("Love Song Status | Romantic WhatsApp Video", "Romantic Rain Love Status"),
                new HashSet<>(titles(list(listing))));

        // A second search replaces the first one's results; a tapped result plays.
        field.setText("birthday");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> !swipe(listing).isRefreshing());
        assertEquals(Set.of("Happy Birthday Status"), new HashSet<>(titles(list(listing))));
        list(listing).getChildAt(0).performClick();
        Intent play = shadowOf(listing).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
        assertEquals("Hj2kL5pO1iU", play.getStringExtra("ID"));
        assertEquals("Happy Birthday Status", play.getStringExtra("TITLE"));
        assertEquals("love_status", play.getStringExtra("query"));

        // Back must remove the search field and bring back the category's own listing.
        listing.findViewById(R.id.imgBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(listing.findViewById(R.id.edtSearch));
        assertEquals(LOVE.keySet(), new HashSet<>(titles(list(listing))));
    }

    @Test
    public void errorsSwapTheListForTheMessage() throws Exception {
        CategoryActivity categories = categories();
        // baseUrl is static and shared, so it is saved and restored in finally, keeping other
        // tests on the real server even if this part fails.
        String baseUrl = ApiConfig.baseUrl;
        // A host under the reserved .example domain gives a failing request, which must show the
        // retry message and hide the list.
        ApiConfig.baseUrl = "http://service-host.example:81/webservice/"; // no server there
        try {
            ListingActivity down = listing(categories, 0);
            assertEquals("Don't keep calm, Please try again", text(down, R.id.txtError));
            assertFalse(list(down).isShown());
        } finally {
            ApiConfig.baseUrl = baseUrl;
        }
        // A null active network must give the ApiConstants.NO_INTERNET message with msgLayout
        // shown instead of the list.
        shadowOf((ConnectivityManager) categories.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ListingActivity offline = listing(categories, 0);
        assertEquals(ApiConstants.NO_INTERNET, text(offline, R.id.txtError));
        assertTrue(offline.findViewById(R.id.msgLayout).isShown());
        assertFalse(list(offline).isShown());
    }
}
