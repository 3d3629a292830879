/*
 * Drives the app under Robolectric from the launcher through the catalogue to a show screen, and
 * from there to the trailer and cast screens, against the fixed catalogue in DATA that AppHost
 * serves for the whole class. Screens are opened by tapping rendered cards, and background loads
 * are awaited with AppHost.waitFor, because views fill asynchronously. Subscribing is checked
 * through the work that uniqueWork finds under the show id, whose constraints the test driver
 * meets by hand, then through Room reads and the cloud backup. The catalogue field is set by
 * openCatalogue, so it must run before any tap on the catalogue.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.cloud;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.offMainThread;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.text;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.uniqueWork;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.CastActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ShowActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.VideoActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The show screen reached from the catalogue, subscribing, the trailer and cast screens. */
@RunWith(RobolectricTestRunner.class)
public class ShowScreenTest {
    // A season with no episodes has no premiere date, a person credited twice in one show and a
    // credit in a show without a poster: mistakes the screens themselves leave out.
    private static final String DATA = "{\"people\": ["
            + "{\"id\": 1, \"name\": \"Ada Stone\", \"image\": \"people/1.png\"},"
            + "{\"id\": 2, \"name\": \"Milo Brandt\"}],"
            + "\"shows\": ["
            + "{\"id\": 1, \"name\": \"Harbor Lights\", \"genres\": [\"Drama\", \"Crime\", \"Mystery\", \"Anime\"], \"status\": \"Running\","
            + " \"rating\": 8.15, \"image\": \"posters/1.png\", \"summary\": \"<p>A detective <b>returns</b>.</p>\","
            + " \"schedule\": {\"time\": \"21:00\", \"days\": [\"Tuesday\"]},"
            + " \"network\": {\"id\": 1, \"name\": \"Eastline TV\", \"country\": {\"name\": \"United States\", \"code\": \"US\", \"timezone\": \"America/New_York\"}},"
            + " \"seasons\": [{\"id\": 11, \"episodes\": [{\"id\": 1101, \"name\": \"Low Tide\", \"airdate\": \"2025-09-02\"},"
            + "                                       {\"id\": 1102, \"name\": \"Fog Bell\", \"airdate\": \"2025-09-09\"}]},"
            + "   {\"id\": 12, \"episodes\": [{\"id\": 1201, \"name\": \"Return Voyage\", \"airdate\": \"2026-12-01\"}]},"
            + "   {\"id\": 13, \"episodes\": []}],"
            + " \"cast\": [{\"person\": 1, \"character\": \"Mara Quinn\"}, {\"person\": 2, \"character\": \"Tom Reyes\"}]},"
            + "{\"id\": 2, \"name\": \"The Quiet Orchard\", \"genres\": [\"Comedy\"], \"status\": \"Ended\", \"rating\": 7.4, \"image\": \"posters/2.png\","
            + " \"webChannel\": {\"id\": 4, \"name\": \"StreamBox\", \"country\": null},"
            + " \"seasons\": [{\"id\": 21, \"episodes\": [{\"id\": 2101, \"name\": \"Blossom\", \"airdate\": \"2019-04-07\"},"
            + "                                       {\"id\": 2102, \"name\": \"Frost Warning\", \"airdate\": \"2020-04-14\"}]}],"
            + " \"cast\": [{\"person\": 1, \"character\": \"Nell\"}, {\"person\": 1, \"character\": \"Nell's twin\"}]},"
            + "{\"id\": 3, \"name\": \"Neon Tide\", \"genres\": [\"Anime\"], \"status\": \"Running\", \"rating\": 8.6,"
            + " \"seasons\": [{\"id\": 31, \"episodes\": [{\"id\": 3101, \"name\": \"First Light\", \"airdate\": \"2025-04-03\"}]}],"
            + " \"cast\": [{\"person\": 1, \"character\": \"Kaito\"}]}]}";

