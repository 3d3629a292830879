/*
 * Builds the Room database through ApplicationModule, wraps its four DAOs in TvTimeDatabaseHelper,
 * and checks round trips of shows, seasons and episodes converted by the app's mappers. A fresh
 * database is opened before each test and closed after it. Each test runs its body through
 * offMainThread, and storeShow seeds a show with two seasons, stored out of number order, plus two
 * episodes in the first season, all with ids derived from the show id.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.offMainThread;

import android.content.Context;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.EpisodesEntity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.EpisodeMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.SeasonsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Country;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Network;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database as ApplicationModule builds it, written and read through the app's mappers. */
@RunWith(RobolectricTestRunner.class)
public class TvRoomDatabaseTest {
    private TvRoomDatabase db;
    private TvTimeDatabaseHelper helper;

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // The module's provider method yields the database as the app configures it, so the tests
        // exercise the real schema and settings.
        db = new ApplicationModule(context).providesRoom$app_release(context);
        helper = new TvTimeDatabaseHelper(db.showsDao(), db.seasonsDao(), db.episodesDao(), db.castsDao());
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    @Test
    public void storesAShowWithItsSeasonsAndEpisodes() throws Exception {
        // Database calls go through offMainThread, since Room rejects queries on the main thread
        // unless configured otherwise.
        offMainThread(() -> {
            storeShow(5);
            List<ShowPOJO> shows = new ShowsMapper().mapShowsDBToShowsPOJO(helper.getShowById(5));
            assertEquals("Show 5", shows.get(0).getName());
            assertEquals(Arrays.asList("Drama", "Crime"), shows.get(0).getGenres());
            assertEquals("Asia/Tokyo", shows.get(0).getNetwork().getCountry().getTimezone());
            // Seasons come back in season order, whatever order they were stored in.
            assertEquals(2, helper.getSeasons(5).size());
            // For show 5, season id 52 (number 2) was saved before id 51 (number 1), so number 1
            // at index 0 shows the read does not follow insertion order.
            assertEquals(Integer.valueOf(1), helper.getSeasons(5).get(0).getNumber());
            // Both episodes were saved under season id 51, that is 5 * 10 + 1.
            assertEquals(2, helper.getEpisodes(51).size());
            // findEpisodeByDate is reactive; blockingGet waits for its single result list on this
            // worker thread.
            assertEquals("2026-12-17", helper.findEpisodeByDate("2026-12-17").blockingGet().get(0).getAirdate());
        });
    }

    @Test
    public void refreshingAnEpisodeKeepsItsWatchedMark() throws Exception {
        offMainThread(() -> {
            storeShow(5);
            // Episode 511 is 5 * 100 + 11, the first episode stored for show 5; its row is read,
            // marked watched and written back.
            EpisodesEntity watched = helper.getEpisodeByIdAndShowId(511, 5).get(0);
            watched.setWatched(true);
            helper.updateEpisodeIsWatched(watched);
            // A freshly mapped copy of the same episode carries no watched mark, so the assertion
            // below holds only if updateEpisode leaves the stored watched column as it was.
            helper.updateEpisode(new EpisodeMapper().getDatabaseFromPOJO("51", episode(511, "2026-12-17"), "5"));
            assertTrue(helper.getEpisodeByIdAndShowId(511, 5).get(0).isWatched());
        });
    }

    @Test
    public void deletingAShowRemovesItsRowsOnly() throws Exception {
        offMainThread(() -> {
            storeShow(5);
            storeShow(6);
            // The id is passed as a string here. Show 6, stored with the same shape, checks that
            // only show 5's show, season and episode rows go.
            helper.deleteAllWhereId("5");
            assertTrue(helper.getShowById(5).isEmpty());
            assertTrue(helper.getSeasons(5).isEmpty());
            assertTrue(helper.getEpisodesByShowId(5).isEmpty());
            assertEquals(1, helper.getShowById(6).size());
            assertEquals(2, helper.getSeasons(6).size());
        });
    }

    /**
     * Seeds show id with seasons id*10+2 (number 2) and id*10+1 (number 1), plus episodes
     * id*100+11 and id*100+12 in season id*10+1; for id 5 that gives seasons 52 and 51 and
     * episodes 511 and 512.
     */
    private void storeShow(int id) {
        ShowPOJO show = new ShowPOJO();
        show.setId(id);
        show.setName("Show " + id);
        show.setGenres(Arrays.asList("Drama", "Crime"));
        show.setNetwork(new Network());
        show.getNetwork().setName("Network " + id);
        show.getNetwork().setCountry(new Country());
        show.getNetwork().getCountry().setTimezone("Asia/Tokyo");
        helper.saveShow(new ShowsMapper().mapShowsPOJOToDatabase(show));
        SeasonsMapper seasonsMapper = new SeasonsMapper();
        // Season number 2 is saved first so that the ordering check on read has something to
        // catch.
        helper.saveSeason(Arrays.asList(
                seasonsMapper.mapToSeasonsDatabase(String.valueOf(id), season(id * 10 + 2, 2)),
                seasonsMapper.mapToSeasonsDatabase(String.valueOf(id), season(id * 10 + 1, 1))));
        EpisodeMapper episodeMapper = new EpisodeMapper();
        // Only season id*10+1 receives episodes; season id*10+2 stays empty.
        String seasonId = String.valueOf(id * 10 + 1);
        helper.saveEpisodes(Arrays.asList(
                episodeMapper.getDatabaseFromPOJO(seasonId, episode(id * 100 + 11, "2026-12-17"), String.valueOf(id)),
                episodeMapper.getDatabaseFromPOJO(seasonId, episode(id * 100 + 12, "2026-12-24"), String.valueOf(id))));
    }

    private static Season season(int id, int number) {
        Season season = new Season();
        season.setId(id);
        season.setNumber(number);
        return season;
    }

    private static Episode episode(int id, String airdate) {
        Episode episode = new Episode();
        episode.setId(id);
        episode.setName("Episode " + id);
        episode.setAirdate(airdate);
        episode.setAirtime("21:00");
        return episode;
    }
}
