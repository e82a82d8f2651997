/*
 * Tests the download path under Robolectric: a dashboard tile opens FBVideoDownload, its button
 * starts DownloadService, and notification 0 plus the file under "Kiss Video Status" on external
 * storage show how the download ended. The helper run creates the service with a captured or
 * hand-built intent and polls the main looper until the notification text reads as completed or
 * the tries run out. notice and dismissable both read that same notification 0, so assertions made
 * after run see the state run waited for. Every test needs StandInServer started once for the
 * class and storage mounted before it.
 */
package com.branenex.latestvideostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.activities.FBVideoDownload;
import com.branenex.latestvideostatus.fragments.DownloadService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * The first test expects the saved bytes to equal stubs/server/data/files/dm_hq.mp4, so the
     * file this URL names is served from that data.
     */
    private static final String URL = "http://www.dailymotion.com/files/dm_hq.mp4";

    /**
     * Runs once before any test in the class, so every download in these tests goes to the same
     * running server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void mountStorage() {
        // Runs before each test so that Environment reports mounted storage, which the saved paths
        // under getExternalStorageDirectory depend on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static File saved(String name) {
        // Maps a title plus extension to its expected place, for example "My Status.mp4" becomes
        // Kiss Video Status/My Status.mp4 under external storage.
        return new File(Environment.getExternalStorageDirectory(), "Kiss Video Status/" + name);
    }

    /** The text of notification 0, or "" while there is none. */
    private static String notice() {
        Notification n = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(0);
        // String.valueOf turns a missing EXTRA_TEXT into "null" instead of throwing, so startsWith
        // checks simply fail.
        return n == null ? "" : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Starts the service as Android would; waits up to tries x 50 ms for completion. */
    private static void run(Intent intent, int tries) throws Exception {
        // create and then startCommand with flags 0 and start id 1 follow the order Android uses
        // to start a service.
        Robolectric.buildIntentService(DownloadService.class, intent).create().startCommand(0, 1);
        // Polling stops early on the completed text. Failures never produce it, so failing runs
        // wait the full count: 100 tries is about 5 s, 30 is about 1.5 s.
        for (int i = 0; i < tries && !notice().startsWith("File Download Completed"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last pause and idle let updates posted after the loop ended reach the notification
        // before the caller asserts.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tileStartsTheDownloadThatEndsAsCompleted() throws Exception {
        Activity screen = Dashboard.openTile(R.id.all_status, FBVideoDownload.class);
        ((EditText) screen.findViewById(R.id.etUrl)).setText(URL);
        ((EditText) screen.findViewById(R.id.etTitle)).setText("My Status");
        // The click only starts DownloadService; the test captures that intent and runs the
        // service itself.
        screen.findViewById(R.id.btnDownload).performClick();
        Intent started = shadowOf(screen).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());

        File file = saved("My Status.mp4");
        run(started, 100);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/dm_hq.mp4")), Files.readAllBytes(file.toPath()));
        assertTrue(notice().startsWith("File Download Completed"));
        // A finished download must leave a notification the user can swipe away.
        assertTrue(dismissable());
    }

    private static boolean dismissable() {
        Notification n = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(0);
        // Assumes notification 0 exists; the ongoing flag clear means it can be dismissed.
        return (n.flags & Notification.FLAG_ONGOING_EVENT) == 0;
    }

    @Test
    public void aDroppedConnectionOrAMissingFileSaysSoAndSavesNothing() throws Exception {
        // The base from BrokenDownloads.start() gets "/video.mp4" appended; the failure text must
        // match exactly and no partial file may remain.
        run(new Intent().putExtra("url", BrokenDownloads.start() + "/video.mp4").putExtra("title", "Broken"), 30);
        assertEquals("File Download Failed !", notice());
        assertTrue(dismissable());
        assertFalse(saved("Broken.mp4").exists());

        // A file the server does not have must end the same way as a dropped connection.
        run(new Intent().putExtra("url", "http://www.dailymotion.com/files/none.mp4").putExtra("title", "None"), 30);
        assertEquals("File Download Failed !", notice());
        assertFalse(saved("None.mp4").exists());
    }

    @Test
    public void gridListsTheSavedVideosAndSharesOne() throws Exception {
        // The saved video is written before the screen is built, so the grid sees it when it first
        // loads.
        File video = OfflineVideoTest.write("Kiss Video Status", "clip.mp4");
        Activity screen = Robolectric.buildActivity(FBVideoDownload.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) screen.findViewById(R.id.gridVideos);
        // Exactly one cell means the grid lists that one file and nothing else.
        assertEquals(1, grid.getChildCount());
        assertEquals("clip.mp4", ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // Sharing goes through a chooser, and the real send intent sits in its EXTRA_INTENT with
        // the file's Uri as EXTRA_STREAM.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(video), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void serviceLeavesAnExistingFileAndRefusesTitlesOutsideItsFolder() throws Exception {
        File old = saved("Old.mp4");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent().putExtra("url", URL).putExtra("title", "Old");
        run(intent, 30);
        // The three bytes written beforehand must survive untouched, even though the notice still
        // reports completion.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(old.toPath()));
        assertTrue(notice().startsWith("File Download Completed"));
        assertTrue(dismissable());

        // putExtra replaces the title on the same intent; "../Escaped" would resolve to the
        // storage root, which must get no file and a failure notice.
        run(intent.putExtra("title", "../Escaped"), 30);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Escaped.mp4").exists());
        assertEquals("File Download Failed !", notice());
    }
}