    /**
     * The application context. It is read again by signIn, by the WorkManager lookups and by the
     * connectivity shadows.
     */
    private Context app;
    /**
     * Room database from the app's own module, opened fresh before each test and closed after it.
     * inDatabase builds its helper from this database's four DAOs.
     */
    private TvRoomDatabase db;
    /**
     * The catalogue screen opened last by openCatalogue. Tests tap on it again after visiting
     * other screens, for example to reopen a show once the network is off.
     */
    private Activity catalogue;

    /**
     * Starts serving DATA once for the class. Tests that stop the server call serve again in a
     * finally block, so the tests after them still get answers.
     */
    @BeforeClass
    public static void serve() throws Exception {
        AppHost.serve(DATA);
    }

    @AfterClass
    public static void stop() {
        // Shuts the server down after the last test of the class.
        AppHost.stop();
    }

    @Before
    public void startProcess() throws Exception {
        // Taken afresh for each test, because WorkManager, Room and the shared preferences are all
        // bound to this context.
        app = RuntimeEnvironment.getApplication();
        // The system runs the app's background work; the test says when its network constraint is met.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        // The same Room provider the app injects, so rows the app writes are visible through
        // inDatabase.
        db = new ApplicationModule(app).providesRoom$app_release(app);
    }

    @After
    public void closeDatabases() {
        // Closes both Room and the test WorkManager's database, so the next test starts with no
        // stored shows and no unique work.
        db.close();
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    @Test
    public void aShowTappedInTheCatalogueShowsItsDetailsSeasonsAndCast() {
        // Also leaves catalogue set, and waits until loaded reports the seasons, cast, status and
        // enabled button.
        Activity show = openFromCatalogue("Harbor Lights");

        assertEquals("Harbor Lights", ((Toolbar) show.findViewById(R.id.toolbar_showactivity)).getTitle());
        // The served rating is 8.15 and the screen is expected to show it with one decimal, as
        // 8.1.
        assertEquals("8.1", text(show, R.id.rating_showactivity));
        // Four genres are served, but only three genre views exist, so the fourth, Anime, must not
        // appear here.
        assertEquals(Arrays.asList("Drama", "Crime", "Mystery"), Arrays.asList(text(show, R.id.textview_activityshow_genre1),
                text(show, R.id.textview_activityshow_genre2), text(show, R.id.textview_activityshow_genre3)));
        // The served summary is HTML, "<p>A detective <b>returns</b>.</p>", and is shown with its
        // tags stripped.
        assertEquals("A detective returns.", text(show, R.id.summary_show_activityshow));
        assertEquals("Running", text(show, R.id.status_showactivity));
        assertEquals("Eastline TV", text(show, R.id.channel_textview_showactivity));
        // Harbor Lights is Running and its first episode airs on 2025-09-02, so only the start
        // year is shown. An ended show gets a range instead, as the cast test checks for The Quiet
        // Orchard.
        assertEquals("2025", text(show, R.id.releasedate_showactivity));
        // The season without episodes has no premiere date and is left out.
        assertEquals(2, ((RecyclerView) show.findViewById(R.id.recyclerview_showactivity)).getAdapter().getItemCount());
        // AppHost.texts collects the texts under the cast list, so both actor names and both
        // character names must be rendered.
        assertTrue(AppHost.texts(show.findViewById(R.id.recyclerviewcast_showactivity))
                .containsAll(Arrays.asList("Ada Stone", "Mara Quinn", "Milo Brandt", "Tom Reyes")));
        // The poster's colours tint the screen.
        ColorStateList tint = show.findViewById(R.id.subscribe_button_showactivity).getBackgroundTintList();
        // The status bar colour and the button's default tint are compared with each other rather
        // than with a fixed value, because both come from the poster.
        assertEquals(show.getWindow().getStatusBarColor(), tint.getDefaultColor());
    }

    @Test
    public void subscribingStoresAndBacksUpTheShowAndPressingAgainDeletesIt() throws Exception {
        // The uid must be stored before the click, because the cloud backup checked below is keyed
        // by this uid.
        signIn("subscriber");
        Activity show = openFromCatalogue("Harbor Lights");
        View button = show.findViewById(R.id.subscribe_button_showactivity);

        button.performClick();
        // The click only enqueues the work. runSubscribeWork meets its network constraint and
        // waits until it finishes.
        WorkInfo work = runSubscribeWork("1");
        assertEquals(WorkInfo.State.SUCCEEDED, work.getState());
        // The input is what the screen handed to the worker: the show id, the three visible
        // genres, a file URI of the saved poster and the primary colour.
        Data input = inputOf(work);
        assertEquals("1", input.getString("id"));
        assertEquals(Arrays.asList("Drama", "Crime", "Mystery"), Arrays.asList(input.getString("genre1"), input.getString("genre2"), input.getString("genre3")));
        File poster = new File(input.getString("path").replace("file://", ""));
        assertTrue(poster.exists());
        List<ShowsEntity> stored = inDatabase(h -> h.getShowById(1));
        assertEquals("Harbor Lights", stored.get(0).getName());
        // The colour stored in Room must equal the one passed in the work input, with 0 as the
        // fallback if the key is absent.
        assertEquals(Integer.valueOf(input.getInt("prColor", 0)), stored.get(0).getPrColor());
        // All three seasons are stored, including season 13 with no episodes that the screen
        // leaves out. There are three episodes in total: two in season 11 and one in season 12.
        assertEquals(3, (int) inDatabase(h -> h.getSeasons(1).size()));
        assertEquals(3, (int) inDatabase(h -> h.getEpisodesByShowId(1).size()));
        assertEquals(2, (int) inDatabase(h -> h.getCasts(1).size()));
        // The backup for this uid lists the subscribed show id as a string.
        assertEquals(Collections.singletonList("1"), cloud("subscriber"));

        // Waits until the button is enabled again after the subscribe work, before pressing it a
        // second time.
        AppHost.waitFor(button::isEnabled);
        button.performClick();
        // Removing the poster file is the signal that unsubscribing ran; the Room and backup
        // checks below rely on it.
        AppHost.waitFor(() -> !poster.exists());
        assertTrue(inDatabase(h -> h.getShowById(1)).isEmpty());
        assertTrue(inDatabase(h -> h.getSeasons(1)).isEmpty());
        assertTrue(inDatabase(h -> h.getCasts(1)).isEmpty());
        Object backup = cloud("subscriber");
        // After unsubscribing, the backup for this uid may be missing or may be an empty list, and
        // both are accepted.
        assertTrue(backup == null || ((List<?>) backup).isEmpty());
    }

    /** A show without a poster, network or web channel has its own card in the catalogue, and a tap opens it. */
    @Test
    public void aShowWithoutAPosterOpensFromItsOwnCard() {
        // Neon Tide has no image, so this also shows that the catalogue lists a show without a
        // poster.
        RecyclerView grid = openCatalogue();
        Activity show = tap(catalogue, grid, "Neon Tide");
        // The intent carries the show id, 3, which the screen loads by.
        assertEquals(3, show.getIntent().getIntExtra("id", -1));
        // With neither network nor web channel served, the intro label falls to the web channel
        // text.
        AppHost.waitFor(() -> text(show, R.id.channel_intro_showactivity).equals("Web Channel: "));
    }

    /** Without a connection, a show from Room is unsubscribed and subscribed again. */
    @Test
    public void withoutConnectionAStoredShowIsUnsubscribedAndSubscribedAgain() throws Exception {
        // Subscribes first, so Room holds show 1 before the network goes away. No uid is signed in
        // for this test.
        openFromCatalogue("Harbor Lights").findViewById(R.id.subscribe_button_showactivity).performClick();
        assertEquals(WorkInfo.State.SUCCEEDED, runSubscribeWork("1").getState());
        // With no active network info, the app treats itself as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // Taps through the catalogue left open by openFromCatalogue, so this screen reads show 1
        // from Room.
        Activity stored = tap(catalogue, catalogue.findViewById(R.id.recyclerview_addshow), "Harbor Lights");
        AppHost.waitFor(() -> loaded(stored));
        View button = stored.findViewById(R.id.subscribe_button_showactivity);
        button.performClick();
        // Unsubscribing works offline. The button must be enabled again and the row gone before
        // the second press.
        AppHost.waitFor(() -> button.isEnabled() && inDatabase(h -> h.getShowById(1)).isEmpty());
        button.performClick();
        WorkManager workManager = WorkManager.getInstance(app);
        // Subscribing again while offline only enqueues the work. The test driver never meets its
        // constraint here, so it stays ENQUEUED.
        AppHost.waitFor(() -> uniqueWork(workManager, "1").get(0).getState() == WorkInfo.State.ENQUEUED);
    }

    /** Without a connection, a subscribed show comes from Room; any other offers to try again. */
    @Test
    public void withoutConnectionASubscribedShowComesFromRoomAndAnotherOffersToTryAgain() throws Exception {
        signIn("offline-user");
        Activity subscribed = openFromCatalogue("Harbor Lights");
        subscribed.findViewById(R.id.subscribe_button_showactivity).performClick();
        assertEquals(WorkInfo.State.SUCCEEDED, runSubscribeWork("1").getState());
        RecyclerView grid = catalogue.findViewById(R.id.recyclerview_addshow);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored later for the try-again step.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity stored = tap(catalogue, grid, "Harbor Lights");
        AppHost.waitFor(() -> loaded(stored));
        assertEquals("Running", text(stored, R.id.status_showactivity));
        assertEquals("Eastline TV", text(stored, R.id.channel_textview_showactivity));
        assertEquals("2025", text(stored, R.id.releasedate_showactivity));
        // At least two seasons are expected from Room rather than exactly two.
        assertTrue(((RecyclerView) stored.findViewById(R.id.recyclerview_showactivity)).getAdapter().getItemCount() >= 2);
        assertTrue(AppHost.texts(stored.findViewById(R.id.recyclerviewcast_showactivity)).containsAll(Arrays.asList("Ada Stone", "Milo Brandt")));

        Activity other = tap(catalogue, grid, "The Quiet Orchard");
        // The Quiet Orchard was never stored, so offline it cannot load and the error message
        // appears somewhere in the window.
        AppHost.waitFor(() -> AppHost.texts(other.getWindow().getDecorView()).contains("Check Internet Connection"));
        // The status stays empty because no show data reached this screen.
        assertEquals("", text(other, R.id.status_showactivity));
        // The network is restored before pressing the action, so the retry can succeed.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        TextView tryAgain = other.findViewById(com.google.android.material.R.id.snackbar_action);
        // Lowercased, so the check does not depend on how the button's text is capitalised.
        assertEquals("try again", tryAgain.getText().toString().toLowerCase());
        tryAgain.performClick();
        AppHost.waitFor(() -> "Ended".equals(text(other, R.id.status_showactivity)));
        // The Quiet Orchard has a web channel and no network, so its channel name comes from the
        // web channel.
        assertEquals("StreamBox", text(other, R.id.channel_textview_showactivity));
    }

    /** Each show screen keeps its own button state, also after another show's screen was opened. */
    @Test
    public void backFromAnotherShowsScreenTheButtonStillUnsubscribes() throws Exception {
        signIn("back-user");
        Activity show = openFromCatalogue("Harbor Lights");
        View button = show.findViewById(R.id.subscribe_button_showactivity);
        button.performClick();
        assertEquals(WorkInfo.State.SUCCEEDED, runSubscribeWork("1").getState());
        // The button must be enabled again before leaving, so that its state after returning is
        // what this test checks.
        AppHost.waitFor(button::isEnabled);
        Activity cast = tapCast(show, "Ada Stone");
        RecyclerView credits = cast.findViewById(R.id.recyclerview_castactivity);
        // Waits for the credit card itself, because the credits list fills after the cast screen
        // opens.
        AppHost.waitFor(() -> cardOf(credits, "The Quiet Orchard") != null);
        Activity orchard = tap(cast, credits, "The Quiet Orchard");
        AppHost.waitFor(() -> loaded(orchard));
        // Finishing both later screens brings the first show screen back on top, with its own
        // button still in place.
        orchard.finish();
        cast.finish();

        // On Harbor Lights' own screen this press must unsubscribe, not subscribe.
        button.performClick();
        // Waits on the seasons, because rows are removed asynchronously after the click.
        AppHost.waitFor(() -> inDatabase(h -> h.getSeasons(1)).isEmpty());
        assertTrue(inDatabase(h -> h.getShowById(1)).isEmpty());
        // The work under id "1" is still the finished subscribe work, so unsubscribing enqueued no
        // new work for this show.
        assertEquals(WorkInfo.State.SUCCEEDED, uniqueWork(WorkManager.getInstance(app), "1").get(0).getState());
    }

    /** A show that can't be fetched when the work runs is retried, and stored once it can. */
    @Test
    public void subscribeWorkThatCannotFetchTheShowIsRetried() throws Exception {
        Activity show = openFromCatalogue("Harbor Lights");
        show.findViewById(R.id.subscribe_button_showactivity).performClick();
        WorkManager workManager = WorkManager.getInstance(app);
        // The work exists only after the click has been handled, so this waits for it before
        // reading its id.
        AppHost.waitFor(() -> !uniqueWork(workManager, "1").isEmpty());
        WorkInfo work = uniqueWork(workManager, "1").get(0);
        // With the server stopped, the worker cannot fetch the show when it runs.
        AppHost.stop();
        try {
            WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
            // One attempt has run and the work is ENQUEUED again, meaning the worker asked for a
            // retry instead of failing.
            AppHost.waitFor(() -> uniqueWork(workManager, "1").get(0).getRunAttemptCount() == 1
                    && uniqueWork(workManager, "1").get(0).getState() == WorkInfo.State.ENQUEUED);
            assertTrue(inDatabase(h -> h.getShowById(1)).isEmpty());
        } finally {
            // Restarted in finally, so the retry below can fetch the show and later tests still
            // get DATA even if an assertion above failed.
            AppHost.serve(DATA);
        }
        // The retry is scheduled again after its state turns ENQUEUED, so its delay is met until it runs.
        AppHost.waitFor(() -> {
            // Inside the wait loop, the delay and constraints are met again on each check until
            // the work reports SUCCEEDED.
            WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work.getId());
            WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
            return uniqueWork(workManager, "1").get(0).getState() == WorkInfo.State.SUCCEEDED;
        });
        // The retried run stores the show once the server answers again.
        assertEquals("Harbor Lights", inDatabase(h -> h.getShowById(1)).get(0).getName());
    }

