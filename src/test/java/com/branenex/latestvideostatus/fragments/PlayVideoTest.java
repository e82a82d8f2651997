/*
 * Robolectric tests that open the PlayVideo activity from an Intent carrying the caller's extras
 * and then drive its buttons, seek bar, related-videos list and share flows. Time on the paused
 * main looper is moved forward with idleFor, so the activity's posted clock and seek-bar updates
 * run without real waiting. Loading and downloading happen off the main thread, so those tests
 * loop up to 100 times, sleeping 50 ms and then idling 50 ms, which gives about five seconds
 * before an assertion fails. Saved videos go to a "Kiss Video Status" folder on shadow external
 * storage. The tests read results back from Robolectric's records of started activities, dialogs
 * and toasts.
 */
package com.branenex.latestvideostatus.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.StandInServer;
import com.branenex.latestvideostatus.BrokenDownloads;
import com.branenex.latestvideostatus.activities.ListingActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import com.branenex.latestvideostatus.ScanCompletes;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The YouTube player screen, opened with the extras its callers send, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanCompletes.class)
public class PlayVideoTest {
    /**
     * ID and TITLE go into every launch Intent. TITLE also names the file TITLE + ".mp4" that the
     * share buttons look for, and both related-video sources are expected to list it.
     */
    private static final String ID = "GZgT1Xi3Z6U", TITLE = "Love Song Status | Romantic WhatsApp Video";

