/*
 * Drives the show catalogue screen under Robolectric against one served list of 59 shows: ids 1 to
 * 60 without id 7, with id 13 under a censored name. It checks which names the grid holds in five
 * cases: the first id range, the next range reached by scrolling past the end, a page picked in
 * the page dialog, a status or genre filter, and a retry after the network drops. Each test
 * reaches the catalogue the same way: launch, take the main activity, then take the activity that
 * one starts. Expected names come from expected(), which mirrors the served data, and settle()
 * runs after every test so loading started in one test cannot reach the next.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.adSlots;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.shows;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.AddShowActivity;
import com.flipboard.bottomsheet.BottomSheetLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.IntPredicate;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The catalogue by id range, its next range, the page dialog and the status/genre filter. */
@RunWith(RobolectricTestRunner.class)
public class BrowseCatalogueTest {
    /**
     * Indexed by id % 3 for ids up to 50: id 4 gives "Ended", id 6 gives "Running". Every id above
     * 50 is "Running" instead.
     */
    private static final String[] STATUS = {"Running", "Ended", "To Be Determined"};
    /**
     * Indexed by id % 4 for ids up to 50: id 5 gives "Comedy", id 8 gives "Drama". Every id above
     * 50 is "Drama" instead.
     */
    private static final String[] GENRE = {"Drama", "Comedy", "Action", "Anime"};
    private static final int MISSING = 7;   // a gap in the ids: GET /shows/7 answers 404
    private static final int CENSORED = 13; // a name the app's censor refuses

    @BeforeClass
    public static void serve() throws Exception {
        // Builds the JSON array by hand, one object per id with one season and one episode, where
        // season id = id * 10 and episode id = id * 100. For example, id 3 gets season 30 and
        // episode 300.
        StringBuilder shows = new StringBuilder();
        for (int id = 1; id <= 60; id++) {
            if (id == MISSING) continue;
            // Commas go only between objects, so the array stays valid JSON even though id 7 is
            // skipped.
            if (shows.length() > 0) shows.append(',');
            // Ids above 50 are all Running dramas, so the Ended and Comedy filters find nothing
            // past id 50.
            shows.append("{\"id\":").append(id).append(",\"name\":\"").append(id == CENSORED ? "Naked City" : "Show " + id)
                    .append("\",\"status\":\"").append(id > 50 ? "Running" : STATUS[id % 3])
                    .append("\",\"genres\":[\"").append(id > 50 ? "Drama" : GENRE[id % 4])
                    .append("\"],\"image\":\"posters/").append(id).append(".png\",\"seasons\":[{\"id\":").append(id * 10)
                    .append(",\"episodes\":[{\"id\":").append(id * 100).append(",\"name\":\"Pilot\",\"airdate\":\"2012-05-05\"}]}]}");
        }
        // Runs once before all tests of the class, so every test reads the same data.
        AppHost.serve("{\"people\": [], \"shows\": [" + shows + "]}");
    }

    @AfterClass
    public static void stop() {
        AppHost.stop();
    }

    /**
     * Waits until the presenter's loading loops have ended, so none runs on into the next step or
     * test: they run one after another on a single worker and pause 3 s every 50 ids (a filtered
     * page, 250 ids, takes more than AppHost.waitFor's 15 s).
     */
    @After
    public void settle() {
        AtomicBoolean idle = new AtomicBoolean();
        // Schedulers.single() is one worker that runs its tasks in turn, so this task sets the
        // flag only after every loading task queued before it has ended.
        Schedulers.single().scheduleDirect(() -> idle.set(true));
        try {
            AppHost.waitFor(idle::get);
        } catch (AssertionError e) {
            // A failed wait is retried once, which gives the loops twice waitFor's limit before
            // the test fails.
            AppHost.waitFor(idle::get);
        }
    }

    @Test
    public void theFirstRangeFillsTheGridWithEveryShowAndEmptyAdSlots() {
        AddShowActivity catalogue = openCatalogue();
        RecyclerView grid = catalogue.findViewById(R.id.recyclerview_addshow);
        // 48 shows of ids 1..50 (one id missing, one name censored) and ad slots at 21 and 42.
        AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 50);
        // The missing and censored ids are both absent from the expected names, so the grid drops
        // the censored show rather than showing it under its name.
        assertEquals(expected(1, 50, id -> true), shows(grid));
        assertEquals("placeholders, no show", Arrays.asList("", ""), adSlots(grid));
        assertEquals("P1", text(catalogue, R.id.circualrActionButton_pageno_addshowactivity));
        assertEquals("all", text(catalogue, R.id.filter_textview_addshowactivity));

