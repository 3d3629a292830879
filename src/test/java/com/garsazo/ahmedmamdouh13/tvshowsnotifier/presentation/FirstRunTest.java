/*
 * Launches the app against an empty served catalogue and checks that the main activity has the
 * Display and Library tabs. It then checks that the main activity starts the catalogue, which
 * shows its prompt to subscribe.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.AddShowActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The launcher reaches MainActivity, which sends a user with no shows to the catalogue. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    @BeforeClass
    public static void serve() throws Exception {
        AppHost.serve("{\"people\": [], \"shows\": []}");
    }

    @AfterClass
    public static void stop() {
        AppHost.stop();
    }

    @Test
    public void withNoShowStoredMainActivityOpensTheCatalogueWithItsPrompt() {
        Activity main = AppHost.next(AppHost.launch());
        assertTrue(main instanceof MainActivity);
        TabLayout tabs = main.findViewById(R.id.tablayout_mainactivity);
        assertEquals("Display", tabs.getTabAt(0).getText());
        assertEquals("Library", tabs.getTabAt(1).getText());

        // Waits until the main activity has started another activity, which next(main) then
        // returns.
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity catalogue = AppHost.next(main);
        assertTrue(catalogue instanceof AddShowActivity);
        // The prompt is waited for rather than asserted at once, since it may appear only after
        // loading.
        AppHost.waitFor(() -> AppHost.texts(catalogue.getWindow().getDecorView()).contains("Subscribe to shows you like."));
    }
}