    /**
     * Runs once per class, before any test, so both the activity's requests and the listing's
     * requests reach StandInServer.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private File DIR;

    @Before
    public void storage() {
        DIR = new File(Environment.getExternalStorageDirectory(), "Kiss Video Status");
        // Robolectric resets shadow state between tests, so storage has to be marked mounted again
        // before each one.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * setup() takes the activity through create, start and resume. The 100 ms idle then runs work
     * the activity posted at start. With "popular_video_status" and fromFragment 0 the related
     * list holds three titles; a launch from the listing sends 1 and gets twenty.
     */
    private static ActivityController<PlayVideo> start(String query, int fromFragment) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayVideo.class).putExtra("ID", ID)
                .putExtra("TITLE", TITLE).putExtra("flag", "1").putExtra("IMG", "https://img.youtube.com/vi/" + ID + "/default.jpg")
                .putExtra("query", query).putExtra("IS_FULL_SCREEN", "0").putExtra("isFromFragment", fromFragment);
        ActivityController<PlayVideo> c = Robolectric.buildActivity(PlayVideo.class, i).setup();
        idle(100);
        return c;
    }

    /**
     * For tests that need no lifecycle control after launch, such as pause or destroy.
     */
    private static PlayVideo open(String query, int fromFragment) {
        return start(query, fromFragment).get();
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due within
     * it, so postDelayed timers fire at once.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A tap, then the frame it is handled in. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(10);
    }

    /**
     * The player held by the YouTube fragment in the layout. Assertions read its playing state,
     * its video id and its position from it.
     */
    private static YouTubePlayer player(Activity a) {
        return ((YouTubePlayerFragment) a.getFragmentManager().findFragmentById(R.id.youtube_fragment)).getPlayer();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first search. It is true only when a TextView's text matches exactly and isShown()
     * holds, which requires the view and all its ancestors to be visible. Messages shown as views
     * rather than toasts are checked this way.
     */
    private static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s) && v.isShown()) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    /**
     * Reads only the rows the RecyclerView currently has as children, so rows not laid out are
     * missed and equal titles collapse into one. Rows with no txtTitle are skipped.
     */
    private static Set<String> relatedTitles(Activity a) {
        Set<String> titles = new HashSet<>();
        ViewGroup rv = a.findViewById(R.id.rv_relatedVideos);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.txtTitle);
            if (t != null) titles.add(t.getText().toString());
        }
        return titles;
    }

    /**
     * Puts a 3-byte file at the path the share code checks, so a test starts on the already-saved
     * path. The length of 3 lets a later check tell a fresh download (longer than 3 bytes) apart
     * from this file.
     */
    private File saved() throws Exception {
        DIR.mkdirs();
        File f = new File(DIR, TITLE + ".mp4");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f;
    }

    @Test
    public void playAndPauseSwapTheButtonsAndTheSeekBarMovesThePlayer() {
        PlayVideo a = open("popular_video_status", 0);
        View play = a.findViewById(R.id.play_video), pause = a.findViewById(R.id.pause_video);
        assertEquals(TITLE, text(a, R.id.txtTitle));
        assertEquals("01:00", text(a, R.id.play_time));
        play.performClick();
        // 2100 ms of looper time moves the running clock past two whole seconds, so it reads
        // "00:02".
        idle(2100);
        assertTrue(pause.isShown() && !play.isShown() && player(a).isPlaying());
        assertEquals("00:02", text(a, R.id.current_time_running));
        pause.performClick();
        idle(10);
        assertTrue(play.isShown() && !pause.isShown() && !player(a).isPlaying());

        SeekBar bar = a.findViewById(R.id.video_seekbar);
        // The centre of the track between the paddings. On a 0–100 bar this lands near 50, and the
        // 40–60 bounds allow for thumb offset and rounding.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10, 0));
        assertTrue(bar.getProgress() > 40 && bar.getProgress() < 60);
        // With the 60-second length shown as "01:00", a progress of 50 becomes (int)(50 × 0.6) =
        // 30 s, which is 30000 ms. The bar's position is truncated to whole seconds before the
        // player is moved there.
        assertEquals((int) (bar.getProgress() * 0.6) * 1000, player(a).getCurrentTimeMillis());
    }

    @Test
    public void closingThePlayerStopsTheClockAndSeekBarUpdates() {
        ActivityController<PlayVideo> c = start("popular_video_status", 0);
        tap(c.get(), R.id.play_video);
        idle(2100);
        // After destroy, a further 60 s of looper time must leave nothing queued.
        // getNextScheduledTaskTime gives Duration.ZERO only when the queue is empty, so a
        // repeating update that was never removed would fail this check.
        c.pause().stop().destroy();
        idle(60000);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void relatedVideosComeFromTheFileTheListingSaved() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ListingActivity.class).putExtra("title", "All")
                .putExtra("QUERY", "status").putExtra("FLAG", "1").putExtra("IS_FULL_SCREEN", "0");
        ListingActivity listing = Robolectric.buildActivity(ListingActivity.class, i).setup().get();
        ViewGroup rows = listing.findViewById(R.id.rvListing);
        // The listing loads in the background. Real sleeps let that thread finish, and the idles
        // let its posted results reach the RecyclerView.
        for (int k = 0; k < 100 && rows.getChildCount() == 0; k++) {
            Thread.sleep(50);
            idle(50);
        }
        rows.getChildAt(0).performClick();
        // Robolectric records the Intent instead of launching it, so the test builds PlayVideo
        // from it by hand and keeps every extra the listing set.
        Intent play = shadowOf(listing).getNextStartedActivity();
        assertEquals(1, play.getIntExtra("isFromFragment", 0));
        PlayVideo a = Robolectric.buildActivity(PlayVideo.class, play).setup().get();
        idle(100);
        assertEquals(20, relatedTitles(a).size()); // the first page of "status"
        assertTrue(relatedTitles(a).containsAll(Set.of(TITLE, "Friendship Day Status", "Funny Comedy Status")));
        ViewGroup rv = a.findViewById(R.id.rv_relatedVideos);
        assertEquals(View.GONE, rv.getChildAt(5).findViewById(R.id.fb_native_ad_container).getVisibility());
    }

    @Test
    public void relatedVideosComeFromTheAssetAndATapPlaysOneInPlace() {
        PlayVideo a = open("popular_video_status", 0);
        assertEquals(Set.of(TITLE, "Sad Breakup Status Video", "Attitude Boys Status"), relatedTitles(a));
        ViewGroup rv = a.findViewById(R.id.rv_relatedVideos);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Only one of the three titles starts with "Sad", so exactly one row is clicked.
            if (((TextView) row.findViewById(R.id.txtTitle)).getText().toString().startsWith("Sad")) row.performClick();
        }
        idle(100);
        assertEquals("Sad Breakup Status Video", text(a, R.id.txtTitle));
        assertEquals("x9IsKjnIcgA", player(a).getVideoId());
        assertTrue(player(a).isPlaying() && a.findViewById(R.id.pause_video).isShown());
    }

    @Test
    public void moreDownloadsTheStreamOnceAndOpensTheChooser() throws Exception {
        PlayVideo a = open("popular_video_status", 0);
        tap(a, R.id.other);
        Intent started = shadowOf(a).getNextStartedActivity();
        // With no saved file the tap starts a download, and the chooser appears only after it
        // completes. The loop polls for the chooser.
        for (int k = 0; k < 100 && started == null; k++) {
            Thread.sleep(50);
            idle(50);
            started = shadowOf(a).getNextStartedActivity();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is expected to reach "100 %" and then close itself before sharing.
        assertEquals("100 %", ((TextView) dialog.findViewById(R.id.txtSize)).getText().toString());
        assertFalse(dialog.isShowing());
        File f = new File(DIR, TITLE + ".mp4");
        // The path is relative to the working directory. The saved file must match the server's
        // data file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/yt_360.mp4").toPath()), Files.readAllBytes(f.toPath()));
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertEquals(Uri.fromFile(f), ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aDroppedConnectionLeavesNoFileToShare() throws Exception {
        PlayVideo a = open("popular_video_status", 0);
        // The dialog is shown directly against a BrokenDownloads URL, bypassing the buttons, so
        // that only the failure path is exercised.
        DownloadDialogFragment.newInstance(BrokenDownloads.start() + "/watch", "Broken", 8).show(a.getFragmentManager(), "broken");
        for (int k = 0; k < 100 && !ShadowToast.showedToast("Don't keep calm, Please try again"); k++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue(ShadowToast.showedToast("Don't keep calm, Please try again"));
        // No partial file may remain, and no dialog fragment or share Intent either.
        assertFalse(new File(DIR, "Broken.mp4").exists());
        assertNull(a.getFragmentManager().findFragmentByTag("broken"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void moreSharesASavedFileAtOnce() throws Exception {
        File f = saved();
        PlayVideo a = open("popular_video_status", 0);
        tap(a, R.id.other);
        // The file already exists, so the chooser starts during the tap itself. No polling is
        // needed and no dialog appears.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertEquals(Uri.fromFile(f), ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void whatsAppAbsentSaysSo() {
        PlayVideo a = open("popular_video_status", 0);
        tap(a, R.id.whatsApp);
        // With no packages installed, the message appears as a view in the window, not as a toast,
        // and nothing is started.
        assertTrue(shows(a.getWindow().getDecorView(), "WhatsApp is not installed..."));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void formatTimeAndSeekPosition() {
        // Milliseconds are truncated to whole seconds: 1999 gives 1 s. From an hour upward an hour
        // field is added without padding: 3725000 ms is 1 h 2 min 5 s, giving "1:02:05".
        assertEquals("00:01", PlayVideo.formatTime(1999));
        assertEquals("01:15", PlayVideo.formatTime(75000));
        assertEquals("1:02:05", PlayVideo.formatTime(3725000));
        PlayVideo a = open("popular_video_status", 0);
        // 50% of 125400 is 62700, and truncating to whole seconds gives 62000. 100% of 60000 gives
        // 60000 unchanged.
        assertEquals(62000, a.getSeekPosition(50, 125400));
        assertEquals(60000, a.getSeekPosition(100, 60000));
    }

    @Test
    public void eachButtonSharesToItsAppAndAMissingAppOrNoNetworkSaysSo() throws Exception {
        File f = saved();
        // Installing these packages makes each share button target its app. The Intent's package
        // shows which button sent it.
        for (String p : new String[]{"com.whatsapp", "com.instagram.android", "com.facebook.katana"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = p;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        PlayVideo a = open("popular_video_status", 0);
        tap(a, R.id.whatsApp);
        assertEquals("com.whatsapp", shadowOf(a).getNextStartedActivity().getPackage());
        tap(a, R.id.facbook);
        assertEquals("com.facebook.katana", shadowOf(a).getNextStartedActivity().getPackage());
        tap(a, R.id.insta);
        assertEquals("com.instagram.android", shadowOf(a).getNextStartedActivity().getPackage());
        tap(a, R.id.other);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());

        // From here, startActivity throws ActivityNotFoundException when nothing resolves the
        // Intent. The installed PackageInfo entries declare no activities, so sharing to WhatsApp
        // fails and gives a toast, which is a different message from the view shown when the
        // package is missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(a, R.id.whatsApp);
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        f.delete();
        tap(a, R.id.whatsApp);
        // The file was deleted, so this tap downloads it again. The loop waits until a dialog
        // exists and has closed.
        for (int k = 0; k < 100 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().isShowing()); k++) {
            Thread.sleep(50);
            idle(50);
        }
        idle(10);
        // Longer than the 3 bytes saved() wrote, which shows the download rewrote the file before
        // the share attempt.
        assertTrue(f.length() > 3);
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Even though the file is now on disk, "other" with no active network is expected to show
        // the no-internet message.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(a, R.id.other);
        assertTrue(shows(a.getWindow().getDecorView(), "No Internet !!"));
    }
}
