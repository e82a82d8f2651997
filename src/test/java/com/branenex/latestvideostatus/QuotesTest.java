/*
 * Checks the quotes screen row by row. Before each test a fresh GirlAttitudeActivity is built with
 * external storage marked mounted. Tests find rvQuotes rows by index and click controls inside a
 * row. Outcomes are read from Robolectric shadows (clipboard, started intents, toasts, drawable
 * resource ids) and from a FavoriteDatabase opened on the screen's own context. Native graphics
 * mode makes bitmap drawing and encoding real, and the PNG header check depends on that.
 */
package com.branenex.latestvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.activities.GirlAttitudeActivity;
import com.branenex.latestvideostatus.utils.FavoriteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuotesTest {
    /**
     * Replaced before every test by openScreen; one test rebuilds it after writing to the
     * database.
     */
    private Activity screen;

    @Before
    public void openScreen() {
        // Set before the activity is built, so the mounted state holds from onCreate onward.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen = Robolectric.buildActivity(GirlAttitudeActivity.class).setup().get();
    }

    private View row(int i) {
        return ((RecyclerView) screen.findViewById(R.id.rvQuotes)).getChildAt(i);
    }

    private String quote(int i) {
        return ((TextView) row(i).findViewById(R.id.textView)).getText().toString();
    }

    private void tap(int i, int button) {
        row(i).findViewById(button).performClick();
    }

    /**
     * Resolves the heart icon to the drawable resource id it was inflated from, so tests compare
     * ids instead of images.
     */
    private int heart(int i) {
        return shadowOf(((ImageView) row(i).findViewById(R.id.list_item_quote_like_imageview)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void screenListsTheQuotesOnRotatingColours() {
        // All six quotes are laid out at once, so indexes 0 to 5 address every row.
        assertEquals(6, ((RecyclerView) screen.findViewById(R.id.rvQuotes)).getChildCount());
        assertEquals("I am not perfect, but I am always myself.", quote(0));
        assertEquals("Queens don't compete, they crown each other.", quote(5));
        // Only the first two rows are compared: neighbouring rows must get different background
        // colours.
        assertNotEquals(((ColorDrawable) row(0).getBackground()).getColor(), ((ColorDrawable) row(1).getBackground()).getColor());
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() {
        tap(1, R.id.list_item_quote_copy);
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals(quote(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheTextThroughTheChooser() {
        tap(2, R.id.list_item_quote_share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the quote text is read from
        // that inner intent.
        assertEquals(quote(2), chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsAppGetsTheRowAsAPngOrIsReportedAbsent() throws Exception {
        // With checkActivities on, starting an intent that no activity resolves fails, and the
        // screen must report that with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        File dir = new File(Environment.getExternalStorageDirectory(), "QuoteMaker");
        tap(0, R.id.list_item_quote_whatsapp);
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        // The image is written even though sending failed, so the folder already holds one file.
        File png = dir.listFiles()[0];
        // ISO-8859-1 maps each byte to one char, so the first four bytes compare directly with the
        // PNG signature's start.
        assertEquals("\u0089PNG", new String(Files.readAllBytes(png.toPath()), 0, 4, "ISO-8859-1"));
        // Deleted so that listFiles()[0] below can only be the file written by the second tap.
        png.delete();

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        tap(0, R.id.list_item_quote_whatsapp);
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(Uri.parse(dir.listFiles()[0].getAbsolutePath()), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(quote(0), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void heartAddsThenRemovesTheFavourite() {
        // Opened on the same context as the screen, so it reads the rows the screen writes.
        FavoriteDatabase db = new FavoriteDatabase(screen);
        tap(3, R.id.list_item_quote_like);
        // Tapping the row at index 3 is counted under the key "4", one more than its index.
        assertEquals(1, db.getFavoriteCount("4"));
        assertEquals(R.drawable.ic_favorite_red, heart(3));
        // A second tap on the same heart removes the favourite and restores the outline icon.
        tap(3, R.id.list_item_quote_like);
        assertEquals(0, db.getFavoriteCount("4"));
        assertEquals(R.drawable.ic_favorite_border, heart(3));
    }

    @Test
    public void rowTapSwitchesItsBackground() {
        tap(4, R.id.container);
        int bg = shadowOf(row(4).getBackground()).getCreatedFromResId();
        // Any id from quote_bg_1 to quote_bg_4 is accepted, so it does not matter which background
        // the tap picks.
        assertTrue(bg >= R.drawable.quote_bg_1 && bg <= R.drawable.quote_bg_4);
        // The text turns opaque white.
        assertEquals(0xFFFFFFFF, ((TextView) row(4).findViewById(R.id.textView)).getCurrentTextColor());
    }

    @Test
    public void aStoredFavouriteShowsOnlyOnItsOwnRow() {
        // Written before the screen is rebuilt, so the new activity reads it while creating its
        // rows.
        new FavoriteDatabase(screen).addFavorite("x", "1", "2");
        screen = Robolectric.buildActivity(GirlAttitudeActivity.class).setup().get();
        assertEquals(R.drawable.ic_favorite_red, heart(1));
        assertEquals(R.drawable.ic_favorite_border, heart(0));
    }
}
