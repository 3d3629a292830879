/*
 * Covers the season screen (SeasonsActivity) and the episode screen (EpisodeActivity) for one
 * served show, Night Ferry, that airs in New York. The default time zone is set to Tokyo before
 * each test and restored afterwards, so the converted air times are fixed. Tests either reach a
 * season from the catalogue or start it directly with openSeason's extras; they store the show as
 * a planned subscription with storeShow to check watched marks, cut the network or stop the server
 * to check the placeholder, and start EpisodeActivity with the extras of its other callers through
 * details.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.offMainThread;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.EpisodesEntity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.EpisodeMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.SeasonsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Country;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Network;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.EpisodeActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.SeasonsActivity;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A season's episodes (SeasonsActivity) and an episode's details (EpisodeActivity). */
@RunWith(RobolectricTestRunner.class)
public class SeasonEpisodesTest {
    /**
     * The network's zone, which every air time is converted from.
     */
    private static final String NEW_YORK = "America/New_York";
    // Night Ferry airs at 21:30 New York time; the last episode has no air date, so no air time.
    private static final String DATA = "{\"people\": [], \"shows\": [{\"id\": 3, \"name\": \"Night Ferry\","
            + " \"genres\": [\"Drama\"], \"status\": \"Running\", \"runtime\": 45, \"rating\": 7.5,"
            + " \"schedule\": {\"time\": \"21:30\", \"days\": [\"Thursday\"]},"
            + " \"network\": {\"id\": 1, \"name\": \"Eastline\", \"country\": {\"name\": \"United States\", \"code\": \"US\", \"timezone\": \"" + NEW_YORK + "\"}},"
            + " \"seasons\": [{\"id\": 31, \"episodes\": [{\"id\": 3101, \"name\": \"Departure\", \"airdate\": \"2026-12-17\"}]},"
            + "  {\"id\": 32, \"episodes\": ["
            + "   {\"id\": 3201, \"name\": \"Crossing\", \"airdate\": \"2027-01-07\", \"image\": \"episodes/3201.png\", \"summary\": \"<p>Open <i>water</i>.</p>\"},"
            + "   {\"id\": 3202, \"name\": \"Harbour\", \"airdate\": \"2027-01-14\", \"runtime\": 150},"
            + "   {\"id\": 3203, \"name\": \"Fog\", \"summary\": \"<p>Not yet dated.</p>\"}]}],"
            + " \"cast\": []}]}";

    /**
     * The zone that was the default before each test, restored by restore.
     */
    private TimeZone saved;

    @BeforeClass
    public static void serve() throws Exception {
        AppHost.serve(DATA);
    }

    @AfterClass
    public static void stop() {
        AppHost.stop();
    }