    @Test
    public void playOpensTheTrailerScreenForTheShow() {
        Activity show = openFromCatalogue("Harbor Lights");
        show.findViewById(R.id.play_button_showactivity).performClick();
        // The activity that the show screen started after the play button was pressed.
        Activity video = AppHost.next(show);
        assertTrue(video instanceof VideoActivity);
        // Every genre counts for the query, not only the three shown.
        assertEquals("Harbor Lights Anime tv show trailer", video.getIntent().getStringExtra("name"));
        // The trailer screen is still open, not finishing, right after it starts.
        assertFalse(video.isFinishing());
    }

    @Test
    public void aCastCardOpensThePersonsShowsAndATapOpensThatShow() {
        Activity show = openFromCatalogue("Harbor Lights");
        Activity cast = tapCast(show, "Ada Stone");
        assertTrue(cast instanceof CastActivity);
        Toolbar toolbar = cast.findViewById(R.id.toolbar_castactivity);
        // The toolbar shows the show the cast card came from, with the person's character as its
        // subtitle.
        assertEquals("Harbor Lights", toolbar.getTitle());
        assertEquals("Mara Quinn", toolbar.getSubtitle());
        assertEquals("Ada Stone", text(cast, R.id.personname));
        // The screen asks for its banner (none loads offline).
        assertTrue(((AdView) cast.findViewById(R.id.adView)).isLoading());
        RecyclerView credits = cast.findViewById(R.id.recyclerview_castactivity);
        // Waits until the adapter exists and every item has a child view, so the loop below reads
        // all the credits.
        AppHost.waitFor(() -> credits.getAdapter() != null && credits.getChildCount() == credits.getAdapter().getItemCount());
        // Credited twice in one show: listed once; a show without a poster: left out.
        List<String> titles = new ArrayList<>();
        // Reads only the laid-out children, which the wait above made equal to all items.
        for (int i = 0; i < credits.getChildCount(); i++) titles.add(((TextView) credits.getChildAt(i).findViewById(R.id.title_item)).getText().toString());
        // Sorted, because the test does not depend on the order of the credits.
        Collections.sort(titles);
        // Ada is credited in shows 1, 2 twice, and 3. Show 2 is listed once, and show 3, which has
        // no image, is left out, so two titles remain.
        assertEquals(Arrays.asList("Harbor Lights", "The Quiet Orchard"), titles);

        Activity orchard = tap(cast, credits, "The Quiet Orchard");
        assertTrue(orchard instanceof ShowActivity);
        // The tapped credit opens ShowActivity with The Quiet Orchard's id, 2.
        assertEquals(2, orchard.getIntent().getIntExtra("id", -1));
        AppHost.waitFor(() -> loaded(orchard));
        assertEquals("Ended", text(orchard, R.id.status_showactivity));
        assertEquals("Web Channel: ", text(orchard, R.id.channel_intro_showactivity));
        assertEquals("StreamBox", text(orchard, R.id.channel_textview_showactivity));
        // The show has Ended, so its years run from the first airdate, 2019-04-07, to the last,
        // 2020-04-14.
        assertEquals("2019 - 2020", text(orchard, R.id.releasedate_showactivity));
    }

