/*
 * Checks the Display tab of the main activity against shows written straight into the app's Room
 * database: the pager of next episodes, the calendar and the switch between the live and plan
 * views. Each test sets the default time zone to London and stores shows whose networks are in New
 * York, Tokyo or London. It then launches the app and reads the screen, so every expected time is
 * an air time in the network's zone converted to London by local(). Episodes are dated relative to
 * today, and otherDay() picks a second date in the same month, so the expected pages and marked
 * days hold on any run date. The served catalogue is empty, so everything shown comes from the
 * stored rows.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.offMainThread;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.EpisodesEntity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.EpisodeMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.SeasonsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom.VerticalViewPager;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Country;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Network;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.EpisodeActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.NextEpFragment;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.PlanFragment;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "Display" tab: next episodes, the calendar and the live / plan switch. */
@RunWith(RobolectricTestRunner.class)
public class DisplayTabTest {
    private static final String USER_ZONE = "Europe/London";
    /**
     * Holds the default zone from before the test, so restore() can put it back for other test
     * classes.
     */
    private TimeZone saved;
    /**
     * Today's date in London, on which every stored episode date is based.
     */
    private LocalDate today;

    @BeforeClass
    public static void serve() throws Exception {
        AppHost.serve("{\"people\": [], \"shows\": []}");
    }

    @AfterClass
    public static void stop() {
        AppHost.stop();
    }

    @Before
    public void userInLondon() {
        saved = TimeZone.getDefault();
        // Makes London the default zone the app runs in, so "the user's time" means London time
        // throughout.
        TimeZone.setDefault(TimeZone.getTimeZone(USER_ZONE));
        today = LocalDate.now(ZoneId.of(USER_ZONE));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void nextEpisodesShowTodaysEpisodesInTheUsersTimeOnePagePerShow() throws Exception {
        storeShows();
        Activity main = AppHost.next(AppHost.launch());
        VerticalViewPager pager = main.findViewById(R.id.episodeviewpager_viewpager_nextepfragment);
        AppHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);

        // Sorted by the user's air time, grouped by show; episodes airing on another local day are left out.
        assertEquals(4, pager.getAdapter().getCount());
        // Late Night airs at 21:00 yesterday in New York, which in winter is 02:00 today in
        // London, so it shows. Too Late, at 23:00 today in New York, falls on tomorrow in London
        // and is left out. The block ends one 30-minute runtime after it starts.
        assertEquals(Arrays.asList("New York Show", "New York Show Network", " " + local(today.minusDays(1), "21:00", "America/New_York", 0, "hh:mm a"),
                local(today.minusDays(1), "21:00", "America/New_York", 30, "hh:mm a"), "1.Late Night"), page(pager, 0));
        // The counter reads current/total; reading page 0 through page() made it the current page.
        assertEquals("01/04", this.<TextView>view(main, R.id.howmanyeps_nextpsfragment).getText().toString());
        // The page starts with the show's first episode and lasts as long as all of them.
        assertEquals(Arrays.asList("Tokyo Show", "Tokyo Show Network", " " + local(today, "20:00", "Asia/Tokyo", 0, "hh:mm a"),
                local(today, "20:00", "Asia/Tokyo", 60, "hh:mm a"), "1.Morning", "2.Evening"), page(pager, 1));
        assertEquals("02/04", this.<TextView>view(main, R.id.howmanyeps_nextpsfragment).getText().toString());
        // London Show needs no conversion: 20:00 there is 08:00 PM for the user. Other Day has a
        // different date, so only Tonight shows.
        assertEquals(Arrays.asList("London Show", "London Show Network", " 08:00 PM", "08:30 PM", "1.Tonight"), page(pager, 2));
        // An episode without an air time has no timeline and comes last.
        assertEquals(Arrays.asList("Radio Show", "Radio Show Network", "1.No Time"), page(pager, 3));
        assertEquals("04/04", this.<TextView>view(main, R.id.howmanyeps_nextpsfragment).getText().toString());

        // Returns to the first page, so bubble() searches the New York page.
        pager.setCurrentItem(0, false);
        AppHost.waitFor(() -> true);
        bubble(pager, "1.Late Night").performClick();
        // getNextStartedActivity returns the intent the bubble click started and takes it off
        // Robolectric's list.
        Intent episode = shadowOf(main).getNextStartedActivity();
        assertEquals(EpisodeActivity.class.getName(), episode.getComponent().getClassName());
        assertEquals("Late Night", episode.getStringExtra("epname"));
        assertEquals("New York Show", episode.getStringExtra("name"));
        // airtime2 carries the converted London time, with weekday and date, not the network's own
        // time.
        assertEquals(local(today.minusDays(1), "21:00", "America/New_York", 0, "EEE dd MMM, hh:mm a"), episode.getStringExtra("airtime2"));
    }

