/*
 * Drives the saved-video and status screens over small files written into Robolectric's external
 * storage directory. write() puts a real JPEG into a named folder. Each screen is opened from its
 * dashboard tile or built directly, then its rvStatus rows are read by position, where each row's
 * title is the file's absolute path. A row tap starts OfflineVideoPlayActivity with the path in an
 * "imagePath" or "videoPath" extra. The player is then built from that intent to check which of
 * its two views shows.
 */
package com.branenex.latestvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.activities.OfflineVideoActivity;
import com.branenex.latestvideostatus.activities.OfflineVideoPlayActivity;
import com.branenex.latestvideostatus.activities.WhatsAppStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class OfflineVideoTest {

    /**
     * Every file gets the same 4x4 JPEG bytes whatever its name, so "a.mp4" and "love_status.json"
     * hold identical content.
     */
    static File write(String dir, String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        // Creates nested folders such as "WhatsApp/Media/.Statuses" in one call; the result is
        // ignored because the folder may already exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.rvStatus);
    }

    /**
     * getChildAt counts only laid-out rows, so row indexes work here because each list is short
     * enough to fit on screen.
     */
    private static String title(Activity activity, int row) {
        return ((TextView) list(activity).getChildAt(row).findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void myWorkTileListsTheSavedVideos() throws Exception {
        File a = write("Kiss Video Status", "a.mp4");
        File b = write("Kiss Video Status", "b.mp4");
        // The expected count of 2 below shows the .json file in the same folder is not listed.
        write("Kiss Video Status", "love_status.json"); // a listing's cache, not a saved video
        Activity screen = Dashboard.openTile(R.id.lymywork, OfflineVideoActivity.class);
        assertEquals(2, list(screen).getChildCount());
        // Rows follow the order a then b.
        assertEquals(a.getAbsolutePath(), title(screen, 0));
        assertEquals(b.getAbsolutePath(), title(screen, 1));
    }

    @Test
    public void statusTileListsStatusesAndATapOpensThePlayer() throws Exception {
        File image = write("WhatsApp/Media/.Statuses", "s1.jpg");
        File video = write("WhatsApp/Media/.Statuses", "s2.mp4");
        Activity screen = Dashboard.openTile(R.id.dpstatus, WhatsAppStatusActivity.class);
        assertEquals(image.getAbsolutePath(), title(screen, 0));
        assertEquals(video.getAbsolutePath(), title(screen, 1));

        // getNextStartedActivity removes the intent it returns, so the second call below sees only
        // the intent from the later click.
        list(screen).getChildAt(0).performClick();
        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(image.getAbsolutePath(), shown.getStringExtra("imagePath"));
        // setup() runs create, start and resume, so the player has read its intent extras before
        // the checks.
        Activity player = Robolectric.buildActivity(OfflineVideoPlayActivity.class, shown).setup().get();
        // isShown() is true only when the view and all its ancestors are visible.
        assertTrue(player.findViewById(R.id.imageView).isShown());
        assertNotNull(((ImageView) player.findViewById(R.id.imageView)).getDrawable());
        assertEquals(View.GONE, player.findViewById(R.id.videoView).getVisibility());

        list(screen).getChildAt(1).performClick();
        Intent played = shadowOf(screen).getNextStartedActivity();
        assertEquals(video.getAbsolutePath(), played.getStringExtra("videoPath"));
        player = Robolectric.buildActivity(OfflineVideoPlayActivity.class, played).setup().get();
        ShadowVideoView videoView = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(video.getAbsolutePath(), videoView.getVideoPath());
        // START means the video view was told to start playing the path it was given.
        assertEquals(ShadowVideoView.START, videoView.getCurrentVideoState());
        assertEquals(View.GONE, player.findViewById(R.id.imageView).getVisibility());
    }

    @Test
    public void missingOrEmptyFoldersShowEmptyLists() {
        // The status folder exists but is empty, while this test does not create the saved-video
        // folder, so both cases must give zero rows.
        new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").mkdirs();
        assertEquals(0, list(Robolectric.buildActivity(OfflineVideoActivity.class).setup().get()).getChildCount());
        assertEquals(0, list(Robolectric.buildActivity(WhatsAppStatusActivity.class).setup().get()).getChildCount());
    }
}
