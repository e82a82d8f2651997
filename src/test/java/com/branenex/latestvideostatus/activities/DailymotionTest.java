/*
 * Covers the remote video listing and its player. SearchResultActivity is reached from a dashboard
 * tile or an ACTION_SEARCH intent and searched through its toolbar search view. Its rvListing rows
 * are read by index, with row 0 holding an ad slot. PlayDailyMotionVideo is built with an "ID"
 * extra, looks up the video's title and stream URL, downloads into a folder named after the app,
 * and shares through intents. waitFor sleeps so background work can run, then advances the main
 * looper so posted callbacks run. ScanCompletes delays each media scan's callback by 300 ms on
 * that looper.
 */
package com.branenex.latestvideostatus.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.StandInServer;
import com.branenex.latestvideostatus.BrokenDownloads;
import com.dailymotion.android.player.sdk.PlayerWebView;
import com.google.android.gms.ads.AdView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import com.branenex.latestvideostatus.Dashboard;
import com.branenex.latestvideostatus.ScanCompletes;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanCompletes.class)
public class DailymotionTest {

    /**
     * Shared with the other test classes through StandInServer's port check.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Marked mounted before each test so downloads can write to external storage.
     */
    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Polls up to 100 times, sleeping 50 ms and advancing looper time by 50 ms each round, so
     * about 5 s overall. The final assert checks the condition once more after the loop.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Removes and returns the next started intent, or null when none was started.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The dashboard tile pressed and released, as a finger does. */
    static SearchResultActivity openList() {
        return Dashboard.openTile(R.id.movieAct, SearchResultActivity.class);
    }

    /**
     * Opens the search view from toolbar item m1, types the query and presses the keyboard search
     * key.
     */
    static MaterialSearchView search(SearchResultActivity a, String query) {
        ((android.widget.Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.m1, 0);
        MaterialSearchView sv = a.findViewById(R.id.search_view);
        sv.getSearchText().setText(query);
        sv.getSearchText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return sv;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rvListing);
    }

    static String titleAt(Activity a, int i) {
        return ((TextView) list(a).getChildAt(i).findViewById(R.id.txtTitle)).getText().toString();
    }

    /**
     * Searches the view tree depth-first for a visible TextView whose text matches exactly, so
     * dialog or bar messages anywhere in a window count.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Returns the controller, not the activity, so a test can apply configuration changes. It
     * waits until the title lookup has filled videoTitle.
     */
    static ActivityController<PlayDailyMotionVideo> play(String id) throws Exception {
        ActivityController<PlayDailyMotionVideo> c = Robolectric.buildActivity(PlayDailyMotionVideo.class,
                new Intent().putExtra("ID", id)).setup();
        waitFor(() -> c.get().videoTitle != null);
        return c;
    }

