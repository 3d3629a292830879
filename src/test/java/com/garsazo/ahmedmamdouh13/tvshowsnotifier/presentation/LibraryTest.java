/*
 * Robolectric tests for the library tab of MainActivity, driven through the app's own screens.
 * Each test first writes shows into the app's Room database with store or storeShows, using the
 * app's mapper and TvTimeDatabaseHelper off the main thread. It then launches the app through
 * AppHost and selects the second tab (openLibrary), which waits until ShowsFragment's list has
 * items. Results are checked as the flat list of every text in the fragment's view: section
 * headers followed by their shows, then the current sorting's label. sortBy changes the grouping
 * through the dialog tagged "sort", and serve/stop bracket the whole class.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.offMainThread;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Country;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Image;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Network;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.AddShowActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.MainActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ProfileActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ShowActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.ShowsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The "Library" tab lists the stored shows grouped by the kept sorting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a screen tall enough to show every section
public class LibraryTest {
    /**
     * Network JSON spliced into the one show handed to AppHost.serve.
     */
    private static final String EASTLINE = "{\"id\": 1, \"name\": \"Eastline TV\", \"country\": {\"name\": \"United States\", \"code\": \"US\", \"timezone\": \"America/New_York\"}}";

    /**
     * Runs once before every test in the class; the JSON holds show 14, the same id storeShows
     * gives Amber Fields, which the tap test opens.
     */
    @BeforeClass
    public static void serve() throws Exception {
        AppHost.serve("{\"people\": [], \"shows\": [{\"id\": 14, \"name\": \"Amber Fields\", \"status\": \"Running\", \"genres\": [\"Comedy\"],"
                + " \"image\": \"posters/14.png\", \"network\": " + EASTLINE + ","
                + " \"seasons\": [{\"id\": 141, \"episodes\": [{\"id\": 1411, \"name\": \"Pilot\", \"airdate\": \"2024-01-02\"}]}], \"cast\": []}]}");
    }

    /**
     * Runs once after all tests, pairing with serve.
     */
    @AfterClass
    public static void stop() {
        AppHost.stop();
    }

    @Test
    public void groupsTheStoredShowsByTheChosenSortingAndKeepsIt() throws Exception {
        // Expected order: sections by first letter, with Amber→A, Cold→C, Harbor and hollow→H. The
        // lowercase "hollow Creek" joins the uppercase H group after "Harbor Lights". The trailing
        // "Name" changes with each sorting, to Genre, Status and Network below.
        storeShows();
        Activity main = AppHost.next(AppHost.launch());
        ShowsFragment library = openLibrary(main);
        assertEquals(Arrays.asList("A", "Amber Fields", "C", "Cold Orbit", "H", "Harbor Lights", "hollow Creek", "Name"), texts(library));

        // Harbor Lights has two genres, so it appears under both Crime and Drama.
        sortBy(main, R.id.genre_sortfragment);
        assertEquals(Arrays.asList("Comedy", "Amber Fields", "Crime", "Harbor Lights", "Drama", "Harbor Lights", "hollow Creek",
                "Science-Fiction", "Cold Orbit", "Genre"), texts(library));
        sortBy(main, R.id.status_sortfragment);
        // hollow Creek's status "To Be Determined" forms its own section.
        assertEquals(Arrays.asList("Ended", "Cold Orbit", "Running", "Amber Fields", "Harbor Lights", "To Be Determined", "hollow Creek",
                "Status"), texts(library));
        sortBy(main, R.id.network_sortfragment);
        // hollow Creek was stored without a network, so it falls under "Not Available".
        List<String> byNetwork = Arrays.asList("Eastline TV", "Amber Fields", "Harbor Lights", "Northwave", "Cold Orbit",
                "Not Available", "hollow Creek", "Network");
        assertEquals(byNetwork, texts(library));

        // The choice is kept: the next start groups by network.
        assertEquals(byNetwork, texts(openLibrary(AppHost.next(AppHost.launch()))));
    }

    @Test
    public void aTapOpensTheShowAndUnsubscribingThereDropsItFromTheLibrary() throws Exception {
        storeShows();
        ActivityController<MainActivity> controller = mainActivity();
        MainActivity main = controller.get();
        ShowsFragment library = library(main);
        // The outer list holds one row per section, and each row nests its own list. Amber Fields
        // is the first item of the first section, A.
        RecyclerView list = library.getView().findViewById(R.id.recyclerview_showsfragment);
        RecyclerView firstSection = list.getChildAt(0).findViewById(R.id.recyclerview_sectioneditem);
        firstSection.getChildAt(0).findViewById(R.id.cardview_item_container).performClick();

        // The pause before reading the started activity and the stop after it follow the lifecycle
        // MainActivity goes through when ShowActivity opens over it.
        controller.pause();
        Activity show = AppHost.next(main);
        controller.stop();
        assertTrue(show instanceof ShowActivity);
        // The card passes the show's id in the "id" extra; -1 would mean it was missing.
        assertEquals(14, show.getIntent().getIntExtra("id", -1));
        assertTrue(AppHost.texts(show.getWindow().getDecorView()).contains("Amber Fields"));
        // The subscribe button becomes clickable only after the show screen has loaded. Since the
        // show is stored, the click unsubscribes it, and the second wait lasts until that
        // completes.
        AppHost.waitFor(() -> show.findViewById(R.id.subscribe_button_showactivity).isEnabled());
        show.findViewById(R.id.subscribe_button_showactivity).performClick();
        AppHost.waitFor(() -> show.findViewById(R.id.subscribe_button_showactivity).isEnabled());

        // Back to the library: the stored shows' stream has dropped the show.
        show.finish();
        controller.restart().resume();
        AppHost.waitFor(() -> !texts(library).contains("Amber Fields"));
        assertEquals(Arrays.asList("C", "Cold Orbit", "H", "Harbor Lights", "hollow Creek", "Name"), texts(library));
    }

    @Test
    public void withNoShowTheEmptyViewShowsAndTheButtonsOpenTheCatalogueAndTheProfile() {
        // No show is stored here, so the library shows its empty view instead of the list;
        // openLibrary, which waits for list items, can't be used.
        Activity main = AppHost.next(AppHost.launch());
        ((TabLayout) main.findViewById(R.id.tablayout_mainactivity)).getTabAt(1).select();
        View library = library(main).getView();
        AppHost.waitFor(() -> library.findViewById(R.id.emptyshows_container_linearlayout).getVisibility() == View.VISIBLE);
        // Only the empty message and the sorting label remain.
        assertEquals(Arrays.asList("No shows", "Name"), AppHost.texts(library));

        // The first run starts an activity on its own. The test waits for it and clears it, so the
        // next started activity it reads comes from the button.
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null); // the first run's prompt to subscribe
        shadowOf(main).clearNextStartedActivities();
        // floatingActionButton opens AddShowActivity, and fab_sort_showsfragment opens
        // ProfileActivity.
        library.findViewById(R.id.floatingActionButton).performClick();
        assertEquals(AddShowActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        library.findViewById(R.id.fab_sort_showsfragment).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShowWithNoGenreStaysInTheLibraryGroupedByGenre() throws Exception {
        // Quiet Hours has no genres (an empty list), and the library puts it under "Not
        // Available", ahead of "Travel".
        store(show(21, "Quiet Hours", "Running", "Northwave"), show(22, "Open Road", "Ended", "Northwave", "Travel"));
        Activity main = AppHost.next(AppHost.launch());
        ShowsFragment library = openLibrary(main);
        sortBy(main, R.id.genre_sortfragment);
        assertEquals(Arrays.asList("Not Available", "Quiet Hours", "Travel", "Open Road", "Genre"), texts(library));
    }

    @Test
    public void aRecreatedLibraryKeepsItsSectionsInOrder() throws Exception {
        storeShows();
        ActivityController<MainActivity> controller = mainActivity();
        // Sorting by network first makes the saved order differ from the default by-name grouping,
        // so the check shows the sorting survived.
        sortBy(controller.get(), R.id.network_sortfragment);
        List<String> byNetwork = texts(library(controller.get()));

        // The recreated fragment shows the sections it saved, before the stored shows' stream answers.
        controller.recreate();
        // No wait here: the texts must match at once, from the state the fragment saved, not from
        // a later database read.
        assertEquals(byNetwork, texts(library(controller.get())));
    }

    /** A library whose view is gone no longer follows the stored shows; the next one does. */
    @Test
    public void aDestroyedLibraryNoLongerFollowsTheStoredShows() throws Exception {
        storeShows();
        ActivityController<MainActivity> first = mainActivity();
        // Keeps the first activity's adapter to inspect after its fragment is destroyed.
        RecyclerView.Adapter<?> sections = ((RecyclerView) library(first.get()).getView().findViewById(R.id.recyclerview_showsfragment)).getAdapter();
        int count = sections.getItemCount();
        first.pause().stop().destroy();

        // A new show is written after the first activity is destroyed.
        store(show(15, "Brass Tide", "Running", "Northwave", "Drama"));
        ShowsFragment next = openLibrary(AppHost.next(AppHost.launch()));
        // Once a fresh library shows the new show, the database change has been emitted; the old
        // adapter must still have its earlier item count.
        AppHost.waitFor(() -> texts(next).contains("Brass Tide"));
        assertEquals(count, sections.getItemCount());
    }

    /** MainActivity as the launcher starts it, with its lifecycle in the test's hands. */
    private static ActivityController<MainActivity> mainActivity() {
        Intent intent = shadowOf(AppHost.launch()).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        openLibrary(controller.get());
        return controller;
    }

    /**
     * Tab index 1 is the library. The wait ends only when the list is visible and its adapter
     * holds at least one section, so this is for tests with stored shows.
     */
    private static ShowsFragment openLibrary(Activity main) {
        ((TabLayout) main.findViewById(R.id.tablayout_mainactivity)).getTabAt(1).select();
        ShowsFragment library = library(main);
        AppHost.waitFor(() -> {
            RecyclerView list = library.getView().findViewById(R.id.recyclerview_showsfragment);
            return list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return library;
    }

    /**
     * Returns the first ShowsFragment the activity's fragment manager holds, and fails the test if
     * there is none.
     */
    private static ShowsFragment library(Activity main) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShowsFragment) return (ShowsFragment) fragment;
        }
        throw new AssertionError("no ShowsFragment");
    }

    /** Picks a sorting in the dialog the sort card opens, and waits for the regrouped list. */
    private static void sortBy(Activity main, int choice) {
        View library = library(main).getView();
        // The sort card opens a dialog fragment tagged "sort". Clicking a choice is only possible
        // once that fragment exists and its view is created, hence the wait.
        library.findViewById(R.id.sort_cardview_showsfragmentt).performClick();
        AppHost.waitFor(() -> {
            Fragment dialog = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("sort");
            return dialog != null && dialog.getView() != null;
        });
        ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("sort").getView().findViewById(choice).performClick();
        // The wait ends once the list is visible again after the choice.
        AppHost.waitFor(() -> library.findViewById(R.id.recyclerview_showsfragment).getVisibility() == View.VISIBLE);
    }

    /**
     * Every text in the fragment's view, in the order AppHost.texts collects them.
     */
    private static List<String> texts(ShowsFragment library) {
        return AppHost.texts(library.getView());
    }

    /**
     * Four shows cover the grouping cases: two genres (Harbor Lights), a lowercase initial and no
     * network (hollow Creek), and two shows sharing a network and status.
     */
    private static void storeShows() throws Exception {
        store(show(11, "Harbor Lights", "Running", "Eastline TV", "Drama", "Crime"),
                show(12, "Cold Orbit", "Ended", "Northwave", "Science-Fiction"),
                show(13, "hollow Creek", "To Be Determined", null, "Drama"),
                show(14, "Amber Fields", "Running", "Eastline TV", "Comedy"));
    }

    /**
     * With no genres given, the show gets an empty genre list. A null network leaves the show
     * without a Network object. The image path is built from the tvmaze.url system property plus
     * /posters/<id>.png.
     */
    private static ShowPOJO show(int id, String name, String status, String network, String... genres) {
        ShowPOJO show = new ShowPOJO();
        show.setId(id);
        show.setName(name);
        show.setStatus(status);
        show.setGenres(Arrays.asList(genres));
        show.setImage(new Image(null, System.getProperty("tvmaze.url") + "/posters/" + id + ".png"));
        if (network != null) {
            show.setNetwork(new Network());
            show.getNetwork().setName(network);
            show.getNetwork().setCountry(new Country());
            show.getNetwork().getCountry().setTimezone("America/New_York");
        }
        return show;
    }

    /** Stores the shows as the app does, through its mapper and the database of its Dagger component, off the main thread. */
    private static void store(ShowPOJO... shows) throws Exception {
        TvRoomDatabase db = ((TvApplication) RuntimeEnvironment.getApplication()).getComponents().exposeRoom();
        TvTimeDatabaseHelper helper = new TvTimeDatabaseHelper(db.showsDao(), db.seasonsDao(), db.episodesDao(), db.castsDao());
        // Room rejects queries on the main thread unless configured to allow them, so the saves
        // run through offMainThread.
        offMainThread(() -> {
            for (ShowPOJO show : shows) helper.saveShow(new ShowsMapper().mapShowsPOJOToDatabase(show));
        });
    }
}