        // Waits for the first cell's poster, so its views are bound before their texts are
        // compared with the adapter's first item.
        AppHost.waitFor(() -> grid.getChildCount() > 0
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.imageview_item)).getDrawable() != null);
        ShowPOJO first = ((RecyclerAdapter) grid.getAdapter()).getCurrentList().get(0);
        // The first cell's texts are the item's status, then its name.
        assertEquals(Arrays.asList(first.getStatus(), first.getName()), AppHost.texts(grid.getChildAt(0)));
    }

    @Test
    public void theEndOfTheListLoadsTheNextRangeWhichTheNextVisitResumes() {
        AddShowActivity catalogue = openCatalogue();
        RecyclerView grid = catalogue.findViewById(R.id.recyclerview_addshow);
        AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 50);
        // Scrolling past the end appends ids 51..60: ten more shows and no new ad slot take the
        // count from 50 to 60.
        swipeAtTheEnd(grid);
        AppHost.waitFor(() -> grid.getAdapter().getItemCount() == 60);
        assertEquals(expected(1, 60, id -> true), shows(grid));
        assertEquals("P2", text(catalogue, R.id.circualrActionButton_pageno_addshowactivity));

        // The first catalogue is paused, as leaving it would do, before a second one is opened.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(catalogue);
        AddShowActivity again = openCatalogue();
        RecyclerView grid2 = again.findViewById(R.id.recyclerview_addshow);
        // The second visit starts from the range the first one reached, so it loads only ids
        // 51..60: ten items, still labelled "P2".
        AppHost.waitFor(() -> grid2.getAdapter() != null && grid2.getAdapter().getItemCount() == 10);
        assertEquals(expected(51, 60, id -> true), shows(grid2));
        assertEquals("P2", text(again, R.id.circualrActionButton_pageno_addshowactivity));
    }

    @Test
    public void thePageDialogStepsBetweenPagesAndJumps() {
        AddShowActivity catalogue = openCatalogue();
        RecyclerView grid = catalogue.findViewById(R.id.recyclerview_addshow);
        AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 50);
        Dialog dialog = openPageDialog(catalogue);
        TextView number = dialog.findViewById(R.id.pageno_edittext_pagenofragment);
        // The counter starts at the current page, 1.
        assertEquals("1", number.getText().toString());
        // Minus on page 1 leaves the counter at 1; it does not go below 1.
        dialog.findViewById(R.id.minuscounter_button_pagenofragment).performClick();
        assertEquals("1", number.getText().toString());
        // Plus, plus, minus from 1 steps through 2 and 3, then back to 2.
        dialog.findViewById(R.id.pluscounter_button_pagenofragment).performClick();
        dialog.findViewById(R.id.pluscounter_button_pagenofragment).performClick();
        dialog.findViewById(R.id.minuscounter_button_pagenofragment).performClick();
        assertEquals("2", number.getText().toString());
        // Cancelling the dialog applies the page it shows. Page 2 is ids 51..60: ten shows and no
        // ad slot.
        dialog.cancel();
        AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);
        assertEquals(expected(51, 60, id -> true), shows(grid));
        assertEquals("P2", text(catalogue, R.id.circualrActionButton_pageno_addshowactivity));

        // Closing the dialog on the page it opened with reloads nothing.
        RecyclerView.Adapter<?> shown = grid.getAdapter();
        Dialog same = openPageDialog(catalogue);
        assertEquals("2", ((TextView) same.findViewById(R.id.pageno_edittext_pagenofragment)).getText().toString());
        same.cancel();
        AppHost.waitFor(() -> true);
        // The same adapter instance shows that the grid was not rebuilt.
        assertSame(shown, grid.getAdapter());
    }

    @Test
    public void theFilterKeepsOnlyShowsOfTheChosenStatusOrGenre() {
        AddShowActivity catalogue = openCatalogue();
        RecyclerView grid = catalogue.findViewById(R.id.recyclerview_addshow);
        AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 50);

        // A filtered page spans 250 ids: page 1 is 1..250. The user lets each page finish loading.
        settle();
        chooseFilter(catalogue, "Ended");
        // Ended is id % 3 == 1, which gives 1, 4, 10, 16 and so on up to 49, with 7 and 13 left
        // out: fifteen names.
        List<String> ended = expected(1, 50, id -> id % 3 == 1);
        // The item count equals the number of names, so a filtered grid holds no ad slots.
        AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == ended.size());
        assertEquals(ended, shows(grid));
        assertEquals("Ended", text(catalogue, R.id.filter_textview_addshowactivity));
        // Still "P1": filtered page 1 covers ids 1..250, so all 60 ids fall inside it.
        assertEquals("P1", text(catalogue, R.id.circualrActionButton_pageno_addshowactivity));

        // A genre resets the status: every comedy, whatever its status.
        settle();
        chooseFilter(catalogue, "Comedy");
        // Comedy is id % 4 == 1, which gives 1, 5, 9 and so on up to 49, with 13 left out as
        // censored.
        List<String> comedies = expected(1, 50, id -> id % 4 == 1);
        AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == comedies.size());
        assertEquals(comedies, shows(grid));
    }

    @Test
    public void offlineTheRetryLoadsTheRangeThatFailed() {
        AddShowActivity catalogue = openCatalogue();
        RecyclerView grid = catalogue.findViewById(R.id.recyclerview_addshow);
        AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 50);
        ConnectivityManager connectivity = (ConnectivityManager) catalogue.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored; setting it to null makes the shadowed
        // manager report no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Loading the next range offline fails and shows the message with a "try again" view.
        swipeAtTheEnd(grid);
        AppHost.waitFor(() -> find(catalogue.getWindow().getDecorView(), "try again") != null);
        assertTrue(AppHost.texts(catalogue.getWindow().getDecorView()).contains("No Internet Connection !"));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The retry loads ids 51..60, the range that failed, so the grid grows to 60 rather than
        // reloading the first range.
        find(catalogue.getWindow().getDecorView(), "try again").performClick();
        AppHost.waitFor(() -> grid.getAdapter().getItemCount() == 60);
        assertEquals(expected(1, 60, id -> true), shows(grid));
    }

    private static AddShowActivity openCatalogue() {
        // next(launch()) gives the main activity, which starts the catalogue; once that start is
        // recorded, next(main) returns it.
        Activity main = AppHost.next(AppHost.launch());
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return (AddShowActivity) AppHost.next(main);
    }

    /** The user, at the bottom of the grid, swipes on. */
    private static void swipeAtTheEnd(RecyclerView grid) {
        // Jumps to the last item and waits until the grid can scroll no further down. It then
        // scrolls 200 more pixels, so a scroll happens at the very end of the list.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        AppHost.waitFor(() -> !grid.canScrollVertically(1));
        grid.smoothScrollBy(0, 200);
    }

    private static Dialog openPageDialog(AddShowActivity catalogue) {
        // The current latest dialog is kept, so the wait below accepts only a dialog shown after
        // the click.
        Dialog before = ShadowDialog.getLatestDialog();
        catalogue.findViewById(R.id.circualrActionButton_pageno_addshowactivity).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void chooseFilter(AddShowActivity catalogue, String title) {
        catalogue.findViewById(R.id.filter_fab_addshowactivity).performClick();
        BottomSheetLayout sheet = catalogue.findViewById(R.id.bottomsheet);
        assertTrue(sheet.isSheetShowing());
        // The row is searched for in the sheet's last child, where the sheet holds the content it
        // shows.
        View row = find(sheet.getChildAt(sheet.getChildCount() - 1), title);
        assertNotNull(title, row);
        row.performClick();
        // Picking a row closes the sheet right away, with no wait needed.
        assertFalse(sheet.isSheetShowing());
    }

    /** The shown view whose text is text, or null. */
    private static View find(View view, String text) {
        // A view that isn't VISIBLE hides its whole subtree, so rows that are GONE or INVISIBLE
        // never match.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            // Searches depth-first in child order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The names the data gives ids from..to that pass the test, sorted. */
    private static List<String> expected(int from, int to, IntPredicate filter) {
        List<String> names = new ArrayList<>();
        for (int id = from; id <= to; id++) {
            // Both bounds are inclusive, and the missing and censored ids are always left out,
            // whatever the filter says.
            if (id != MISSING && id != CENSORED && filter.test(id)) names.add("Show " + id);
        }
        // Sorts in string order, so "Show 10" comes before "Show 2".
        Collections.sort(names);
        return names;
    }
}
