/*
 * Walks the video search screen as a user reaches it: launch the dashboard, tap the search tile,
 * then build SearchVideoActivity from each intent it starts. A suggestion tap or a typed search
 * starts a new copy of the screen. open() builds each copy and waits until its message no longer
 * reads "Searching". Results come from the server StandInServer starts and are checked against
 * ListingTest.LOVE, row texts and the extras passed to PlayVideo.
 */
package com.branenex.latestvideostatus;

import static com.branenex.latestvideostatus.ListingTest.await;
import static com.branenex.latestvideostatus.Dashboard.launch;
import static com.branenex.latestvideostatus.Dashboard.tapTile;
import static com.branenex.latestvideostatus.ListingTest.text;
import static com.branenex.latestvideostatus.ListingTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.activities.SearchVideoActivity;
import com.branenex.latestvideostatus.fragments.PlayVideo;
import com.branenex.latestvideostatus.utils.ApiConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

/** The "Search Video" tile: suggestions, a typed search, results from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchVideoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Asserts the intent targets SearchVideoActivity, builds it, and polls with ListingTest.await.
     * Any message not starting with "Searching", including the no-network text, ends the wait.
     */
    static SearchVideoActivity open(Intent intent) throws InterruptedException {
        assertEquals(SearchVideoActivity.class.getName(), intent.getComponent().getClassName());
        SearchVideoActivity screen = Robolectric.buildActivity(SearchVideoActivity.class, intent).setup().get();
        TextView message = screen.findViewById(R.id.txtMessage);
        await(() -> !message.getText().toString().startsWith("Searching"));
        return screen;
    }

    @Test
    public void tappingASuggestionSearchesIt() throws Exception {
        // tapTile returns the intent the tile started, and open() checks that it targets the
        // search screen.
        SearchVideoActivity search = open(tapTile(launch(), R.id.img_gallery));
        RecyclerView suggestions = search.findViewById(R.id.rvSuggestions);
        // Six suggestion rows, the first reading "love status".
        assertEquals(6, suggestions.getChildCount());
        assertEquals("love status", text(suggestions.getChildAt(0), R.id.txtSearchSuggestion));
        suggestions.getChildAt(0).performClick();
        // A suggestion tap finishes this screen and starts another, marked with an
        // "isFromSugestion" extra of 1.
        assertTrue(search.isFinishing());
        Intent again = shadowOf(search).getNextStartedActivity();
        // The default of 0 means a missing extra fails the check.
        assertEquals(1, again.getIntExtra("isFromSugestion", 0));

        SearchVideoActivity results = open(again);
        // The new screen puts the suggestion into its search field.
        assertEquals("love status", ((EditText) results.findViewById(R.id.edtSearch)).getText().toString());
        // Compared as sets, so row order does not matter but every title must match.
        assertEquals(ListingTest.LOVE.keySet(), new HashSet<>(titles(results.findViewById(R.id.rvResults))));
    }

    @Test
    public void typedSearchListsResultsThatOpenPlayVideo() throws Exception {
        SearchVideoActivity search = open(tapTile(launch(), R.id.img_gallery));
        EditText field = search.findViewById(R.id.edtSearch);
        field.setText("birthday");
        // Mimics the keyboard's search key; the screen answers by starting another search screen.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchVideoActivity results = open(shadowOf(search).getNextStartedActivity());
        RecyclerView list = results.findViewById(R.id.rvResults);
        assertEquals(List.of("Happy Birthday Status"), titles(list));
        // startsWith, because further text follows the date in that view.
        assertTrue(text(list.getChildAt(0), R.id.txtDuration).startsWith("Upadated : 20 Nov 2023"));

        list.getChildAt(0).performClick();
        Intent play = shadowOf(results).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
        // The "ID" and "TITLE" extras carry the tapped result to PlayVideo.
        assertEquals("Hj2kL5pO1iU", play.getStringExtra("ID"));
        assertEquals("Happy Birthday Status", play.getStringExtra("TITLE"));
    }

    @Test
    public void withoutANetworkTheMessageShows() throws Exception {
        SearchVideoActivity search = open(tapTile(launch(), R.id.img_gallery));
        ConnectivityManager cm = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen opened by the next tap finds no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        ((RecyclerView) search.findViewById(R.id.rvSuggestions)).getChildAt(1).performClick();
        SearchVideoActivity offline = open(shadowOf(search).getNextStartedActivity());
        // Offline, the message shows ApiConstants.NO_INTERNET and the results list is hidden.
        assertEquals(ApiConstants.NO_INTERNET, text(offline, R.id.txtMessage));
        assertEquals(View.GONE, offline.findViewById(R.id.rvResults).getVisibility());
    }
}
