package com.branenex.latestvideostatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.time.Duration;

/** The dashboard as a person starts and touches it: the launcher intent's MainActivity and its tiles. */
public final class Dashboard {

    /**
     * The component's package is the one R belongs to (com.branenex.kissvideostatus), not this
     * class's package, so the intent resolves to the app's MainActivity.
     */
    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.branenex.kissvideostatus", MainActivity.class.getName());
    }

    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
    }

    /** Presses and releases a tile as a finger does. */
    public static void press(View tile) {
        // Both events share downTime t, and the up comes 80 ms later, so the tile sees one short
        // tap rather than a long press. Point (5,5) lies inside the tile's top-left corner.
        long t = SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Presses and releases a tile and returns the screen it starts 375 ms later. */
    public static Intent tapTile(MainActivity main, int id) {
        press(main.findViewById(id));
        // A tile starts its screen only after a delay on the main looper. Without idling these 375
        // ms, getNextStartedActivity returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(375));
        return shadowOf(main).getNextStartedActivity();
    }

    /** Launches the dashboard, taps a tile and builds the screen it opens. */
    public static <T extends Activity> T openTile(int tile, Class<T> screen) {
        Intent next = tapTile(launch(), tile);
        // Fails on a wrong target class before building any screen from the intent.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