    @Before
    public void userInTokyo() {
        saved = TimeZone.getDefault();
        // Tokyo is UTC+9 with no daylight saving, and New York is UTC-5 in January, so in these
        // dates Tokyo is 14 hours ahead.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    /** The catalogue opens the show, its second season card lists the season's episodes. */
    @Test
    public void aSeasonCardListsTheSeasonsEpisodesAndATapOpensTheEpisode() {
        Activity show = AppHost.firstShowFromCatalogue();
        RecyclerView seasons = show.findViewById(R.id.recyclerview_showactivity);
        AppHost.waitFor(() -> seasons.getChildCount() == 2);
        // Position 1 is the second season card, so S2 opens.
        seasons.findViewHolderForAdapterPosition(1).itemView.performClick();

        Activity season = AppHost.next(show);
        assertTrue(season instanceof SeasonsActivity);
        assertEquals("Night Ferry / S2", ((Toolbar) season.findViewById(R.id.toolbar_episodesactivity)).getTitle());
        RecyclerView episodes = season.findViewById(R.id.recyclerview_Episodes);
        AppHost.waitFor(() -> episodes.getChildCount() == 3);
        // Each title is the episode's number in the season and its name.
        assertEquals(Arrays.asList("1.Crossing", "2.Harbour", "3.Fog"), titles(episodes));
        // Not a planned show: no watched checks.
        assertEquals(View.GONE, episodes.getChildAt(0).findViewById(R.id.check_placeholder_epitem).getVisibility());

        // Tapping Harbour sends its id, name, season number and the network's zone to
        // EpisodeActivity.
        tapEpisode(episodes, 1);
        Intent details = shadowOf(season).getNextStartedActivity();
        assertEquals(EpisodeActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3202, details.getIntExtra("id", -1));
        assertEquals("Harbour", details.getStringExtra("epname"));
        assertEquals(2, details.getIntExtra("season", -1));
        assertEquals(NEW_YORK, details.getStringExtra("timezone"));
    }

    /** A tap in the season list shows the episode with its air time in the user's zone. */
    @Test
    public void anEpisodeShowsItsDetailsWithTheAirTimeInTheUsersZone() {
        // Opens season 32 directly with the extras a season card sets.
        Activity season = openSeason(AppHost.next(AppHost.launch()), 32, 2);
        RecyclerView episodes = season.findViewById(R.id.recyclerview_Episodes);
        AppHost.waitFor(() -> episodes.getChildCount() == 3);
        tapEpisode(episodes, 0);

        Activity episode = AppHost.next(season);
        Toolbar toolbar = episode.findViewById(R.id.toolbar_episodesactivity);
        assertEquals("Night Ferry / S2", toolbar.getTitle());
        assertEquals("1.Crossing", toolbar.getSubtitle());
        // Thursday 7 January 21:30 in New York is Friday 11:30 in Tokyo; 45 minutes later is 12:15 PM.
        assertEquals("Fri 08 Jan 2027", text(episode, R.id.timezoneairtime_episodeActivity));
        // trim drops spacing around the displayed time.
        assertEquals("11:30 AM", text(episode, R.id.airtime_episodeActivity).trim());
        // The end time is the start time plus the show's 45-minute runtime, since Crossing has no
        // runtime of its own.
        assertEquals("12:15 PM", text(episode, R.id.airtime2_episodeActivity));
        assertEquals("45 minutes", text(episode, R.id.runtime_episodeActivity));
        // The summary is shown without its HTML tags.
        assertEquals("Open water.", text(episode, R.id.summary_episodeActivity));
        // The screen asks for its banner (none loads offline).
        assertTrue(((AdView) episode.findViewById(R.id.adView)).isLoading());
    }

    /** A planned show's episodes get the watched check; marks are stored and shown again. */
    @Test
    public void aPlannedShowsWatchedMarksAreStoredAndShownAgain() throws Exception {
        TvTimeDatabaseHelper db = database();
        // Stores Night Ferry as planned, with only Crossing (3201) marked watched.
        offMainThread(() -> storeShow(db, 3201));
        Activity main = AppHost.next(AppHost.launch());
        RecyclerView episodes = openSeason(main, 32, 2).findViewById(R.id.recyclerview_Episodes);
        AppHost.waitFor(() -> episodes.getChildCount() == 3);
        // Only Crossing's check is shown.
        assertEquals(Arrays.asList(true, false, false), checks(episodes));

        // Tapping Fog's placeholder marks it watched, and tapping Crossing's check unmarks it.
        episodes.getChildAt(2).findViewById(R.id.check_placeholder_epitem).performClick();
        episodes.getChildAt(0).findViewById(R.id.fab_check_epitem).performClick();
        // watched gives null while a row is being rewritten, so the wait lasts until both rows are
        // back with their new values.
        AppHost.waitFor(() -> Boolean.TRUE.equals(watched(db, 3203)) && Boolean.FALSE.equals(watched(db, 3201)));
        assertEquals(Boolean.FALSE, watched(db, 3202));

        // A reopened season reads the stored marks.
        RecyclerView again = openSeason(main, 32, 2).findViewById(R.id.recyclerview_Episodes);
        AppHost.waitFor(() -> again.getChildCount() == 3);
        assertEquals(Arrays.asList(false, false, true), checks(again));
    }

    /** Offline the stored episodes are listed with their marks; a season with none stored shows the placeholder. */
    @Test
    public void offlineTheStoredEpisodesAreListed() throws Exception {
        TvTimeDatabaseHelper db = database();
        // This time only Harbour is marked watched.
        offMainThread(() -> storeShow(db, 3202));
        Activity main = AppHost.next(AppHost.launch());
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the season is read from the database.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        RecyclerView episodes = openSeason(main, 32, 2).findViewById(R.id.recyclerview_Episodes);
        AppHost.waitFor(() -> episodes.getChildCount() == 3);
        assertEquals(Arrays.asList("1.Crossing", "2.Harbour", "3.Fog"), titles(episodes));
        assertEquals(Arrays.asList(false, true, false), checks(episodes));

        // storeShow stores episodes only for season 32, so season 31 has none and the empty-list
        // placeholder appears.
        Activity empty = openSeason(main, 31, 1);
        AppHost.waitFor(() -> empty.findViewById(R.id.emptylist_container_seasonactivity).getVisibility() == View.VISIBLE);
        assertFalse(empty.findViewById(R.id.progressbar_seasonsactivity).isShown());
    }

    /** A season whose episodes can't be fetched shows the placeholder. */
    @Test
    public void aSeasonThatCannotBeFetchedShowsThePlaceholder() throws Exception {
        Activity main = AppHost.next(AppHost.launch());
        // With the server stopped, fetching the episodes fails.
        AppHost.stop();
        try {
            Activity season = openSeason(main, 32, 2);
            AppHost.waitFor(() -> season.findViewById(R.id.emptylist_container_seasonactivity).getVisibility() == View.VISIBLE);
            assertFalse(season.findViewById(R.id.progressbar_seasonsactivity).isShown());
        } finally {
            // Serve again whatever happens, so later tests find the data.
            AppHost.serve(DATA);
        }
    }

    /** EpisodeActivity from the extras its other callers set: a converted time, a raw time, none. */
    @Test
    public void episodeDetailsFromTheOtherCallersExtras() {
        Activity main = AppHost.next(AppHost.launch());
        // The next-episodes pager and the notification hand the converted time over as airtime2.
        Intent pager = details(main, "09:30 PM", "2027-01-07", 150);
        // With airtime2 given, the end time follows from it: 11:30 AM plus 150 minutes is 02:00
        // PM.
        pager.putExtra("airtime2", "Fri 08 Jan, 11:30 AM");
        Activity fromPager = AppHost.start(pager);
        assertEquals("Fri 08 Jan 2027", text(fromPager, R.id.timezoneairtime_episodeActivity));
        assertEquals("02:00 PM", text(fromPager, R.id.airtime2_episodeActivity));

        // The plan hands over the show's own time: 09:30 in New York is 23:30 in Tokyo, ending after midnight.
        Activity fromPlan = AppHost.start(details(main, "09:30", "2027-01-07", 60));
        assertEquals("Thu 07 Jan 2027", text(fromPlan, R.id.timezoneairtime_episodeActivity));
        assertEquals("11:30 PM", text(fromPlan, R.id.airtime_episodeActivity).trim());
        assertEquals("12:30 AM", text(fromPlan, R.id.airtime2_episodeActivity));

        // No air time: the air date as it is, no times; no season number: no "/ S" in the title.
        Intent undated = details(main, "", "2027-02-04", 45);
        // Without a season extra the title leaves out the "/ S" part.
        undated.removeExtra("season");
        Activity noTime = AppHost.start(undated);
        assertEquals("2027-02-04", text(noTime, R.id.timezoneairtime_episodeActivity));
        assertEquals("", text(noTime, R.id.airtime2_episodeActivity));
        assertEquals("Night Ferry", ((Toolbar) noTime.findViewById(R.id.toolbar_episodesactivity)).getTitle());
        // The summary comes from the intent, with its tags stripped.
        assertEquals("Not yet dated.", text(noTime, R.id.summary_episodeActivity));
    }

    /** SeasonsActivity with the extras a season card in ShowActivity sets. */
    private static Activity openSeason(Activity from, int seasonId, int number) {
        // The season's id, its number, the show's id, name and zone, and the two colours, as a
        // season card would send them.
        Intent intent = new Intent(from, SeasonsActivity.class);
        intent.putExtra("id", seasonId);
        intent.putExtra("name", "Night Ferry");
        intent.putExtra("show_id", 3);
        intent.putExtra("season", number);
        intent.putExtra("timezone", NEW_YORK);
        intent.putExtra("primaryColor", 0xFF224466);
        intent.putExtra("secondaryColor", 0xFF88AACC);
        return AppHost.start(intent);
    }

    /** EpisodeActivity with the extras the plan's episode card sets. */
    private static Intent details(Activity from, String airtime, String airdate, int runtime) {
        // The episode's ids, names and times, its summary, runtime, season and number, the zone
        // and the colours; each test changes only what it needs.
        Intent intent = new Intent(from, EpisodeActivity.class);
        intent.putExtra("id", 3201);
        intent.putExtra("name", "Night Ferry");
        intent.putExtra("epname", "Crossing");
        intent.putExtra("airtime", airtime);
        intent.putExtra("airdate", airdate);
        intent.putExtra("summary", "<p>Not yet <b>dated</b>.</p>");
        intent.putExtra("runtime", runtime);
        intent.putExtra("season", 2);
        intent.putExtra("number", 1);
        intent.putExtra("timezone", NEW_YORK);
        intent.putExtra("primaryColor", 0xFF224466);
        intent.putExtra("secondaryColor", 0xFF88AACC);
        return intent;
    }

    private static void tapEpisode(RecyclerView episodes, int position) {
        // Finds the card by adapter position and taps its text holder.
        episodes.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardview_episodesItem_textholder).performClick();
    }

