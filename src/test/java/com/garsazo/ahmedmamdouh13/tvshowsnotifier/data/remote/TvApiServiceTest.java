/*
 * Builds the app's TvApiService from the Retrofit instance exposed by the application's component,
 * and calls it against a local server that AppHost serves with two shows. One test walks search,
 * show, seasons and episodes in turn, blocking on each reactive result. The other checks that an
 * unknown id fails with an HttpException carrying code 404.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.POJOSearchParent;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/** The app's own Retrofit service, as its component builds it, against the TVmaze stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TvApiServiceTest {
    @BeforeClass
    public static void serve() throws Exception {
        // Show 7 has seasons 71 and 72, with one and two episodes. Show 8 has no seasons, and its
        // name does not contain harbor, so the search below finds one result.
        AppHost.serve("{\"people\": [], \"shows\": ["
                + "{\"id\": 7, \"name\": \"Night Harbor\", \"status\": \"Running\", \"image\": \"posters/7.png\","
                + " \"schedule\": {\"time\": \"21:00\", \"days\": [\"Monday\"]},"
                + " \"network\": {\"id\": 1, \"name\": \"East\", \"country\": {\"name\": \"US\", \"code\": \"US\", \"timezone\": \"America/New_York\"}},"
                + " \"seasons\": [{\"id\": 71, \"episodes\": [{\"id\": 711, \"name\": \"Pilot\", \"airdate\": \"2026-12-14\"}]},"
                + "               {\"id\": 72, \"episodes\": [{\"id\": 721, \"name\": \"Return\", \"airdate\": \"2027-01-04\"},"
                + "                                         {\"id\": 722, \"name\": \"Tide\", \"airdate\": \"2027-01-11\"}]}]},"
                + "{\"id\": 8, \"name\": \"Day Market\", \"status\": \"Ended\", \"seasons\": []}]}");
    }

    @AfterClass
    public static void stop() {
        AppHost.stop();
    }

    private TvApiService service() {
        // The component's Retrofit instance is reused, while a new service proxy is created on
        // every call.
        return ((TvApplication) RuntimeEnvironment.getApplication()).getComponents().exposeRetrofit().create(TvApiService.class);
    }

    @Test
    public void searchesShowsAndReadsAShowWithItsSeasonsAndEpisodes() {
        List<POJOSearchParent> found = service().searchForShow("harbor").blockingGet();
        assertEquals(1, found.size());
        assertEquals("Night Harbor", found.get(0).getShow().getName());

        ShowPOJO show = service().getShow("7").blockingGet();
        assertEquals("America/New_York", show.getNetwork().getCountry().getTimezone());
        List<Season> seasons = service().getSeasonsById("7").blockingGet();
        assertEquals(2, seasons.size());
        // Index 1 holding season 72 shows the seasons arrive in the served order, 71 then 72.
        assertEquals(72, seasons.get(1).getId());
        List<Episode> episodes = service().getEpisodesById("72").blockingGet();
        assertEquals("Tide", episodes.get(1).getName());
        // The served episodes have no airtime field, and 21:00 matches show 7's schedule time.
        assertEquals("21:00", episodes.get(1).getAirtime());
    }

    @Test
    public void anUnknownShowSurfacesAsAnError() {
        // test() subscribes a TestObserver, and awaitDone caps the wait at ten seconds. errors()
        // lists what the call failed with, so get(0) throws if no error arrived.
        Throwable error = service().getShow("99").test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);
        assertTrue(error instanceof HttpException);
        // Id 99 is in neither served show. Retrofit's RxJava adapter turns the non-2xx response
        // into an HttpException that carries the status code.
        assertEquals(404, ((HttpException) error).code());
    }
}
