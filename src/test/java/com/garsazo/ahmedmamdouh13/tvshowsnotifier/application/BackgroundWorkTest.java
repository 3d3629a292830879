/*
 * Drives the app's boot receiver and its periodic sync, fixer and notify workers end to end, with
 * the JVM default zone pinned to Berlin and WorkManager running work inline. Each test seeds Room
 * through the app's own mappers and TvTimeDatabaseHelper, sends BOOT_COMPLETED, then uses the
 * WorkManager TestDriver to release constraints so the workers run. Room work and assertions go
 * through inBackground, because Room rejects the main thread while the main looper must keep
 * turning. Results are read back as compact strings such as "[1101, 1102*]", where a star marks a
 * watched episode.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.RxObject;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.EpisodesEntity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.EpisodeMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.SeasonsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Country;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Image;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Network;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.EpisodeActivity;

import java.io.File;
import java.net.URI;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The boot broadcast schedules the app's background work, which WorkManager runs
 * against the TVmaze stand-in; Room holds what the user subscribed to before the service changed.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    /**
     * Pinned user zone, made the JVM default in start, so conversions from the shows' zones and
     * the "today" checks come out the same on any host.
     */
    private static final String ZONE = "Europe/Berlin";
    /**
     * Fixed at class load in the Berlin zone, so every fixture date is an offset from the day the
     * app itself sees as today.
     */
    private static final LocalDate TODAY = LocalDate.now(ZoneId.of(ZONE));
    /**
     * Network JSON spliced into the server data; NY and LONDON differ in name and in their
     * country's time zone.
     */
    private static final String NY = "{\"id\":1,\"name\":\"Northwind TV\",\"country\":{\"name\":\"United States\",\"code\":\"US\",\"timezone\":\"America/New_York\"}}";
    private static final String LONDON = "{\"id\":2,\"name\":\"Harbor One\",\"country\":{\"name\":\"United Kingdom\",\"code\":\"GB\",\"timezone\":\"Europe/London\"}}";

    private Application app;
    /**
     * The default zone found before each test, put back in restoreZone because TimeZone.setDefault
     * changes the whole JVM.
     */
    private TimeZone userZone;
    /**
     * Reads and writes the same Room tables the workers use.
     */
    private TvTimeDatabaseHelper db;

    /**
     * Runs once for the class, so every test sees this one set of server data, with dates relative
     * to TODAY.
     */
    @BeforeClass
    public static void serve() throws Exception {
        // The service as it is now: show 1 has a newer season (and one announced, still empty),
        // a new network and rating; show 2 has one more episode and no poster any more; show 12
        // ended with one more.
        AppHost.serve("{\"people\": [], \"shows\": ["
                + "{\"id\":1,\"name\":\"Alpha Files\",\"status\":\"Running\",\"rating\":8.1,\"image\":\"posters/1.png\",\"network\":" + NY
                + ",\"schedule\":{\"time\":\"21:00\",\"days\":[\"Monday\"]},\"seasons\":["
                + "{\"id\":11,\"episodes\":[" + ep(1101, -400) + "," + ep(1102, -393) + "," + ep(1103, -386) + "]},"
                + "{\"id\":12,\"episodes\":[" + ep(1201, -7) + "," + ep(1202, 7) + "]},"
                + "{\"id\":13,\"episodes\":[]}]},"
                + "{\"id\":2,\"name\":\"Gamma Road\",\"status\":\"Running\",\"rating\":7.5,\"network\":" + LONDON
                + ",\"schedule\":{\"time\":\"20:00\",\"days\":[\"Friday\"]},\"seasons\":["
                + "{\"id\":21,\"episodes\":[" + ep(2101, -14) + "," + ep(2102, -7) + "," + ep(2103, 7) + "]}]},"
                + "{\"id\":12,\"name\":\"Beta Street\",\"status\":\"Ended\",\"rating\":6.0,\"image\":\"posters/12.png\",\"network\":" + LONDON
                + ",\"seasons\":[{\"id\":31,\"episodes\":[" + ep(3101, -800) + "," + ep(3102, -793) + "]},"
                + "{\"id\":32,\"episodes\":[" + ep(3201, -60) + "," + ep(3202, -53) + "," + ep(3203, -46) + "]}]}]}");
    }

    /**
     * One episode JSON; LocalDate.toString gives yyyy-MM-dd, so ep(1202, 7) airs seven days after
     * TODAY in the format DateUtil reads.
     */
    private static String ep(int id, int days) {
        return "{\"id\":" + id + ",\"name\":\"Episode " + id + "\",\"airdate\":\"" + TODAY.plusDays(days) + "\"}";
    }

    @AfterClass
    public static void stop() {
        AppHost.stop();
    }

    @Before
    public void start() {
        userZone = TimeZone.getDefault();
        // Set before the app's process starts, so everything it computes from the default zone
        // sees Berlin.
        TimeZone.setDefault(TimeZone.getTimeZone(ZONE));
        app = RuntimeEnvironment.getApplication();
        // Creates the manifest's content providers before any code that needs them runs.
        AppHost.startProcess();
        // Must come before the first boot: with SynchronousExecutor the test WorkManager runs
        // released work inline on the calling thread, so it has finished when the TestDriver call
        // returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // The app component's own Room instance, so rows stored here are the rows the workers
        // read.
        TvRoomDatabase room = ((TvApplication) app).getComponents().exposeRoom();
        db = new TvTimeDatabaseHelper(room.showsDao(), room.seasonsDao(), room.episodesDao(), room.castsDao());
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(userZone);
    }

    @Test
    public void bootSchedulesTheDailySyncAndTheTwelveHourNotify() throws Exception {
        boot();
        // A second boot replaces the schedules rather than adding to them.
        boot();
        // work fails unless exactly one unfinished WorkSync exists, which is what shows the second
        // boot replaced rather than added.
        WorkInfo sync = work("WorkSync");
        assertEquals(WorkInfo.State.ENQUEUED, sync.getState());
        assertTrue(sync.getTags().contains("WorkSync"));
        assertEquals(NetworkType.CONNECTED, sync.getConstraints().getRequiredNetworkType());
        // 24 h in milliseconds, 86,400,000.
        assertEquals(24 * 3600 * 1000L, sync.getPeriodicityInfo().getRepeatIntervalMillis());
        WorkInfo notify = work("WorkNotify");
        // Unlike sync, notify carries no network constraint; its period is 12 h, 43,200,000 ms.
        assertEquals(NetworkType.NOT_REQUIRED, notify.getConstraints().getRequiredNetworkType());
        assertEquals(12 * 3600 * 1000L, notify.getPeriodicityInfo().getRepeatIntervalMillis());
    }

    @Test
    public void syncRefreshesTheLastSeasonOfRunningShowsThenFixerRefreshesTheRest() throws Exception {
        // Old state: show 1 has season 11 only, show 2 lacks 2103, show 12 lacks 3203, and 1102
        // and 2101 are watched.
        storeSubscriptions();
        boot();
        // Releasing the constraints makes WorkSync run inline on this background thread, since it
        // touches Room.
        inBackground(() -> driver().setAllConstraintsMet(work("WorkSync").getId()));

        inBackground(() -> {
            // Show 1: the newer season is stored with its episodes; the announced one has no
            // premiere yet, so it is left out.
            assertEquals("[11, 12]", seasons(1));
            // Season 11 is not refreshed by the sync, so 1103 is still missing here; the fixer
            // adds it below.
            assertEquals("[1101, 1102*]", episodes(11));
            assertEquals("[1201, 1202]", episodes(12));
            // Show 2: one more episode, the watched mark kept.
            assertEquals("[2101*, 2102, 2103]", episodes(21));
            // Show 12 has ended: not synced, its seasons untouched.
            assertEquals("[31, 32]", seasons(12));
            // 3203 is in the server data but absent until the fixer runs, as show 12 is skipped by
            // the sync.
            assertEquals("[3201, 3202]", episodes(32));
        });
        SharedPreferences sync = app.getSharedPreferences("sync", Context.MODE_PRIVATE);
        // The sync records the day of month it ran, e.g. "5" on the 5th; a later test sets this to
        // make a run skip.
        assertEquals(String.valueOf(TODAY.getDayOfMonth()), sync.getString("date", ""));
        // A finished sync leaves FixerWork enqueued, held until a network is connected.
        WorkInfo fixer = work("FixerWork");
        assertEquals(WorkInfo.State.ENQUEUED, fixer.getState());
        assertEquals(NetworkType.CONNECTED, fixer.getConstraints().getRequiredNetworkType());

        // Releasing the fixer's constraint runs it inline, as with the sync.
        inBackground(() -> driver().setAllConstraintsMet(fixer.getId()));
        inBackground(() -> {
            ShowsEntity alpha = db.getShowById(1).get(0);
            assertEquals("Northwind TV", alpha.getNetworkName());
            // A delta of 0 demands the exact rating from the server data.
            assertEquals(8.1, alpha.getAverage(), 0);
            // The new poster is downloaded and stored; its address is remembered.
            assertEquals(System.getProperty("tvmaze.url") + "/posters/1.png", alpha.getNewOriginal());
            // original now holds a file URI of the downloaded copy.
            assertTrue(new File(URI.create(alpha.getOriginal())).isFile());
            assertEquals(System.getProperty("tvmaze.url") + "/posters/12.png", db.getShowById(12).get(0).getNewOriginal());
            // The service has no poster for show 2: the stored one stays.
            assertEquals("file:///old/2.jpg", db.getShowById(2).get(0).getOriginal());
            // The stored "In Development" status is replaced by the server's "Running".
            assertEquals("Running", db.getShowById(2).get(0).getStatus());
            // The fixer adds season 13, which the sync left out, and the missing 1103 and 3203
            // below.
            assertEquals("[11, 12, 13]", seasons(1));
            assertEquals("[1101, 1102*, 1103]", episodes(11));
            assertEquals("[3201, 3202, 3203]", episodes(32));
        });
        // -1 comes back only if the fixer never wrote its index; after this run it stands at 0.
        assertEquals(0, app.getSharedPreferences("fixer", Context.MODE_PRIVATE).getInt("index", -1));
        // The refreshed show list is also pushed through RxObject's show subject, so its latest
        // value carries the new network.
        assertTrue(RxObject.INSTANCE.getSUBJECT_SHOWS_LIST().getValue().stream().anyMatch(s -> "Northwind TV".equals(s.getNetworkName())));
    }

    @Test
    public void notifyPostsOneNotificationPerEpisodeAiringTodayInTheUsersZone() throws Exception {
        inBackground(() -> {
            // New York 21:00 yesterday is 03:00 today in Berlin; 21:00 today is tomorrow there.
            store(show(1, "Alpha Files", "Running", "Northwind TV", "America/New_York"));
            store(1, 11, 1, episode(1101, 0, 1));
            // 1202 at 10:00 New York time is 16:00 in Berlin, still today; 1101 at 21:00 today
            // falls on tomorrow in Berlin, like 1203.
            store(1, 12, 2, episode(1201, -1, 1), at(episode(1202, 0, 2), "10:00"), episode(1203, 0, 3));
            store(show(2, "Gamma Road", "Running", "Harbor One", "Europe/London"));
            // London is an hour behind Berlin, so 2102 at 20:00 is 21:00 today; 2101 and 2103 are
            // a week off, giving three notifications in all.
            store(2, 21, 1, episode(2101, -7, 1), at(episode(2102, 0, 2), "20:00"), episode(2103, 7, 3));
        });
        // No TestDriver call is needed here: the notifications are posted once the boot broadcast
        // has been handled.
        boot();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(3, posted.size());
        // Notifications are looked up by episode id, and the title is the show's name.
        assertEquals("Alpha Files", shadowOf(manager).getNotification(1201).extras.getString(Notification.EXTRA_TITLE));
        // The text is "TODAY : " and the episode name, followed by two line breaks and a space.
        assertEquals("TODAY : Episode 1202\n\n ", shadowOf(manager).getNotification(1202).extras.getString(Notification.EXTRA_TEXT));
        // The tap intent opens EpisodeActivity with the show name, episode name and ISO airdate as
        // extras.
        Intent episode = shadowOf(shadowOf(manager).getNotification(2102).contentIntent).getSavedIntent();
        assertEquals(EpisodeActivity.class.getName(), episode.getComponent().getClassName());
        assertEquals("Gamma Road", episode.getStringExtra("name"));
        assertEquals("Episode 2102", episode.getStringExtra("epname"));
        assertEquals(TODAY.toString(), episode.getStringExtra("airdate"));
    }

    @Test
    public void notifyFallsBackToTheSeasonBeforeAnEmptyLastOne() throws Exception {
        inBackground(() -> {
            store(show(1, "Alpha Files", "Running", "Northwind TV", "America/New_York"));
            // Season 12 is stored with no episodes below, so season 11 is used; 1101 at 10:00 New
            // York time is 16:00 in Berlin, today.
            store(1, 11, 1, at(episode(1101, 0, 1), "10:00"));
            store(1, 12, 2);
            store(show(2, "Gamma Road", "Running", "Harbor One", "Europe/London"));
            // Neither Gamma Road episode airs today, leaving exactly one notification.
            store(2, 21, 1, episode(2101, -7, 1), episode(2102, 7, 2));
        });
        boot();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Intent episode = shadowOf(shadowOf(manager).getNotification(1101).contentIntent).getSavedIntent();
        assertEquals("Episode 1101", episode.getStringExtra("epname"));
        // The season extra is the season number, 1, not its id 11.
        assertEquals(1, episode.getIntExtra("season", -1));
    }

    @Test
    public void syncSkipsADayAlreadySyncedAndNeitherJobStopsAtAShowTheServiceLost() throws Exception {
        inBackground(() -> {
            // Old network name, so the fixer's refresh to "Harbor One" shows up at the end.
            store(show(2, "Gamma Road", "Running", "Old Network", "Europe/London"));
            store(2, 21, 1, episode(2101, -14, 1));
            // Show 99 is absent from the server data.
            store(show(99, "Lost Show", "Running", "Gone TV", "Europe/London"));
            store(99, 991, 1, episode(9901, -14, 1));
        });
        SharedPreferences prefs = app.getSharedPreferences("sync", Context.MODE_PRIVATE);
        // Today's day of month marks the sync as done; commit writes at once, so the worker reads
        // it.
        prefs.edit().putString("date", String.valueOf(TODAY.getDayOfMonth())).commit();
        boot();
        UUID sync = work("WorkSync").getId();
        inBackground(() -> driver().setAllConstraintsMet(sync));
        // Already synced today: nothing is fetched, the fixer is enqueued all the same.
        inBackground(() -> assertEquals("[2101]", episodes(21)));
        assertEquals(WorkInfo.State.ENQUEUED, work("FixerWork").getState());

        // Clearing the day lets the next period fetch again.
        prefs.edit().putString("date", "").commit();
        inBackground(() -> {
            // A periodic work runs again only once its period delay is marked met as well as its
            // constraints.
            driver().setPeriodDelayMet(sync);
            driver().setAllConstraintsMet(sync);
        });
        // Season 21 now has 2102 and 2103 from the server; show 99 did not stop the sync.
        inBackground(() -> assertEquals("[2101, 2102, 2103]", episodes(21)));
        inBackground(() -> driver().setAllConstraintsMet(work("FixerWork").getId()));
        inBackground(() -> {
            assertEquals("Harbor One", db.getShowById(2).get(0).getNetworkName());
            // The service no longer knows show 99: it is left as it was.
            assertEquals("Gone TV", db.getShowById(99).get(0).getNetworkName());
            assertEquals("[9901]", episodes(991));
        });
    }

    /**
     * Overrides the 21:00 air time that episode sets, e.g. "10:00" for a morning airing.
     */
    private static Episode at(Episode episode, String airtime) {
        episode.setAirtime(airtime);
        return episode;
    }

    /** What the user subscribed to a while ago, stored as the app stores it. */
    private void storeSubscriptions() throws Exception {
        inBackground(() -> {
            store(show(1, "Alpha Files", "Running", "Old Network", "America/New_York"));
            store(1, 11, 1, episode(1101, -400, 1), episode(1102, -393, 2));
            store(show(2, "Gamma Road", "In Development", "Harbor One", "Europe/London"));
            store(2, 21, 1, episode(2101, -14, 1), episode(2102, -7, 2));
            store(show(12, "Beta Street", "Ended", "Harbor One", "Europe/London"));
            store(12, 31, 1, episode(3101, -800, 1), episode(3102, -793, 2));
            store(12, 32, 2, episode(3201, -60, 1), episode(3202, -53, 2));
            // Watched marks the user set.
            for (int[] mark : new int[][] {{1102, 1}, {2101, 2}}) {
                // Reads the stored row back by episode id and show id; get(0) expects the row the
                // store calls above just saved.
                EpisodesEntity watched = db.getEpisodeByIdAndShowId(mark[0], mark[1]).get(0);
                watched.setWatched(true);
                db.updateEpisodeIsWatched(watched);
            }
        });
    }

    private void store(ShowPOJO show) {
        // Goes through the app's ShowsMapper, so the row has the same shape the app stores.
        db.saveShow(new ShowsMapper().mapShowsPOJOToDatabase(show));
    }

    /**
     * Saves one season row, then its episodes, each keyed by season and show id as strings; with
     * no episodes the season stays empty, as in the fallback test.
     */
    private void store(int showId, int seasonId, int number, Episode... episodes) {
        Season season = new Season();
        season.setId(seasonId);
        season.setNumber(number);
        db.saveSeason(Collections.singletonList(new SeasonsMapper().mapToSeasonsDatabase(String.valueOf(showId), season)));
        List<EpisodesEntity> rows = new ArrayList<>();
        for (Episode episode : episodes) {
            rows.add(new EpisodeMapper().getDatabaseFromPOJO(String.valueOf(seasonId), episode, String.valueOf(showId)));
        }
        db.saveEpisodes(rows);
    }

    private static ShowPOJO show(int id, String name, String status, String network, String zone) {
        ShowPOJO show = new ShowPOJO();
        show.setId(id);
        show.setName(name);
        show.setStatus(status);
        show.setGenres(Collections.singletonList("Drama"));
        show.setImage(new Image("file:///old/" + id + ".jpg", "file:///old/" + id + ".jpg"));
        show.setNetwork(new Network());
        show.getNetwork().setName(network);
        show.getNetwork().setCountry(new Country());
        show.getNetwork().getCountry().setName("Somewhere");
        show.getNetwork().getCountry().setTimezone(zone);
        return show;
    }

    /**
     * Airdate is TODAY plus days in yyyy-MM-dd; the air time defaults to 21:00.
     */
    private static Episode episode(int id, int days, int number) {
        Episode episode = new Episode();
        episode.setId(id);
        episode.setName("Episode " + id);
        episode.setNumber(number);
        episode.setAirdate(TODAY.plusDays(days).toString());
        episode.setAirtime("21:00");
        return episode;
    }

    private String seasons(int showId) {
        // Season ids in the order the helper returns them, e.g. "[11, 12]".
        return db.getSeasons(showId).stream().map(s -> String.valueOf(s.getSeasonId())).collect(Collectors.toList()).toString();
    }

    private String episodes(int seasonId) {
        // Boolean.TRUE.equals also treats a null watched flag as unwatched.
        return db.getEpisodes(seasonId).stream().map(e -> e.getEpisodesId() + (Boolean.TRUE.equals(e.isWatched()) ? "*" : ""))
                .collect(Collectors.toList()).toString();
    }

    private void boot() {
        // Limited to this package, so only the app's boot receiver gets it; idling the main looper
        // lets the receiver run before returning.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TestDriver driver() {
        return WorkManagerTestInitHelper.getTestDriver(app);
    }

    /** The one unfinished work under this unique name. */
    private WorkInfo work(String name) throws Exception {
        // Finished runs, such as a fixer that has already succeeded, are dropped, so the assertion
        // counts only the pending one.
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().stream()
                .filter(info -> !info.getState().isFinished()).collect(Collectors.toList());
        assertEquals(1, infos.size());
        return infos.get(0);
    }

    /**
     * Like Runnable, but the body may throw checked exceptions, which inBackground passes on.
     */
    private interface Body {
        void run() throws Exception;
    }

    /** Room refuses the main thread: the body runs on another one while the main looper turns. */
    private static void inBackground(Body body) throws Exception {
        // Holds whatever the thread threw so the test thread can rethrow it; otherwise a failed
        // assertion would end the thread silently.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                body.run();
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        thread.start();
        // Turns the main looper while waiting, so work the body posts to it can finish; it gives
        // up after 15 s.
        AppHost.waitFor(() -> !thread.isAlive());
        if (failure.get() instanceof Error) throw (Error) failure.get();
        // Body only declares Exception, so anything other than an Error is one.
        if (failure.get() != null) throw (Exception) failure.get();
    }
}