    @Test
    public void withoutConnectionTheCastScreenShowsItsErrorLayout() throws Exception {
        Activity show = openFromCatalogue("Harbor Lights");
        // Stopped after the show has loaded, so only the cast screen's own request fails.
        AppHost.stop();
        try {
            Activity cast = tapCast(show, "Milo Brandt");
            View error = cast.findViewById(R.id.error_no_connection_linearlayout_castactivity);
            AppHost.waitFor(() -> error.getVisibility() == View.VISIBLE);
            // With no data, the credits list never gets an adapter.
            assertNull(((RecyclerView) cast.findViewById(R.id.recyclerview_castactivity)).getAdapter());
        } finally {
            // Restored in finally, so later tests in the class still have the server.
            AppHost.serve(DATA);
        }
    }

    /** From the launcher to the catalogue, then a tap on the show's card; returns the loaded show screen. */
    private Activity openFromCatalogue(String name) {
        // Sets the catalogue field as a side effect. The tap helpers and several tests rely on it.
        RecyclerView grid = openCatalogue();
        Activity show = tap(catalogue, grid, name);
        // Checks the tap started the show screen before waiting on views that exist only there.
        assertTrue(show instanceof ShowActivity);
        AppHost.waitFor(() -> loaded(show));
        return show;
    }