    @Test
    public void calendarMarksTheMonthsEpisodeDaysAndShowsThePickedDay() throws Exception {
        storeShows();
        Activity main = AppHost.next(AppHost.launch());
        VerticalViewPager pager = main.findViewById(R.id.episodeviewpager_viewpager_nextepfragment);
        AppHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);

        View calendar = openCalendar(main);
        // The calendar opens on the current month.
        assertEquals(today.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)), this.<TextView>view(calendar, R.id.month_title_calendarfragment).getText().toString());
        // Today is marked by the London, Radio, Tokyo Evening and converted New York episodes, and
        // otherDay by Other Day. Yesterday stays unmarked because Late Night lands on today in
        // London.
        TreeSet<Integer> expected = new TreeSet<>(Arrays.asList(today.getDayOfMonth(), otherDay().getDayOfMonth()));
        // "Too Late" airs tomorrow in London.
        if (today.plusDays(1).getMonth() == today.getMonth()) expected.add(today.getDayOfMonth() + 1);
        assertEquals(expected, markedDays(calendar));

        // Picking a marked day closes the calendar and reloads the pager with that day's episodes
        // only.
        day(calendar, otherDay().getDayOfMonth()).performClick();
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        AppHost.waitFor(() -> fragments.findFragmentByTag("calendar") == null && pager.getAdapter().getCount() == 1);
        // page() gives an empty list until the page's view exists, so this waits for the reload to
        // draw.
        AppHost.waitFor(() -> !page(pager, 0).isEmpty());
        assertEquals(Arrays.asList("London Show", "London Show Network", " 08:00 PM", "08:30 PM", "2.Other Day"), page(pager, 0));
        assertEquals(otherDay().format(DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy", Locale.ENGLISH)),
                this.<TextView>view(main, R.id.today_date_nextpsfragment).getText().toString());
        assertEquals("01/01", this.<TextView>view(main, R.id.howmanyeps_nextpsfragment).getText().toString());
    }

    @Test
    public void calendarMarksEpisodesThatTheTimeZoneMovesAcrossTheYearEnd() throws Exception {
        // The year comes from today, and December is reached by stepping forward from the current
        // month.
        int year = today.getYear();
        // 21:00 in New York on 31 December is 02:00 on 1 January in London; 06:00 in Tokyo on 1 January is 21:00 on 31 December.
        store(1, "New York Show", "America/New_York", episode(101, 1, "Old Year", LocalDate.of(year, 12, 31), "21:00"));
        // Only these two shows are stored in this test, so each month has one marked day at most.
        store(2, "Tokyo Show", "Asia/Tokyo", episode(201, 1, "New Year", LocalDate.of(year + 1, 1, 1), "06:00"));
        Activity main = AppHost.next(AppHost.launch());
        AppHost.waitFor(() -> true);

        View calendar = openCalendar(main);
        // One click per month from the current month up to December: from March that is nine
        // clicks, from December none.
        for (int month = today.getMonthValue(); month < 12; month++) showMonth(calendar, R.id.next_month_calendarfragment);
        assertEquals("December " + year, this.<TextView>view(calendar, R.id.month_title_calendarfragment).getText().toString());
        // December marks only the 31st, which comes from the Tokyo episode dated 1 January. The
        // New York episode dated 31 December shows up in January instead.
        assertEquals(new TreeSet<>(Arrays.asList(31)), markedDays(calendar));
        showMonth(calendar, R.id.next_month_calendarfragment);
        assertEquals("January " + (year + 1), this.<TextView>view(calendar, R.id.month_title_calendarfragment).getText().toString());
        assertEquals(new TreeSet<>(Arrays.asList(1)), markedDays(calendar));

        // A day without episodes shows the "nothing to watch" view.
        day(calendar, 15).performClick();
        // Day 15 of January has no episode, so the empty view must be visible once the progress
        // bar is gone.
        AppHost.waitFor(() -> view(main, R.id.nothingtowatch_container).getVisibility() == View.VISIBLE
                && view(main, R.id.progressbar_nextepfragment).getVisibility() == View.GONE);
        assertEquals(LocalDate.of(year + 1, 1, 15).format(DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy", Locale.ENGLISH)),
                this.<TextView>view(main, R.id.today_date_nextpsfragment).getText().toString());
        // The page counter card is hidden when the day has nothing to count.
        assertEquals(View.GONE, view(main, R.id.cardview_episodesItem_howmanyepstext).getVisibility());
    }

    @Test
    public void theChosenModeReplacesTheDisplayAndIsKeptForTheNextStart() throws Exception {
        storeShows();
        Activity main = AppHost.next(AppHost.launch());
        // With no mode saved yet, the container shows NextEpFragment and hides the live switch.
        AppHost.waitFor(() -> shown(main) instanceof NextEpFragment);
        assertEquals(View.GONE, view(main, R.id.liveswitch_linearlayout_modecontainerfragment).getVisibility());

        // Choosing plan replaces the shown fragment and swaps which switch is visible.
        chooseMode(main, R.id.plan_cardview_modeswitchdialog);
        AppHost.waitFor(() -> shown(main) instanceof PlanFragment);
        assertEquals(View.VISIBLE, view(main, R.id.liveswitch_linearlayout_modecontainerfragment).getVisibility());
        assertEquals(View.GONE, view(main, R.id.planswitch_linearlayout_modecontainerfragment).getVisibility());
        // The mode is saved when the activity stops, under SWITCH_KEY in the app's preferences.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        assertEquals("plan", main.getSharedPreferences(Prefreferences.Companion.getPREFERENCES_NAME(), 0).getString(Prefreferences.Companion.getSWITCH_KEY(), null));

        // A new launch reads the saved mode and opens straight on the plan view.
        Activity again = AppHost.next(AppHost.launch());
        AppHost.waitFor(() -> shown(again) instanceof PlanFragment);
        chooseMode(again, R.id.live_cardview_modeswitchdialog);
        // Also waits for the fragment's view, because the pager is part of NextEpFragment's
        // layout.
        AppHost.waitFor(() -> shown(again) instanceof NextEpFragment && shown(again).getView() != null);
        VerticalViewPager pager = again.findViewById(R.id.episodeviewpager_viewpager_nextepfragment);
        // Back in live mode, the pager loads the same four pages again.
        AppHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
    }

    private void storeShows() throws Exception {
        // Dates and times are in each network's own zone. Late Night and Morning cross into today
        // in London, Too Late crosses into tomorrow, and Radio Show's empty air time gives an
        // episode with no time.
        store(1, "New York Show", "America/New_York", episode(101, 1, "Late Night", today.minusDays(1), "21:00"),
                episode(102, 2, "Too Late", today, "23:00"));
        store(2, "Tokyo Show", "Asia/Tokyo", episode(201, 1, "Morning", today.plusDays(1), "06:00"),
                episode(202, 2, "Evening", today, "20:00"));
        store(3, "London Show", "Europe/London", episode(301, 1, "Tonight", today, "20:00"),
                episode(302, 2, "Other Day", otherDay(), "20:00"));
        store(4, "Radio Show", "Europe/London", episode(401, 1, "No Time", today, ""));
    }

    /** A day of this month at least nine days away from today. */
    private LocalDate otherDay() {
        // Always exactly ten days away. Days 1..14 move up to 24 at most and days from 15 move
        // down to 5 at least, so the result stays in the current month.
        return today.getDayOfMonth() <= 14 ? today.plusDays(10) : today.minusDays(10);
    }

    /** Stores a show with one season and these episodes, as subscribing does, through the app's mappers and database. */
    private void store(int id, String name, String zone, Episode... episodes) throws Exception {
        // Uses the Room database that the app's component graph exposes, so the rows land where
        // the app reads them.
        TvRoomDatabase db = ((TvApplication) RuntimeEnvironment.getApplication()).getComponents().exposeRoom();
        TvTimeDatabaseHelper helper = new TvTimeDatabaseHelper(db.showsDao(), db.seasonsDao(), db.episodesDao(), db.castsDao());
        ShowPOJO show = new ShowPOJO();
        show.setId(id);
        show.setName(name);
        show.setGenres(Arrays.asList("Drama"));
        show.setPrColor(0xff102030 + id);
        show.setSecColor(0xff302010 + id);
        show.setNetwork(new Network());
        show.getNetwork().setName(name + " Network");
        show.getNetwork().setCountry(new Country());
        show.getNetwork().getCountry().setName("Country " + id);
        show.getNetwork().getCountry().setTimezone(zone);
        Season season = new Season();
        // Season id = show id * 10 + 1, so show 3 gets season 31. Each episode row is keyed by
        // this season id and the show id, both as strings.
        season.setId(id * 10 + 1);
        season.setNumber(1);
        List<EpisodesEntity> rows = new ArrayList<>();
        for (Episode episode : episodes) rows.add(new EpisodeMapper().getDatabaseFromPOJO(String.valueOf(season.getId()), episode, String.valueOf(id)));
        // The saves run through offMainThread in this order: the show, then its season, then the
        // episode rows.
        offMainThread(() -> {
            helper.saveShow(new ShowsMapper().mapShowsPOJOToDatabase(show));
            helper.saveSeason(Arrays.asList(new SeasonsMapper().mapToSeasonsDatabase(String.valueOf(id), season)));
            helper.saveEpisodes(rows);
        });
    }

    /** The show's air time on that day, plus some minutes, in the user's zone and this pattern. */
    private static String local(LocalDate airdate, String airtime, String zone, int minutes, String pattern) {
        // Example: local(today, "20:00", "Asia/Tokyo", 60, "hh:mm a") takes 20:00 in Tokyo and
        // adds an hour to get 21:00. In winter London that instant is 12:00 PM.
        return ZonedDateTime.of(airdate, LocalTime.parse(airtime), ZoneId.of(zone)).plusMinutes(minutes)
                .withZoneSameInstant(ZoneId.of(USER_ZONE)).format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
    }

    private static Episode episode(int id, int number, String name, LocalDate airdate, String airtime) {
        Episode episode = new Episode();
        episode.setId(id);
        episode.setNumber(number);
        episode.setName(name);
        episode.setAirdate(airdate.toString());
        episode.setAirtime(airtime);
        // The 30-minute runtime is why each expected block ends 30 minutes after its start, or 60
        // minutes for Tokyo's two episodes.
        episode.setRuntime(30);
        episode.setSummary("<p>About " + name + "</p>");
        return episode;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(Activity activity, int id) {
        // The cast to the caller's type is unchecked, so a wrong type fails only where the result
        // is used.
        return (V) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(View parent, int id) {
        return (V) parent.findViewById(id);
    }

    /** The texts of a page of the next episodes, shown on its own. */
    private static List<String> page(VerticalViewPager pager, int position) {
        // Switches without animation, so the page is current at once.
        pager.setCurrentItem(position, false);
        AppHost.waitFor(() -> true);
        // The page fragment comes from the pager adapter's getItem, and its view may not be built
        // yet.
        View page = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
        // An empty list stands for a page with no view yet, which is why callers wait on
        // !isEmpty().
        return page == null ? new ArrayList<>() : AppHost.texts(page);
    }

    private static View bubble(VerticalViewPager pager, String title) {
        // Looks only in the bubble container of the current page.
        ViewGroup bubbles = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView()
                .findViewById(R.id.linearlayout_episodesItem_container);
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            View bubble = bubbles.getChildAt(i);
            // Returns the bubble's text-holder card rather than the bubble itself, because the
            // test clicks that card.
            if (((TextView) bubble.findViewById(R.id.title_Epitem)).getText().toString().equals(title)) return bubble.findViewById(R.id.cardview_episodesItem_textholder);
        }
        // Fails with the missing title rather than returning null.
        throw new AssertionError("no bubble " + title);
    }

    private static Fragment shown(Activity activity) {
        // The fragment in the mode container: NextEpFragment or PlanFragment, depending on the
        // mode.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container_framelayout_modecontainerfragment);
    }

    private void chooseMode(Activity activity, int card) {
        view(activity, R.id.mode_cardview_modecontainerfragment).performClick();
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        // The mode dialog is the fragment tagged "switchmode", and its cards exist only once its
        // view is built.
        AppHost.waitFor(() -> fragments.findFragmentByTag("switchmode") != null && fragments.findFragmentByTag("switchmode").getView() != null);
        fragments.findFragmentByTag("switchmode").getView().findViewById(card).performClick();
    }

    private View openCalendar(Activity main) {
        view(main, R.id.calendar_icon_nextpsfragment).performClick();
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        AppHost.waitFor(() -> fragments.findFragmentByTag("calendar") != null && fragments.findFragmentByTag("calendar").getView() != null);
        View calendar = fragments.findFragmentByTag("calendar").getView();
        // The calendar counts as ready once its loading indicator is GONE; openCalendar() and
        // showMonth() both wait for that.
        AppHost.waitFor(() -> calendar.findViewById(R.id.loading_calendarfragment).getVisibility() == View.GONE);
        return calendar;
    }

    private static void showMonth(View calendar, int button) {
        calendar.findViewById(button).performClick();
        AppHost.waitFor(() -> calendar.findViewById(R.id.loading_calendarfragment).getVisibility() == View.GONE);
    }

    private static List<TextView> days(View calendar) {
        List<TextView> days = new ArrayList<>();
        ViewGroup weeks = calendar.findViewById(R.id.days_calendarfragment);
        // Child 0 is skipped; only children from index 1 on are read as weeks of day cells.
        for (int week = 1; week < weeks.getChildCount(); week++) {
            ViewGroup row = (ViewGroup) weeks.getChildAt(week);
            for (int i = 0; i < row.getChildCount(); i++) {
                TextView day = (TextView) row.getChildAt(i);
                // Cells with empty text pad the grid around the month's days. Dropping them puts
                // day 1 at index 0 and the rest in order.
                if (day.getText().length() > 0) days.add(day);
            }
        }
        return days;
    }

    private static TextView day(View calendar, int dayOfMonth) {
        // Day n is at index n - 1, because days() keeps only numbered cells, in order.
        return days(calendar).get(dayOfMonth - 1);
    }

    private static TreeSet<Integer> markedDays(View calendar) {
        TreeSet<Integer> marked = new TreeSet<>();
        // A day counts as marked when its cell has any background drawable.
        for (TextView day : days(calendar)) if (day.getBackground() != null) marked.add(Integer.parseInt(day.getText().toString()));
        return marked;
    }
}
