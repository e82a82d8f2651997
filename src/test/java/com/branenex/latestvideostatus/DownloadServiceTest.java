package com.branenex.latestvideostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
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
    private static final String URL = "http://www.dailymotion.com/files/dm_hq.mp4";

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static File saved(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Kiss Video Status/" + name);
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Runs the service on the intent as Android would, then waits up to tries x 50 ms for `done`. */
    private static void run(Intent intent, int tries, java.util.function.BooleanSupplier done) throws Exception {
        Robolectric.buildIntentService(DownloadService.class, intent).create().startCommand(0, 1);
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tileStartsTheDownloadThatEndsAsCompleted() throws Exception {
        Activity screen = OfflineVideoTest.openTile(R.id.all_status);
        assertEquals(FBVideoDownload.class, screen.getClass());
        ((EditText) screen.findViewById(R.id.etUrl)).setText(URL);
        ((EditText) screen.findViewById(R.id.etTitle)).setText("My Status");
        screen.findViewById(R.id.btnDownload).performClick();
        Intent started = shadowOf(screen).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());

        File file = saved("My Status.mp4");
        run(started, 100, () -> notification() != null && text(notification()).startsWith("File Download Completed"));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/dm_hq.mp4")), Files.readAllBytes(file.toPath()));
        assertTrue(text(notification()).startsWith("File Download Completed"));
    }

    @Test
    public void gridListsTheSavedVideosAndSharesOne() throws Exception {
        File video = OfflineVideoTest.write("Kiss Video Status", "clip.mp4");
        Activity screen = Robolectric.buildActivity(FBVideoDownload.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) screen.findViewById(R.id.gridVideos);
        assertEquals(1, grid.getChildCount());
        assertEquals("clip.mp4", ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(video), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void serviceLeavesAnExistingFileAndRefusesTitlesOutsideItsFolder() throws Exception {
        File old = saved("Old.mp4");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent().putExtra("url", URL).putExtra("title", "Old");
        run(intent, 30, () -> false);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(old.toPath()));

        run(intent.putExtra("title", "../Escaped"), 30, () -> false);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Escaped.mp4").exists());
        assertEquals("Downloading File", text(notification()));
    }
}
