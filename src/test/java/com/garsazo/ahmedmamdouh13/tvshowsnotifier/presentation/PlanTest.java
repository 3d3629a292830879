/*
 * Robolectric tests for plan mode: PlanFragment's list of planned shows, the ongoing tracking
 * notification, and the dialog that chooses which stored shows are planned. Before each test,
 * startProcess sets up a test WorkManager and writes three shows, with seasons and episodes, into
 * the app's Room database. Two of the three are planned. Tests launch the app through AppHost,
 * either with plan mode saved in preferences (launchInPlanMode) or by switching in the mode
 * dialog, then wait with awaitPlan until the list has settled. Rows are read through the episode
 * card each one rests on. Notifications are read and clicked by inflating their expanded
 * RemoteViews, and watched reads back the stored watched flag.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.offMainThread;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.EpisodesEntity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.SeasonsEntity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.EpisodeMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.SeasonsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterPlan;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Country;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Image;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Network;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.Plan;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.EpisodeActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.SeasonsActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.ModeContainerFragment;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.PlanFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The plan (PlanFragment, TrackerListenerReceiver) and adding shows to it (AddShowToPlanDialogFragment). */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    // The stand-in serves Harbor Lights' seasons for the season screen and the images the stored rows name.
    private static final String DATA = "{\"people\": [], \"shows\": [{\"id\": 1, \"name\": \"Harbor Lights\", \"status\": \"Running\","
            + " \"image\": \"posters/1.png\", \"schedule\": {\"time\": \"21:30\", \"days\": [\"Tuesday\"]},"
            + " \"network\": {\"id\": 1, \"name\": \"Eastline\", \"country\": {\"name\": \"United States\", \"code\": \"US\", \"timezone\": \"America/New_York\"}},"
            + " \"seasons\": [{\"id\": 11, \"episodes\": [{\"id\": 1101, \"name\": \"Low Tide\", \"airdate\": \"2026-09-01\"},"
            + "   {\"id\": 1102, \"name\": \"Fog Bell\", \"airdate\": \"2026-09-08\"},"
            + "   {\"id\": 1103, \"name\": \"Gale\", \"airdate\": \"2026-09-15\"}, {\"id\": 1104, \"name\": \"Squall\", \"airdate\": \"2026-09-22\"},"
            + "   {\"id\": 1105, \"name\": \"Ebb\", \"airdate\": \"2026-09-29\"}]},"
            + "  {\"id\": 12, \"episodes\": [{\"id\": 1201, \"name\": \"Return Voyage\", \"airdate\": \"2027-09-07\"},"
            + "   {\"id\": 1202, \"name\": \"Landfall\", \"airdate\": \"2027-09-14\"}, {\"id\": 1203, \"name\": \"Calm\", \"airdate\": \"2027-09-21\"}]}], \"cast\": []},"
            + " {\"id\": 2, \"name\": \"The Quiet Orchard\", \"image\": \"posters/2.png\", \"seasons\": [], \"cast\": []},"
            + " {\"id\": 3, \"name\": \"Neon Tide\", \"image\": \"posters/3.png\", \"seasons\": [], \"cast\": []}]}";

    /**
     * The Robolectric application, set again before each test.
     */
    private Context app;
    /**
     * Built on the Room database exposed by the app's component, so rows written here are the ones
     * the app reads.
     */
    private TvTimeDatabaseHelper db;

    /**
     * Runs once before all tests with the JSON in DATA.
     */
    @BeforeClass
    public static void serve() throws Exception {
        AppHost.serve(DATA);
    }

    /**
     * Runs once after all tests, pairing with serve.
     */
    @AfterClass
    public static void stop() {
        AppHost.stop();
    }

    @Before
    public void startProcess() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // PRESERVE_EXECUTORS keeps WorkManager's configured executors instead of running work
        // synchronously, so background work still runs asynchronously as in the app.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        TvRoomDatabase room = ((TvApplication) app).getComponents().exposeRoom();
        db = new TvTimeDatabaseHelper(room.showsDao(), room.seasonsDao(), room.episodesDao(), room.castsDao());
        // Three subscribed shows; Neon Tide is not in the plan. The Orchard's special has no episode number.
        offMainThread(() -> {
            // Harbor Lights has season ids 11 and 12. Only episode 1101 is watched, so its first
            // unwatched episode is 1102 "Fog Bell". Every Orchard episode is watched, and Neon
            // Tide is stored with planned set to false.
            storeShow(1, "Harbor Lights", "Running", true, 0xFF224466, new int[]{11, 12},
                    new Object[][]{{1101, 11, 1, "Low Tide", true}, {1102, 11, 2, "Fog Bell", false}, {1103, 11, 3, "Gale", false},
                            {1104, 11, 4, "Squall", false}, {1105, 11, 5, "Ebb", false},
                            {1201, 12, 1, "Return Voyage", false}, {1202, 12, 2, "Landfall", false}, {1203, 12, 3, "Calm", false}});
            storeShow(2, "The Quiet Orchard", "Ended", true, 0xFF662244, new int[]{21},
                    new Object[][]{{2101, 21, 1, "Blossom", true}, {2102, 21, 2, "Frost Warning", true}, {2103, 21, null, "Orchard Special", true}});
            storeShow(3, "Neon Tide", "Running", false, 0xFF446622, new int[]{31}, new Object[][]{{3101, 31, 1, "First Light", false}});
            // offMainThread's value-returning form needs a result; the null is ignored.
            return null;
        });
    }

    @After
    public void closeWork() {
        // Pairs with initializeTestWorkManager in startProcess, closing the work database after
        // each test.
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    /** The plan, for a returning user whose plan mode is kept in the preferences. */
    @Test
    public void thePlanShowsEachPlannedShowAtItsNextEpisodeAndTracksOne() {
        FragmentActivity main = launchInPlanMode();
        RecyclerView plans = awaitPlan(main, "Harbor Lights", "The Quiet Orchard");
        // Harbor Lights' episode 1 is watched, so the row rests on episode 2; card titles read
        // "<number>.<name>".
        assertEquals("2.Fog Bell", shownEpisode(row(plans, "Harbor Lights")));
        // Every episode watched: the row rests on the last one.
        assertEquals("2.Frost Warning", shownEpisode(row(plans, "The Quiet Orchard")));

        View harbor = row(plans, "Harbor Lights");
        // The check on the shown card marks episode 1102 watched. The wait ends when the stored
        // flag is true and the card has moved on to 3.Gale. Boolean.TRUE.equals is used because
        // watched returns null while the row is being rewritten.
        shownCard(harbor).findViewById(R.id.check_framelayout_episodesitemplan).performClick();
        AppHost.waitFor(() -> Boolean.TRUE.equals(watched(1102, 1)) && "3.Gale".equals(shownEpisode(harbor)));

        // Tracking posts a notification whose id is the show's id, 1.
        harbor.findViewById(R.id.track_framelayout_itemplan).performClick();
        AppHost.waitFor(() -> notificationTexts(1) != null);
        Notification tracker = notifications().getNotification(1);
        // The expanded view uses track_layout, and the ongoing flag keeps the notification from
        // being swiped away.
        assertEquals(R.layout.track_layout, tracker.bigContentView.getLayoutId());
        assertTrue((tracker.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(Arrays.asList("Harbor Lights", "Season 1", "3.Gale"), notificationTexts(1).subList(0, 3));

        // Each check marks the shown episode watched and shows the next; after the last one the notification goes.
        List<String> shown = new ArrayList<>();
        // Each pass records the shown episode with its season number, taps check, and waits until
        // the notification is gone or shows another episode. The loop ends once no notification
        // with id 1 is posted.
        for (List<String> texts = notificationTexts(1); texts != null; texts = notificationTexts(1)) {
            String current = texts.get(2);
            // "Season 1" becomes "1", so an entry reads e.g. "3.Gale S1".
            shown.add(current + " S" + texts.get(1).replace("Season ", ""));
            tapInNotification(1, R.id.check_framelayout_tracklayout);
            AppHost.waitFor(() -> {
                List<String> now = notificationTexts(1);
                return now == null || !current.equals(now.get(2));
            });
        }
        // Starting at 3.Gale, the tracker walks the rest of season 1 (Squall, Ebb), then season 2
        // (Return Voyage, Landfall, Calm): six checks. After the last one the notification is
        // removed.
        assertEquals(Arrays.asList("3.Gale S1", "4.Squall S1", "5.Ebb S1", "1.Return Voyage S2", "2.Landfall S2", "3.Calm S2"), shown);
        // The last episode of each season was stored as watched by those checks.
        assertEquals(Arrays.asList(true, true), Arrays.asList(watched(1105, 1), watched(1203, 1)));
    }

    /** A check in the notification of a show that was unsubscribed meanwhile leaves the notification, with no error. */
    @Test
    public void aCheckForAShowNoLongerStoredLeavesItsNotification() throws Exception {
        FragmentActivity main = launchInPlanMode();
        row(awaitPlan(main, "Harbor Lights", "The Quiet Orchard"), "Harbor Lights").findViewById(R.id.track_framelayout_itemplan).performClick();
        AppHost.waitFor(() -> notificationTexts(1) != null);
        // Show 1's rows are deleted while its notification is still posted.
        offMainThread(() -> db.deleteAllWhereId("1"));
        List<Throwable> errors = new ArrayList<>();
        // Collects errors RxJava cannot deliver, so the test can assert that none occurred.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            tapInNotification(1, R.id.check_framelayout_tracklayout);
            // Nothing should change, so there is no condition to wait for; the sleep gives
            // background work time to fail if it would.
            Thread.sleep(1000);
            assertEquals(Collections.emptyList(), errors);
        } finally {
            // Restores RxJava's default error handling whatever the outcome.
            RxJavaPlugins.setErrorHandler(null);
        }
        // The notification still shows the episode it showed when tracking began.
        assertEquals(Arrays.asList("Harbor Lights", "Season 1", "2.Fog Bell"), notificationTexts(1).subList(0, 3));
    }

    /** Adding shows to the plan, after switching to plan mode in the mode dialog. */
    @Test
    public void showsMarkedInTheAddDialogBecomeThePlan() {
        // Launched without a saved mode, so plan mode is reached by the mode card and the plan
        // card in the dialog tagged "switchmode".
        FragmentActivity main = (FragmentActivity) AppHost.next(AppHost.launch());
        AppHost.waitFor(() -> fragment(main, ModeContainerFragment.class) != null);
        fragment(main, ModeContainerFragment.class).getView().findViewById(R.id.mode_cardview_modecontainerfragment).performClick();
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("switchmode") != null);
        main.getSupportFragmentManager().findFragmentByTag("switchmode").getView().findViewById(R.id.plan_cardview_modeswitchdialog).performClick();
        awaitPlan(main, "Harbor Lights", "The Quiet Orchard");

        fragment(main, PlanFragment.class).getView().findViewById(R.id.add_fab_planfragment).performClick();
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("addshows") != null);
        View dialog = main.getSupportFragmentManager().findFragmentByTag("addshows").getView();
        RecyclerView shows = dialog.findViewById(R.id.showslist_recyclerview_addshowfragment);
        // The dialog lists all three stored shows, including the unplanned Neon Tide.
        AppHost.waitFor(() -> shows.getChildCount() == 3);
        // The planned shows come marked.
        assertEquals(Arrays.asList(true, true, false), Arrays.asList(marked(shows, "Harbor Lights"), marked(shows, "The Quiet Orchard"), marked(shows, "Neon Tide")));

        // Orchard is unmarked and Neon Tide marked. Harbor Lights is tapped twice, so it ends
        // marked as it began: Harbor, Neon marked; Orchard not.
        tapShow(shows, "The Quiet Orchard");
        tapShow(shows, "Neon Tide");
        // A change of mind: unmarked and marked again.
        tapShow(shows, "Harbor Lights");
        assertFalse(marked(shows, "Harbor Lights"));
        tapShow(shows, "Harbor Lights");
        assertEquals(Arrays.asList(true, false, true), Arrays.asList(marked(shows, "Harbor Lights"), marked(shows, "The Quiet Orchard"), marked(shows, "Neon Tide")));
        // Done saves the marks, and the plan then shows Harbor Lights and Neon Tide.
        dialog.findViewById(R.id.done_button_addshowtoplanfragment).performClick();

        RecyclerView plans = awaitPlan(main, "Harbor Lights", "Neon Tide");
        // Neon Tide's only episode is unwatched, so its row rests on it.
        assertEquals("1.First Light", shownEpisode(row(plans, "Neon Tide")));
        // Reads the planned shows back from Room, off the main thread, to confirm they were stored
        // and not only shown.
        assertEquals(Arrays.asList("Harbor Lights", "Neon Tide"), offMainThread(() -> {
            List<String> names = new ArrayList<>();
            for (ShowsEntity show : db.getPlannedShows(0).blockingGet()) names.add(show.getName());
            return names;
        }));
    }

    /** Done tapped before the dialog has listed the shows closes it and leaves the plan as it was. */
    @Test
    public void doneBeforeTheShowsAreListedKeepsThePlan() {
        FragmentActivity main = launchInPlanMode();
        awaitPlan(main, "Harbor Lights", "The Quiet Orchard");
        fragment(main, PlanFragment.class).getView().findViewById(R.id.add_fab_planfragment).performClick();
        // Tapped as soon as the dialog shows, before the stored shows reach it.
        Fragment dialog = null;
        // Runs main-looper tasks one at a time, at most 100, stopping as soon as the dialog's view
        // exists. Done is then tapped before the later tasks that would hand the dialog its shows
        // have run.
        for (int task = 0; task < 100 && (dialog == null || dialog.getView() == null); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            dialog = main.getSupportFragmentManager().findFragmentByTag("addshows");
        }
        dialog.getView().findViewById(R.id.done_button_addshowtoplanfragment).performClick();
        // The dialog closes, and the plan keeps the same two shows.
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("addshows") == null);
        awaitPlan(main, "Harbor Lights", "The Quiet Orchard");
    }

    /** An episode card opens the episode, its season badge the season with the plan's marks. */
    @Test
    public void anEpisodeCardOpensTheEpisodeAndItsSeasonBadgeTheSeason() {
        FragmentActivity main = launchInPlanMode();
        View card = shownCard(row(awaitPlan(main, "Harbor Lights", "The Quiet Orchard"), "Harbor Lights"));

        // The card's text area opens EpisodeActivity. Its toolbar shows "<show> / S<season
        // number>" and the episode's card title.
        card.findViewById(R.id.cardview_episodesItem_textholder).performClick();
        Activity episode = AppHost.next(main);
        assertTrue(episode instanceof EpisodeActivity);
        Toolbar toolbar = episode.findViewById(R.id.toolbar_episodesactivity);
        assertEquals("Harbor Lights / S1", toolbar.getTitle());
        assertEquals("2.Fog Bell", toolbar.getSubtitle());

        // The season badge opens SeasonsActivity for season 1, which lists its five stored
        // episodes.
        card.findViewById(R.id.season_cardview_itemplan).performClick();
        Activity season = AppHost.next(main);
        assertTrue(season instanceof SeasonsActivity);
        assertEquals("Harbor Lights / S1", ((Toolbar) season.findViewById(R.id.toolbar_episodesactivity)).getTitle());
        RecyclerView episodes = season.findViewById(R.id.recyclerview_Episodes);
        AppHost.waitFor(() -> episodes.getChildCount() == 5);
        List<Boolean> checks = new ArrayList<>();
        // A visible check marks a watched episode; only 1101 was stored as watched.
        for (int i = 0; i < 5; i++) checks.add(episodes.getChildAt(i).findViewById(R.id.fab_check_epitem).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(true, false, false, false, false), checks);
    }

    /** Unchecking in a row is stored and tracked; stop in the notification and untrack in the row cancel it. */
    @Test
    public void anUncheckedEpisodeIsTrackedAndStopOrUntrackCancelsTheNotification() {
        FragmentActivity main = launchInPlanMode();
        RecyclerView plans = awaitPlan(main, "Harbor Lights", "The Quiet Orchard");
        View orchard = row(plans, "The Quiet Orchard");
        RecyclerView episodes = orchard.findViewById(R.id.eplist_recyclerview_itemplan);
        // Without a number the special has no number in its title and comes first.
        episodes.scrollToPosition(0);
        AppHost.waitFor(() -> "Orchard Special".equals(shownEpisode(orchard)));
        // On a watched episode the "_clicked" check is the one shown, and tapping it stores the
        // episode as unwatched. The unclicked check then reappears.
        shownCard(orchard).findViewById(R.id.check_framelayout_episodesitemplan_clicked).performClick();
        AppHost.waitFor(() -> Boolean.FALSE.equals(watched(2103, 2)));
        assertEquals(View.VISIBLE, shownCard(orchard).findViewById(R.id.check_framelayout_episodesitemplan).getVisibility());

        // The Orchard notification uses id 2. The special has no number, so its title has no
        // "<number>." prefix.
        orchard.findViewById(R.id.track_framelayout_itemplan).performClick();
        AppHost.waitFor(() -> notificationTexts(2) != null);
        assertEquals(Arrays.asList("The Quiet Orchard", "Season 1", "Orchard Special"), notificationTexts(2).subList(0, 3));
        // Stop in the notification removes it.
        tapInNotification(2, R.id.stop_framelayout_tracklayout);
        AppHost.waitFor(() -> notificationTexts(2) == null);

        View harbor = row(plans, "Harbor Lights");
        // While a show is tracked, the row hides its track button in favour of
        // track_framelayout_itemplan_clicked. Tapping that one cancels the notification and brings
        // the track button back.
        harbor.findViewById(R.id.track_framelayout_itemplan).performClick();
        AppHost.waitFor(() -> notificationTexts(1) != null);
        assertNotEquals(View.VISIBLE, harbor.findViewById(R.id.track_framelayout_itemplan).getVisibility());
        harbor.findViewById(R.id.track_framelayout_itemplan_clicked).performClick();
        AppHost.waitFor(() -> notificationTexts(1) == null);
        assertEquals(View.VISIBLE, harbor.findViewById(R.id.track_framelayout_itemplan).getVisibility());
        // Tracking and untracking leave the shown episode's stored flag unchanged.
        assertEquals(Boolean.FALSE, watched(1102, 1));
    }

    /** A planned show with no episodes yet can be tracked. */
    @Test
    @Config(qualifiers = "h1600dp") // a screen tall enough to show every row
    public void aPlannedShowWithoutEpisodesCanBeTracked() {
        offMainThread(() -> {
            // A planned show with no seasons and no episodes.
            storeShow(4, "Dawn Patrol", "In Development", true, 0xFF224466, new int[0], new Object[0][]);
            return null;
        });
        FragmentActivity main = launchInPlanMode();
        // Dawn Patrol's row shows no episode and so no name: three rows, two of them named.
        RecyclerView plans = awaitPlan(main, 3, "Harbor Lights", "The Quiet Orchard");
        // Dawn Patrol's row shows no name, so its position comes from the adapter's list instead
        // of the row texts; the tall screen lets that row be laid out.
        List<Plan> list = ((RecyclerAdapterPlan) plans.getAdapter()).getList();
        int position = 0;
        while (!"Dawn Patrol".equals(list.get(position).getShowName())) position++;
        View dawn = plans.findViewHolderForAdapterPosition(position).itemView;
        dawn.findViewById(R.id.track_framelayout_itemplan).performClick();
        // A wait whose condition is already true, used after the click, as in tapShow, before
        // reading the view.
        AppHost.waitFor(() -> true);
        assertEquals(View.VISIBLE, dawn.findViewById(R.id.track_framelayout_itemplan_clicked).getVisibility());
    }

    /** The app as a returning user starts it, with plan mode kept in the preferences. */
    private FragmentActivity launchInPlanMode() {
        // commit writes the preference synchronously, so the value "plan" is stored before the app
        // starts and reads it.
        app.getSharedPreferences(Prefreferences.Companion.getPREFERENCES_NAME(), Context.MODE_PRIVATE).edit()
                .putString(Prefreferences.Companion.getSWITCH_KEY(), "plan").commit();
        return (FragmentActivity) AppHost.next(AppHost.launch());
    }

    /**
     * Returns the first fragment of the type whose view exists, or null, so waits can poll until
     * it appears.
     */
    private static <T extends Fragment> T fragment(FragmentActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        return null;
    }

    /**
     * The plan list once it shows exactly these shows and has settled: the planned list the app keeps
     * in memory is shown first, then the one just read from Room.
     */
    private static RecyclerView awaitPlan(FragmentActivity main, String... names) {
        // With no explicit row count, every row is expected to be named.
        return awaitPlan(main, names.length, names);
    }

    /** As above, with this many rows, of which the named ones show an episode. */
    private static RecyclerView awaitPlan(FragmentActivity main, int rows, String... names) {
        // Holds the adapter seen on the previous poll and the number of polls in a row that met
        // the condition; an array because the lambda cannot assign captured locals.
        Object[] last = {null, 0};
        AppHost.waitFor(() -> {
            PlanFragment plan = fragment(main, PlanFragment.class);
            RecyclerView plans = plan == null ? null : plan.getView().findViewById(R.id.planlist_recyclerview_planfragment);
            // The condition requires a visible list with exactly rows children, each named show
            // present with a shown episode.
            boolean shown = plans != null && plans.getVisibility() == View.VISIBLE && plans.getChildCount() == rows;
            for (int i = 0; shown && i < names.length; i++) shown = row(plans, names[i]) != null && shownEpisode(row(plans, names[i])) != null;
            // The count grows only if the condition holds and the adapter is the same instance as
            // on the last poll; otherwise it restarts at 0. Ten polls in a row are needed, so a
            // list that is about to be replaced does not satisfy the wait.
            last[1] = shown && plans.getAdapter() == last[0] ? (Integer) last[1] + 1 : 0;
            last[0] = plans == null ? null : plans.getAdapter();
            return (Integer) last[1] >= 10;
        });
        return fragment(main, PlanFragment.class).getView().findViewById(R.id.planlist_recyclerview_planfragment);
    }

    /**
     * Returns the first laid-out child whose texts include the exact show name, or null.
     */
    private static View row(RecyclerView plans, String show) {
        for (int i = 0; i < plans.getChildCount(); i++) {
            if (AppHost.texts(plans.getChildAt(i)).contains(show)) return plans.getChildAt(i);
        }
        return null;
    }

    /** The episode card a row rests on. */
    private static View shownCard(View row) {
        RecyclerView episodes = row.findViewById(R.id.eplist_recyclerview_itemplan);
        // The card a row rests on is the first fully visible one; null when no card is fully
        // visible.
        int position = ((LinearLayoutManager) episodes.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        return position == RecyclerView.NO_POSITION ? null : episodes.getLayoutManager().findViewByPosition(position);
    }

    private static String shownEpisode(View row) {
        View card = shownCard(row);
        // Null when the row shows no whole card.
        return card == null ? null : ((TextView) card.findViewById(R.id.title_Epitem)).getText().toString();
    }

    /**
     * Clicks every laid-out item that has a text equal to the name.
     */
    private static void tapShow(RecyclerView shows, String name) {
        for (int i = 0; i < shows.getChildCount(); i++) {
            if (AppHost.texts(shows.getChildAt(i)).contains(name)) shows.getChildAt(i).findViewById(R.id.cardview_item_container).performClick();
        }
        AppHost.waitFor(() -> true);
    }

    /**
     * An item counts as marked when its check is visible. An item that is not laid out fails the
     * test.
     */
    private static boolean marked(RecyclerView shows, String name) {
        for (int i = 0; i < shows.getChildCount(); i++) {
            View item = shows.getChildAt(i);
            if (((TextView) item.findViewById(R.id.title_item)).getText().toString().equals(name)) {
                return item.findViewById(R.id.check_fab_showsfragmentitem).getVisibility() == View.VISIBLE;
            }
        }
        throw new AssertionError("no item for " + name);
    }

    /**
     * Robolectric's shadow of the notification manager, which records posted notifications by id.
     */
    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The texts of a show's tracking notification as its expanded view shows them, or null if none is posted. */
    private List<String> notificationTexts(int showId) {
        Notification notification = notifications().getNotification(showId);
        // Inflates the expanded RemoteViews into a fresh parent so its texts can be read like a
        // normal view.
        return notification == null ? null : AppHost.texts(notification.bigContentView.apply(app, new FrameLayout(app)));
    }

    /** A tap on the notification's button sends its PendingIntent, as the notification shade does. */
    private void tapInNotification(int showId, int button) {
        notifications().getNotification(showId).bigContentView.apply(app, new FrameLayout(app)).findViewById(button).performClick();
        // Runs whatever the click queued on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** null while the app stores a mark: it deletes the episode's row and inserts it again. */
    private Boolean watched(int episodeId, int showId) {
        // Room query off the main thread; the first matching row gives the flag.
        List<EpisodesEntity> rows = offMainThread(() -> db.getEpisodeByIdAndShowId(episodeId, showId));
        return rows.isEmpty() ? null : rows.get(0).isWatched();
    }

    /** A show as subscribing stores it, with its colours, seasons (numbered in order) and episodes {id, season, number, name, watched}. */
    private void storeShow(int id, String name, String status, boolean planned, int color, int[] seasons, Object[][] episodes) {
        String base = System.getProperty("tvmaze.url");
        ShowPOJO show = new ShowPOJO();
        show.setId(id);
        show.setName(name);
        show.setStatus(status);
        show.setPlanned(planned);
        show.setPrColor(color);
        // The secondary colour is the primary one with the bits of 0x00888888 set.
        show.setSecColor(color | 0x00888888);
        show.setImage(new Image(base + "/posters/" + id + ".png", base + "/posters/" + id + ".png"));
        show.setNetwork(new Network());
        show.getNetwork().setName("Eastline");
        show.getNetwork().setCountry(new Country());
        show.getNetwork().getCountry().setTimezone("America/New_York");
        // The show row is written first, then its seasons, then its episodes.
        db.saveShow(new ShowsMapper().mapShowsPOJOToDatabase(show));
        List<SeasonsEntity> storedSeasons = new ArrayList<>();
        for (int i = 0; i < seasons.length; i++) {
            Season season = new Season();
            season.setId(seasons[i]);
            // Season numbers follow array order, starting at 1: {11, 12} gives Season 1 and Season
            // 2.
            season.setNumber(i + 1);
            season.setName("Season " + (i + 1));
            storedSeasons.add(new SeasonsMapper().mapToSeasonsDatabase(String.valueOf(id), season));
        }
        db.saveSeason(storedSeasons);
        List<EpisodesEntity> storedEpisodes = new ArrayList<>();
        for (Object[] e : episodes) {
            Episode episode = new Episode();
            episode.setId((Integer) e[0]);
            episode.setNumber((Integer) e[2]);
            episode.setName((String) e[3]);
            // The airdate depends on the episode's position in the array, so each episode of a
            // show gets a different one.
            episode.setAirdate("2026-09-0" + (storedEpisodes.size() + 1));
            episode.setAirtime("21:30");
            episode.setRuntime(45);
            episode.setWatched((Boolean) e[4]);
            // The mapper takes the episode's season id (e[1]), the episode and the show id.
            storedEpisodes.add(new EpisodeMapper().getDatabaseFromPOJO(String.valueOf(e[1]), episode, String.valueOf(id)));
        }
        db.saveEpisodes(storedEpisodes);
    }
}