    private static List<String> titles(RecyclerView episodes) {
        List<String> titles = new ArrayList<>();
        // Attached children in order; the tests wait for all three to be attached first.
        for (int i = 0; i < episodes.getChildCount(); i++) titles.add(((TextView) episodes.getChildAt(i).findViewById(R.id.title_Epitem)).getText().toString());
        return titles;
    }

    private static List<Boolean> checks(RecyclerView episodes) {
        List<Boolean> checks = new ArrayList<>();
        // A visible check means the episode is shown as watched.
        for (int i = 0; i < episodes.getChildCount(); i++) checks.add(episodes.getChildAt(i).findViewById(R.id.fab_check_epitem).getVisibility() == View.VISIBLE);
        return checks;
    }

    private static TvTimeDatabaseHelper database() {
        // The app's own Room database behind the helper used for storing and reading rows.
        TvRoomDatabase room = ((TvApplication) RuntimeEnvironment.getApplication()).getComponents().exposeRoom();
        return new TvTimeDatabaseHelper(room.showsDao(), room.seasonsDao(), room.episodesDao(), room.castsDao());
    }

    /** null while the app stores the mark: it deletes the episode's row and inserts it again. */
    private static Boolean watched(TvTimeDatabaseHelper db, int episodeId) {
        // Room refuses the main thread. Show 3 is Night Ferry.
        List<EpisodesEntity> rows = offMainThread(() -> db.getEpisodeByIdAndShowId(episodeId, 3));
        // No row at all gives null, which covers a row that is being rewritten.
        return rows.isEmpty() ? null : rows.get(0).isWatched();
    }

