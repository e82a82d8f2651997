package com.branenex.latestvideostatus;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;

import com.branenex.kissvideostatus.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.branenex.kissvideostatus", MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherShowsTheDashboardTiles() {
        MainActivity activity = launch();
        int[] tiles = {R.id.lystart, R.id.all_status, R.id.dpstatus, R.id.lymywork,
                R.id.lymoreappsmain, R.id.img_gallery, R.id.movieAct};
        for (int id : tiles) {
            assertTrue(activity.findViewById(id) instanceof FrameLayout);
            assertTrue(activity.findViewById(id).isShown());
        }
    }
}