    /**
     * Idling the main looper runs whatever the click posted before the test asserts.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Downloads land in a folder named after app_name directly under external storage.
     */
    static File saved(Activity a, String name) {
        return new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name) + "/" + name);
    }

    @Test
    public void tileThenSearchListsVideosWithTheAdRowFallingBackToABanner() throws Exception {
        SearchResultActivity a = openList();
        MaterialSearchView sv = search(a, "status");
        // The adapter is set only when results arrive, so non-null marks the first load.
        waitFor(() -> list(a).getAdapter() != null);
        FrameLayout ad = list(a).getChildAt(0).findViewById(R.id.mainContainer);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getChildAt(0) instanceof AdView);
        // The ad row comes before the videos, so the first video shows too.
        assertEquals("Romantic Love Video Status Lyrical", titleAt(a, 1));
        assertEquals("Birthday Video Status", titleAt(a, 5));
        // Submitting a search closes the search view.
        assertFalse(sv.isSearchOpen());
    }

    @Test
    public void aNewSearchReplacesTheLastOne() throws Exception {
        SearchResultActivity a = openList();
        search(a, "Birthday");
        waitFor(() -> list(a).getAdapter() != null);
        assertEquals("Birthday Video Status", titleAt(a, 1));
        // The first adapter is kept so that a different adapter instance signals that the second
        // search has loaded.
        RecyclerView.Adapter first = list(a).getAdapter();
        search(a, "Funny");
        waitFor(() -> list(a).getAdapter() != first);
        assertEquals("Funny Video Status", titleAt(a, 1));
        // No visible row still shows a title from the previous search.
        assertFalse(shows(list(a), "Birthday Video Status"));
    }

    @Test
    public void searchIntentListsTheMatches() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent search = new Intent(Intent.ACTION_SEARCH).setPackage(app.getPackageName())
                .putExtra(SearchManager.QUERY, "Video Status Lyrical");
        // The manifest must route an in-package ACTION_SEARCH to this activity; the first match is
        // taken.
        String target = app.getPackageManager().queryIntentActivities(search, 0).get(0).activityInfo.name;
        assertEquals(SearchResultActivity.class.getName(), target);
        SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        waitFor(() -> list(a).getAdapter() != null);
        assertEquals("Romantic Love Video Status Lyrical", titleAt(a, 1));
        assertEquals("Attitude Video Status Lyrical", titleAt(a, 3));
    }

    @Test
    public void searchWithNoMatchListsNothing() throws Exception {
        SearchResultActivity a = openList();
        search(a, "xyzzy");
        waitFor(() -> list(a).getAdapter() != null);
        // With no match, the adapter is set but no rows are laid out, not even the ad row.
        assertEquals(0, list(a).getChildCount());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        SearchResultActivity a = openList();
        search(a, "status");
        // Nine laid-out rows are awaited before scrolling: the ad row plus eight videos.
        waitFor(() -> list(a).getAdapter() != null && list(a).getChildCount() == 9);
        // scrollToPosition followed by idle lays row 8 out on screen.
        list(a).scrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list(a).getChildAt(8).isShown());
        assertEquals("Romantic Love Video Status Lyrical", titleAt(a, 6));
        assertEquals("Attitude Video Status Lyrical", titleAt(a, 8));
    }

    @Test
    public void backFirstClosesTheSearchView() throws Exception {
        SearchResultActivity a = openList();
        ((android.widget.Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.m1, 0);
        MaterialSearchView sv = a.findViewById(R.id.search_view);
        assertTrue(sv.isShown());
        // The first back only closes the open search view; the second finishes the activity.
        a.onBackPressed();
        assertFalse(sv.isShown());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tapOpensThePlayerWhichLoadsTheVideoAndLooksUpItsStream() throws Exception {
        SearchResultActivity list = openList();
        search(list, "Video Status Lyrical");
        waitFor(() -> list(list).getAdapter() != null);
        // Row 2 is the second video because row 0 is the ad; its id travels as the "ID" extra.
        list(list).getChildAt(2).performClick();
        Intent started = next(list);
        assertEquals("x7sd002", started.getStringExtra("ID"));
        PlayDailyMotionVideo a = Robolectric.buildActivity(PlayDailyMotionVideo.class, started).setup().get();
        // Both the title view and the toolbar already show the title right after setup, before
        // waitFor runs.
        assertEquals("Sad Video Status Lyrical", ((TextView) a.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Sad Video Status Lyrical", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("x7sd002", ((PlayerWebView) a.findViewById(R.id.dm_player_web_view)).getVideoId());
        waitFor(() -> a.videoTitle != null);
        assertEquals("Sad Video Status Lyrical", a.videoTitle);
        // The looked-up stream URL points at the file the server serves.
        assertTrue(a.videoUrl.endsWith("/files/dm_hq.mp4"));
    }

    @Test
    public void moreDownloadsOnceThenSharesThroughTheChooser() throws Exception {
        PlayDailyMotionVideo a = play("x7lv001").get();
        // More opens a sheet tagged "showSpeed" whose txtSize text tracks download progress.
        a.findViewById(R.id.lnrMore).performClick();
        a.getFragmentManager().executePendingTransactions();
        DialogFragment sheet = (DialogFragment) a.getFragmentManager().findFragmentByTag("showSpeed");
        assertTrue(sheet.getDialog().isShowing());
        TextView percent = sheet.getView().findViewById(R.id.txtSize);
        waitFor(() -> "100 %".equals(percent.getText().toString()));
        File file = saved(a, "Romantic Love Video Status Lyrical.mp4");
        // The chooser starts some time after progress reads "100 %". peekNextStartedActivity
        // leaves the intent queued for next().
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // 640 bytes, the size of the served file; the sheet is gone once sharing starts.
        assertEquals(640, file.length());
        assertNull(a.getFragmentManager().findFragmentByTag("showSpeed"));

        // A second press finds the file already saved: it shows a toast, opens no sheet and goes
        // straight to the chooser.
        click(a, R.id.lnrMore);
        assertEquals("Already Exist", ShadowToast.getTextOfLatestToast());
        assertNull(a.getFragmentManager().findFragmentByTag("showSpeed"));
        assertEquals(Intent.ACTION_CHOOSER, next(a).getAction());
    }

    @Test
    public void whatsAppAbsentIsSaid() throws Exception {
        PlayDailyMotionVideo a = play("x7lv001").get();
        click(a, R.id.lnrWhatsapp);
        // With no messaging app installed, a visible message says so and nothing is started.
        assertTrue(shows(a.getWindow().getDecorView(), "WhatsApp is not installed..."));
        assertNull(next(a));
    }

    @Test
    public void fullscreenEventTogglesAndBackLeavesIt() throws Exception {
        ActivityController<PlayDailyMotionVideo> c = play("x7lv001");
        PlayDailyMotionVideo a = c.get();
        PlayerWebView player = a.findViewById(R.id.dm_player_web_view);
        // Entering fullscreen hides the toolbar and requests sensor landscape.
        player.requestFullscreenToggle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.findViewById(R.id.toolbar).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        Configuration land = new Configuration(a.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The activity instance survives the landscape change, so the same object is still in use.
        c.configurationChange(land);
        assertSame(a, c.get());
        // Back while fullscreen leaves fullscreen instead of finishing, restores the toolbar and
        // portrait, and pauses the player.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.toolbar).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
        assertFalse(player.isFullscreen());
        assertTrue(player.isPaused());
    }

    @Test
    public void titleBecomesOneFileNameInTheAppFolder() throws Exception {
        PlayDailyMotionVideo a = play("x7lv001").get();
        // The Java literal holds one backslash, so "Top/Hits\2" becomes "Top_Hits_2.mp4": both
        // separators become '_' and no "Top" folder is made.
        a.onQuerySubmit(a.videoUrl, "Top/Hits\\2");
        click(a, R.id.lnrMore);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(640, saved(a, "Top_Hits_2.mp4").length());
        assertFalse(saved(a, "Top").exists());
        click(a, R.id.lnrMore);
        assertEquals("Already Exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareTargetsAndWhatIsSaidWhenTheyAreMissing() throws Exception {
        PlayDailyMotionVideo a = play("x7lv001").get();
        for (String p : new String[]{"com.whatsapp", "com.instagram.android", "com.facebook.katana"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = p;
            shadowOf(a.getPackageManager()).installPackage(info);
        }
        // The packages are installed but have no resolvable activities, so with checkActivities on
        // each share reports its missing app with a toast.
        shadowOf(a.getApplication()).checkActivities(true);
        click(a, R.id.lnrWhatsapp);
        waitFor(() -> ShadowToast.showedToast("WhatsApp not installed"));
        click(a, R.id.lnrFacebook);
        assertEquals("Facebook not installed", ShadowToast.getTextOfLatestToast());
        // With checks off, the share intents are recorded, each aimed at its own package.
        shadowOf(a.getApplication()).checkActivities(false);
        click(a, R.id.lnrInsta);
        assertEquals("com.instagram.android", next(a).getPackage());
        click(a, R.id.lnrWhatsapp);
        Intent share = next(a);
        assertEquals("com.whatsapp", share.getPackage());
        // The stream extra is the file the title maps to in the app folder.
        assertEquals(Uri.fromFile(saved(a, "Romantic Love Video Status Lyrical.mp4")), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // With no network, More shows a visible "No Internet !!" message.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(a, R.id.lnrMore);
        assertTrue(shows(a.getWindow().getDecorView(), "No Internet !!"));
    }

    @Test
    public void aDroppedConnectionLeavesNoFileToShare() throws Exception {
        PlayDailyMotionVideo a = play("x7lv001").get();
        // The download URL points at the server BrokenDownloads.start returns; a failure leaves
        // neither the file nor a ".part" file, no sheet and no share.
        a.onQuerySubmit(BrokenDownloads.start() + "/video.mp4", "Broken");
        click(a, R.id.lnrMore);
        waitFor(() -> ShadowToast.showedToast("Don't keep calm, Please try again"));
        assertFalse(saved(a, "Broken.mp4").exists());
        assertFalse(saved(a, "Broken.mp4.part").exists());
        assertNull(a.getFragmentManager().findFragmentByTag("showSpeed"));
        assertNull(next(a));

        // Binding port 0 picks a free port; closing it leaves an address where the connection is
        // refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        a.onQuerySubmit("http://" + java.net.InetAddress.getLoopbackAddress().getHostAddress() + ":" + closed.getLocalPort() + "/video.mp4", "Refused");
        // Reset, so the toast check below cannot match the toast from the first failure.
        ShadowToast.reset();
        click(a, R.id.lnrMore);
        waitFor(() -> ShadowToast.showedToast("Don't keep calm, Please try again"));
        assertNull(a.getFragmentManager().findFragmentByTag("showSpeed"));
    }

    @Test
    public void unknownVideoLeavesNoLinkToDownload() throws Exception {
        // For an unknown id the lookup gets 404, so nothing becomes non-null to poll for; a fixed
        // 300 ms sleep and an idle stand in for waitFor.
        PlayDailyMotionVideo a = Robolectric.buildActivity(PlayDailyMotionVideo.class,
                new Intent().putExtra("ID", "x0unknown")).setup().get();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.videoUrl);
        click(a, R.id.lnrMore);
        // Without a stream URL, More shows a toast and opens no sheet.
        assertEquals("No Link Found For Downloading", ShadowToast.getTextOfLatestToast());
        assertNull(a.getFragmentManager().findFragmentByTag("showSpeed"));
    }
}
