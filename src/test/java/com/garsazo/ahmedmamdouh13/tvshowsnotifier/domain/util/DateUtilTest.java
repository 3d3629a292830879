package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Exercises DateUtil's conversion, formatting, comparison and sorting with the JVM default time
 * zone pinned to Europe/London, so results that depend on the user's zone stay fixed. The zone is
 * saved before each test and restored after it, so other tests run in their usual zone. Months
 * passed as ints are zero-based, as in Calendar: 11 is December and 0 is January.
 */
public class DateUtilTest {
    private final DateUtil dateUtil = new DateUtil();
    private TimeZone saved;

    @Before
    public void userInLondon() {
        saved = TimeZone.getDefault();
        // setDefault changes the zone for the whole JVM, which is why the earlier zone is saved
        // above and put back in restore.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void convertsAirTimeFromTheShowsZoneToTheUsers() {
        // 21:00 in New York on Thursday 17 December is 02:00 on Friday in London.
        assertEquals("Fri 18 Dec, 02:00 AM", dateUtil.getConvertedDate("21:00", "America/New_York", 2026, 11, 17, DateUtil.USER_PATTERN));
        assertEquals("2026-12-18", dateUtil.getConvertedDate("21:00", "America/New_York", 2026, 11, 17, "yyyy-MM-dd"));
        // Tokyo is nine hours ahead of London in December, so 23:30 there is 14:30 the same day in
        // London.
        assertEquals("Thu 17 Dec, 02:30 PM", dateUtil.getConvertedDate("23:30", "Asia/Tokyo", 2026, 11, 17, DateUtil.USER_PATTERN));
        // An empty airtime gives the text "not available" instead of a date.
        assertEquals("not available", dateUtil.getConvertedDate("", "Asia/Tokyo", 2026, 11, 17, DateUtil.USER_PATTERN));
        // The user's day of the comparison matches the converted day.
        assertEquals("Fri 18 Dec", dateUtil.getDateInForm(2026, 11, 18, DateUtil.USER_PATTERN).split(",")[0]);
    }

    @Test
    public void buildsAndReadsDatesWithZeroBasedMonths() {
        assertEquals("2026-12-17", dateUtil.getDateFromIntDate(2026, 11, 17));
        // Out-of-range fields roll over: day 32 of month 11 becomes the first of January of the
        // next year, and day 0 of month 0 becomes the last day of the previous year.
        assertEquals("2027-01-01", dateUtil.getDateFromIntDate(2026, 11, 32));
        assertEquals("2025-12-31", dateUtil.getDateFromIntDate(2026, 0, 0));
        // Reading a date back subtracts one from the month, so "03" becomes 2.
        assertArrayEquals(new int[]{2019, 2, 5}, dateUtil.getIntDateFromString("2019-03-05"));
        assertEquals("09:00 PM", dateUtil.getFormattedAirtime("21:00"));
        assertEquals("Tuesday, 05 March 2019", dateUtil.getVisibleDate(2019, 2, 5));
    }

    @Test
    public void comparesStoredDatesWithTheChosenDay() {
        assertTrue(dateUtil.afterDate("2026-12-18", 2026, 11, 17));
        assertTrue(dateUtil.beforeDate("2026-11-30", 2026, 11, 1));
        assertTrue(dateUtil.isTheseDatesEqual("2026-12-17", 2026, 11, 17));
        // The comparison is by day, so a stored date equal to the chosen day is not after it.
        assertFalse(dateUtil.afterDate("2026-12-17", 2026, 11, 17));
        // Stored strings that cannot be parsed make every comparison return false instead of
        // throwing.
        for (String unreadable : Arrays.asList("", "not available")) {
            assertFalse(dateUtil.afterDate(unreadable, 2026, 11, 17));
            assertFalse(dateUtil.beforeDate(unreadable, 2026, 11, 17));
            assertFalse(dateUtil.isTheseDatesEqual(unreadable, 2026, 11, 17));
        }
    }

    @Test
    public void sortsEpisodesByTheUsersAirTime() {
        ArrayList<Episode> episodes = new ArrayList<>();
        // The airtimes start out of order and include "not available". Sorting puts the readable
        // times in clock order, with AM before PM, and the unreadable one last.
        for (String airtime : Arrays.asList("Thu, 09:30 PM", "not available", "Thu, 08:00 AM", "Thu, 12:15 PM")) {
            Episode episode = new Episode();
            episode.setUserAirtime(airtime);
            episodes.add(episode);
        }
        List<Episode> sorted = dateUtil.sortEpisodesByAirTime(episodes);
        assertEquals("Thu, 08:00 AM", sorted.get(0).getUserAirtime());
        assertEquals("Thu, 12:15 PM", sorted.get(1).getUserAirtime());
        assertEquals("Thu, 09:30 PM", sorted.get(2).getUserAirtime());
        assertEquals("not available", sorted.get(3).getUserAirtime());
    }
}