    /** The catalogue that the first run opens, and its grid once every show is listed. */
    private RecyclerView openCatalogue() {
        // The launcher screen starts another screen, and that screen starts the catalogue in turn.
        Activity main = AppHost.next(AppHost.launch());
        // Main starts the catalogue asynchronously, so this waits until a started activity can be
        // read.
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        catalogue = AppHost.next(main);
        RecyclerView grid = catalogue.findViewById(R.id.recyclerview_addshow);
        // All of them before another screen covers the catalogue, which then stops loading shows.
        AppHost.waitFor(() -> cardOf(grid, "Harbor Lights") != null && cardOf(grid, "The Quiet Orchard") != null
                && cardOf(grid, "Neon Tide") != null);
        return grid;
    }

    /**
     * A show screen counts as loaded when both lists have adapters, the status text is filled and
     * the subscribe button is enabled. The last condition covers the point where the screen has
     * finished checking the stored state.
     */
    private static boolean loaded(Activity show) {
        return ((RecyclerView) show.findViewById(R.id.recyclerview_showactivity)).getAdapter() != null
                && ((RecyclerView) show.findViewById(R.id.recyclerviewcast_showactivity)).getAdapter() != null
                && text(show, R.id.status_showactivity).length() > 0
                && show.findViewById(R.id.subscribe_button_showactivity).isEnabled();
    }

