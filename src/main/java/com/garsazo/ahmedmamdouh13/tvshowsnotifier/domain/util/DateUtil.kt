package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Date helpers. Months are zero-based, as Calendar expects, and days out of range roll over into
 * the neighbouring month.
 */
class DateUtil @Inject constructor() {

    /**
     * "yyyy-MM-dd" of the given day, e.g. 2019, 2, 5 gives "2019-03-05".
     */
    fun getDateFromIntDate(year: Int, month: Int, dayOfMonth: Int): String {
        return getDateInForm(year, month, dayOfMonth, "yyyy-MM-dd")
    }

    /**
     * The given day in the user's time zone, formatted with pattern. The default pattern puts the
     * day before the first comma and the time after it, e.g. "Mon 04 Mar, 09:30 PM".
     */
    fun getDateInForm(year: Int, month: Int, dayOfMonth: Int, pattern: String = USER_PATTERN): String {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, dayOfMonth)
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.time)
    }

    /**
     * Converts a show's air time ("HH:mm") on the given day from the show's time zone to the
     * user's, formatted with pattern. Returns "not available" when the time cannot be read.
     */
    fun getConvertedDate(showTime: String, showTimeZone: String, year: Int, month: Int, day: Int, pattern: String = USER_PATTERN): String {
        val time = showTime.split(":")
        if (time.size != 2 || time[0].toIntOrNull() == null || time[1].toIntOrNull() == null) return NOT_AVAILABLE
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(showTimeZone))
        calendar.clear()
        calendar.set(year, month, day, time[0].toInt(), time[1].toInt())
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.time)
    }

    /**
     * "2019-03-05" gives [2019, 2, 5].
     */
    fun getIntDateFromString(date: String): IntArray {
        val parts = date.split("-")
        return intArrayOf(parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt())
    }

    /**
     * "21:00" gives "09:00 PM"; a time that cannot be read comes back unchanged.
     */
    fun getFormattedAirtime(airTime: String): String {
        return try {
            SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(airTime)!!)
        } catch (e: ParseException) {
            airTime
        }
    }

    /**
     * The day shown above the next episodes, e.g. "Monday, 05 March 2019".
     */
    fun getVisibleDate(year: Int, month: Int, dayOfMonth: Int): String {
        return getDateInForm(year, month, dayOfMonth, "EEEE, dd MMMM yyyy")
    }

    /**
     * date is "yyyy-MM-dd"; a date that cannot be read is neither after, before nor equal.
     */
    fun afterDate(date: String, year: Int, month: Int, dayOfMonth: Int): Boolean {
        val compared = compareDate(date, year, month, dayOfMonth)
        return compared != null && compared > 0
    }

    fun beforeDate(date: String, year: Int, month: Int, dayOfMonth: Int): Boolean {
        val compared = compareDate(date, year, month, dayOfMonth)
        return compared != null && compared < 0
    }

    fun isTheseDatesEqual(date: String, year: Int, month: Int, dayOfMonth: Int): Boolean {
        return compareDate(date, year, month, dayOfMonth) == 0
    }

    /**
     * Sorts by the time after the first comma of each userAirtime; episodes without one come last.
     */
    fun sortEpisodesByAirTime(episodes: ArrayList<Episode>): List<Episode> {
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        return episodes.sortedBy { episode ->
            val time = episode.userAirtime?.split(",")?.getOrNull(1)?.trim()
            try {
                timeFormat.parse(time ?: "")!!.time
            } catch (e: ParseException) {
                Long.MAX_VALUE
            }
        }
    }

    private fun compareDate(date: String, year: Int, month: Int, dayOfMonth: Int): Int? {
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)!!.compareTo(
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(getDateFromIntDate(year, month, dayOfMonth)))
        } catch (e: ParseException) {
            null
        }
    }

    companion object {
        const val USER_PATTERN = "EEE dd MMM, hh:mm a"
        const val NOT_AVAILABLE = "not available"
    }
}
