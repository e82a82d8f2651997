/*
 * Covers MainActivity as launched from the launcher: tiles and banner, the first-start tutorial,
 * tile presses that open screens after a delay, the Back dialogs, the rate, share and more-apps
 * buttons, and how OneSignal notification opens are routed. texts walks the view tree depth first
 * and collects visible TextViews by text prefix; most tests find buttons and overlays this way.
 * next and nextFromApp pop the next started intent recorded on an activity or on the application.
 * await polls the main looper until a condition holds, and every test relies on StandInServer
 * started once for the class.
 */
package com.branenex.latestvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.activities.*;
import com.branenex.latestvideostatus.fragments.PlayVideo;
import com.branenex.latestvideostatus.utils.MyApplication;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import static com.branenex.latestvideostatus.Dashboard.launch;
import static com.branenex.latestvideostatus.Dashboard.launcher;
import static com.branenex.latestvideostatus.Dashboard.press;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The first tutorial step starts with this text; the second starts with "New Video
     * Collection".
     */
    private static final String TUTORIAL = "You Can Search Any Video Play & Download It";

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Stops at the first true check, unlike ListingTest's await; gives up after 100 rounds of
        // 50 ms, about 5 s.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Visible TextViews under root whose text starts with prefix. */
    private static List<TextView> texts(View root, String prefix) {
        List<TextView> out = new ArrayList<>();
        // Hidden views are skipped, so a dismissed overlay no longer matches even if it stays in
        // the tree.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(prefix)) {
            out.add((TextView) root);
        }
        // The instanceof check sits in the loop condition, so leaf views end the walk.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i), prefix));
        }
        return out;
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static Intent next(Activity a) {
        // Each call consumes one recorded intent, so repeated calls walk through the starts in
        // order and end with null.
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent nextFromApp() {
        // Starts made from the application rather than an activity are recorded here, as
        // notification opens are.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheDashboardTilesOverTheBanners() throws Exception {
        MainActivity activity = launch();
        // All seven tiles must be visible FrameLayouts.
        int[] tiles = {R.id.lystart, R.id.all_status, R.id.dpstatus, R.id.lymywork,
                R.id.lymoreappsmain, R.id.img_gallery, R.id.movieAct};
        for (int id : tiles) {
            assertTrue(activity.findViewById(id) instanceof FrameLayout);
            assertTrue(activity.findViewById(id).isShown());
        }
        ImageView banner = (ImageView) ((ViewGroup) activity.findViewById(R.id.banner_slider1)).getChildAt(0);
        // The banner image arrives after launch, so the test waits for its drawable.
        await(() -> banner.getDrawable() != null);
        assertTrue(banner.isShown() && banner.getDrawable() != null);
    }

    @Test
    public void tutorialShowsTwoStepsOnTheFirstStartOnly() {
        MainActivity first = launch();
        ((View) texts(decor(first), TUTORIAL).get(0).getParent().getParent()).performClick();
        assertTrue(texts(decor(first), TUTORIAL).isEmpty());
        ((View) texts(decor(first), "New Video Collection").get(0).getParent().getParent()).performClick();
        assertTrue(texts(decor(first), "New Video Collection").isEmpty());
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertTrue(texts(decor(launch()), TUTORIAL).isEmpty());
    }

    @Test
    public void cancelledTutorialDoesNotReturn() {
        MainActivity first = launch();
        View overlay = (View) texts(decor(first), TUTORIAL).get(0).getParent().getParent();
        // A Back key on the first step must close both steps and keep the tutorial away on the
        // next launch.
        overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(texts(decor(first), TUTORIAL).isEmpty() && texts(decor(first), "New Video Collection").isEmpty());
        assertTrue(texts(decor(launch()), TUTORIAL).isEmpty());
    }

    @Test
    public void eachTileOpensItsScreenAfterTheSpring() {
        MainActivity activity = launch();
        // The first started intent is the storage permission request; dropping it leaves only tile
        // intents for the loop.
        next(activity); // the storage permission request
        int[] tiles = {R.id.lystart, R.id.all_status, R.id.dpstatus, R.id.lymywork,
                R.id.lymoreappsmain, R.id.img_gallery, R.id.movieAct};
        Class<?>[] screens = {CategoryActivity.class, FBVideoDownload.class, WhatsAppStatusActivity.class,
                OfflineVideoActivity.class, ListingActivity.class, SearchVideoActivity.class, SearchResultActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            press(activity.findViewById(tiles[i]));
            // A press alone starts nothing; only after 375 ms of looper time does the tile's
            // screen start.
            assertNull(next(activity));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(375));
            Intent started = next(activity);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], started).setup().get();
            assertFalse(screen.isFinishing());
        }
        // a held tile shrinks alone
        View held = activity.findViewById(R.id.movieAct);
        long t = android.os.SystemClock.uptimeMillis();
        // Only a DOWN is sent, so the tile stays held; after 300 ms it must be scaled below 1
        // while another tile stays at exactly 1.
        held.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(held.getScaleX() < 1f);
        assertEquals(1f, activity.findViewById(R.id.lystart).getScaleX(), 0f);
    }

    private static Dialog back(MainActivity activity) {
        // The latest dialog shown is taken as the one this Back opened.
        activity.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backShowsExitBeforeTheAppListAndMoreAppsAfter() throws Exception {
        // Started without setup, this activity's first Back shows the dialog with tv_later, which
        // closes it and keeps the activity; the second Back's tv_exit finishes it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher()).create().start().resume().get();
        Dialog later = back(activity);
        later.findViewById(R.id.tv_later).performClick();
        assertTrue(!later.isShowing() && !activity.isFinishing());
        Dialog exit = back(activity);
        exit.findViewById(R.id.tv_exit).performClick();
        assertTrue(activity.isFinishing() && !exit.isShowing());

        MainActivity again = launch();
        // Once moreAppsAdapter is set, Back shows the app list with rvListing, whose rate button
        // opens the store page for this package.
        await(() -> again.moreAppsAdapter != null);
        Dialog more = back(again);
        assertNotNull(more.findViewById(R.id.rvListing));
        more.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=com.branenex.kissvideostatus", next(again).getDataString());
        // offline, Back asks to exit again
        shadowOf((ConnectivityManager) again.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNotNull(back(again).findViewById(R.id.tv_exit));
    }

    @Test
    public void appListLeavesOutThisApp() throws Exception {
        MainActivity activity = launch();
        await(() -> activity.moreAppsAdapter != null);
        RecyclerView list = (RecyclerView) back(activity).findViewById(R.id.rvListing);
        shadowOf(Looper.getMainLooper()).idle();
        // Two apps are listed and this app's own name is absent.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, texts(list, "Quote Maker").size());
        assertEquals(1, texts(list, "Photo Frames").size());
        assertTrue(texts(list, "Kiss Video Status").isEmpty());
    }

    @Test
    public void rateShareAndMoreAppsButtonsFireTheirIntents() {
        MainActivity activity = launch();
        next(activity);
        View root = decor(activity);
        // The buttons are found by their visible labels, each firing one intent checked right
        // after it.
        texts(root, "Rate").get(0).performClick();
        assertEquals("market://details?id=com.branenex.kissvideostatus", next(activity).getDataString());
        texts(root, "Share").get(0).performClick();
        Intent share = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.branenex.kissvideostatus",
                share.getStringExtra(Intent.EXTRA_TEXT));
        texts(root, "More Apps").get(0).performClick();
        assertTrue(next(activity).getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
    }

    @Test
    public void videoNotificationStartsThePlayer() throws Exception {
        // Opening a notification with customKey "video" starts MainActivity from the application,
        // carrying the video's id and title.
        OneSignal.handleNotificationOpen(new JSONObject().put("customKey", "video").put("isVideo", "1")
                .put("videoId", "GZgT1Xi3Z6U").put("videoTitle", "Love Status"));
        Intent opened = nextFromApp();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, opened).setup();
        MainActivity activity = c.get();
        Intent player = next(activity);
        // Started intents without a component are skipped until the player intent turns up.
        while (player != null && player.getComponent() == null) {
            player = next(activity);
        }
        assertEquals(PlayVideo.class.getName(), player.getComponent().getClassName());
        assertEquals("GZgT1Xi3Z6U", player.getStringExtra("ID"));
        assertEquals("Love Status", player.getStringExtra("TITLE"));
        // a rotation recreates the dashboard without opening the player again
        c.recreate();
        for (Intent i = next(c.get()); i != null; i = next(c.get())) {
            assertTrue(i.getComponent() == null || !PlayVideo.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    @Test
    public void notificationKeysRouteToStoreWebOrDashboard() throws Exception {
        // "url-" followed by a package opens that package's store page, "web " followed by a URL
        // opens it with ACTION_VIEW, and any other key opens the dashboard.
        OneSignal.handleNotificationOpen(new JSONObject().put("customKey", "url-com.example.app").put("isVideo", "0"));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", nextFromApp().getDataString());
        OneSignal.handleNotificationOpen(new JSONObject().put("customKey", "web https://example.com/news"));
        Intent web = nextFromApp();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/news", web.getDataString());
        OneSignal.handleNotificationOpen(new JSONObject().put("customKey", "hello"));
        assertEquals(MainActivity.class.getName(), nextFromApp().getComponent().getClassName());
    }
}