    private static Activity tap(Activity from, RecyclerView list, String title) {
        // Throws a NullPointerException if no laid-out card has that title, because cardOf returns
        // null then.
        cardOf(list, title).findViewById(R.id.cardview_item_container).performClick();
        // Returns the activity that from started after the click.
        return AppHost.next(from);
    }

    private static Activity tapCast(Activity show, String person) {
        RecyclerView cast = show.findViewById(R.id.recyclerviewcast_showactivity);
        // Scans only the cast cards currently laid out, and clicks the first one whose name
        // matches.
        for (int i = 0; i < cast.getChildCount(); i++) {
            View card = cast.getChildAt(i);
            if (person.equals(((TextView) card.findViewById(R.id.title_castitem)).getText().toString())) {
                card.findViewById(R.id.cast_item_cardview_holder).performClick();
                return AppHost.next(show);
            }
        }
        // Fails the test with the person's name when no laid-out card matches.
        throw new AssertionError("no cast card for " + person);
    }

    private static View cardOf(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a title view are skipped. contentEquals compares the CharSequence
            // text without converting it to a String first.
            TextView name = list.getChildAt(i).findViewById(R.id.title_item);
            if (name != null && title.contentEquals(name.getText())) return list.getChildAt(i);
        }
        // Null when no card matches or the list has no children yet. Callers use this to keep
        // waiting.
        return null;
    }

    /** The user id ProfileActivity keeps after signing in. */
    private void signIn(String uid) {
        // commit writes synchronously, so the uid is in the preferences before the next screen
        // reads it.
        app.getSharedPreferences(Prefreferences.Companion.getPREFERENCES_NAME(), Context.MODE_PRIVATE).edit().putString("uid", uid).commit();
    }

    /** The show screen's SubscribeWorker for this show id, run once a network is there; returns its end state. */
    private WorkInfo runSubscribeWork(String id) throws Exception {
        WorkManager workManager = WorkManager.getInstance(app);
        // The work appears only after the click has been handled, so this waits before taking its
        // id.
        AppHost.waitFor(() -> !uniqueWork(workManager, id).isEmpty());
        WorkInfo work = uniqueWork(workManager, id).get(0);
        // Meets only the constraints and not any initial delay, then waits for a finished state,
        // whether it succeeded or not.
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
        AppHost.waitFor(() -> uniqueWork(workManager, id).get(0).getState().isFinished());
        // Looked up again, because the WorkInfo read before running still holds the old state.
        return uniqueWork(workManager, id).get(0);
    }

    private Data inputOf(WorkInfo work) throws Exception {
        // WorkInfo does not carry the input data, so it is read from the stored work spec, off the
        // main thread.
        return offMainThread(() -> ((WorkManagerImpl) WorkManager.getInstance(app)).getWorkDatabase().workSpecDao()
                .getWorkSpec(work.getId().toString()).input);
    }

    /**
     * A single-method interface, so tests can pass a lambda that runs against the helper.
     */
    private interface Query<T> {
        T run(TvTimeDatabaseHelper helper);
    }

    /** Reads Room off the main thread, as the app's own callers do. */
    private <T> T inDatabase(Query<T> query) {
        // A new helper over the current test's DAOs is built for each query, so it never outlives
        // the database closed after each test.
        TvTimeDatabaseHelper helper = new TvTimeDatabaseHelper(db.showsDao(), db.seasonsDao(), db.episodesDao(), db.castsDao());
        return offMainThread(() -> query.run(helper));
    }
}
