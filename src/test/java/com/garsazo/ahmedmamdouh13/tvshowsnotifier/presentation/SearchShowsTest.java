/*
 * Runs the catalogue's search against 48 served shows. serve builds them so some are shown and
 * some are left out: show 46 has no poster, 47 has a censored name, 48 does not match "show". The
 * one test records the browsing grid, opens the search action mode, types "show", compares the
 * matches and the ad slots, then closes the mode and expects the original grid back.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.adSlots;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.shows;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.AddShowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The toolbar's search opens the action mode; typing searches by name; leaving restores the range. */
@RunWith(RobolectricTestRunner.class)
public class SearchShowsTest {
    @BeforeClass
    public static void serve() throws Exception {
        StringBuilder shows = new StringBuilder();
        // Ids 1 to 48, each with the Drama genre.
        for (int id = 1; id <= 48; id++) {
            // 46 has no poster (search leaves it out), 47's name is censored, 48 does not match.
            String name = id == 47 ? "Naked Show" : id == 48 ? "Other Thing" : "Show " + id;
            // A comma goes before every show after the first. Only show 46 gets no image key.
            shows.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"name\":\"").append(name)
                    .append("\",\"genres\":[\"Drama\"]").append(id == 46 ? "" : ",\"image\":\"posters/" + id + ".png\"").append('}');
        }
        // Served once for the class.
        AppHost.serve("{\"people\": [], \"shows\": [" + shows + "]}");
    }

    @AfterClass
    public static void stop() {
        AppHost.stop();
    }

    @Test
    public void typingShowsTheMatchesAndLeavingRestoresTheRange() {
        Activity main = AppHost.next(AppHost.launch());
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // With no stored shows, the main screen opens the catalogue next.
        AddShowActivity catalogue = (AddShowActivity) AppHost.next(main);
        RecyclerView grid = catalogue.findViewById(R.id.recyclerview_addshow);
        // The range 1..50: 47 shows (the censored one left out) and ad slots at 21 and 42.
        AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 49);
        // The range's titles, kept to compare after the search is closed.
        List<String> range = shows(grid);

        // The toolbar's search item opens the action mode with a text field.
        catalogue.findViewById(R.id.toolbar_addshow).findViewById(R.id.search_item).performClick();
        // The field is looked up in the whole window, since the action mode does not live inside
        // the activity's content.
        AppHost.waitFor(() -> editText(catalogue.getWindow().getDecorView()) != null);
        // The page-number button is hidden during a search.
        assertEquals(View.GONE, catalogue.findViewById(R.id.circualrActionButton_pageno_addshowactivity).getVisibility());
        editText(catalogue.getWindow().getDecorView()).setText("show");
        // 45 matches with a poster, placed around ad slots at 21 and 42.
        AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 47);
        List<String> matches = new ArrayList<>();
        for (int id = 1; id <= 45; id++) matches.add("Show " + id);
        // Sorted as strings, so "Show 10" comes before "Show 2".
        Collections.sort(matches);
        assertEquals(matches, shows(grid));
        // The two ad slots hold placeholders rather than shows.
        assertEquals("placeholders, no show", Arrays.asList("", ""), adSlots(grid));

        // The action mode's close button ends the search.
        catalogue.getWindow().getDecorView().findViewById(androidx.appcompat.R.id.action_mode_close_button).performClick();
        AppHost.waitFor(() -> grid.getAdapter().getItemCount() == 49);
        // The same titles as before the search, and the page button is visible again.
        assertEquals(range, shows(grid));
        assertEquals(View.VISIBLE, catalogue.findViewById(R.id.circualrActionButton_pageno_addshowactivity).getVisibility());
    }

    /**
     * Depth-first search for the first EditText on screen, which is the action mode's search
     * field.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