    /** Night Ferry, planned, as subscribing stores it: the show, both seasons, season 2's episodes. */
    private static Void storeShow(TvTimeDatabaseHelper db, int watchedId) {
        // Only the fields the screens need: id, name, the planned flag and the network's zone.
        ShowPOJO show = new ShowPOJO();
        show.setId(3);
        show.setName("Night Ferry");
        show.setPlanned(true);
        show.setNetwork(new Network());
        show.getNetwork().setName("Eastline");
        show.getNetwork().setCountry(new Country());
        show.getNetwork().getCountry().setTimezone(NEW_YORK);
        db.saveShow(new ShowsMapper().mapShowsPOJOToDatabase(show));
        // Both seasons are stored, numbered 1 and 2, under show "3".
        db.saveSeason(Arrays.asList(new SeasonsMapper().mapToSeasonsDatabase("3", season(31, 1)),
                new SeasonsMapper().mapToSeasonsDatabase("3", season(32, 2))));
        List<EpisodesEntity> stored = new ArrayList<>();
        // Each row is an id, a name and an air date; Fog's air date is empty.
        String[][] episodes = {{"3201", "Crossing", "2027-01-07"}, {"3202", "Harbour", "2027-01-14"}, {"3203", "Fog", ""}};
        for (int i = 0; i < episodes.length; i++) {
            Episode episode = new Episode();
            episode.setId(Integer.parseInt(episodes[i][0]));
            episode.setName(episodes[i][1]);
            // Numbers start at 1, in array order.
            episode.setNumber(i + 1);
            episode.setAirdate(episodes[i][2]);
            // An undated episode gets no air time.
            episode.setAirtime(episodes[i][2].isEmpty() ? "" : "21:30");
            episode.setRuntime(45);
            // Only the episode with the id watchedId is marked watched.
            episode.setWatched(episode.getId() == watchedId);
            stored.add(new EpisodeMapper().getDatabaseFromPOJO("32", episode, "3"));
        }
        db.saveEpisodes(stored);
        // Returns null because offMainThread takes a task that returns a value.
        return null;
    }

    private static Season season(int id, int number) {
        // Sets only the id, number and a "Season n" name.
        Season season = new Season();
        season.setId(id);
        season.setNumber(number);
        season.setName("Season " + number);
        return season;
    }
}
