/*
 * Formats episode air dates and times for an EpisodeView by handing strings to DateUtil. The two
 * date methods split an air date into year, month and day, then ask DateUtil to convert it using a
 * show time and time zone.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodeView
import javax.inject.Inject

class EpisodePresenter @Inject constructor(util: DateUtil) : BasePresenter<EpisodeView>() {


    private val dateUtil = util


    fun getFormattedAirtime(airTime: String): String {
        return dateUtil.getFormattedAirtime(airTime)
    }

    /**get Airdate in a determined format with time changes determined by user's time zone*/
    fun getFormattedAirDate(showTime: String, showTimeZone: String, airDate: String): String {
        // Indexes 0, 1 and 2 go in as year, month and day exactly as returned, with no month
        // adjustment, unlike getTimeZoneAiretime.
        val dateIntegers = dateUtil.getIntDateFromString(airDate)
        return dateUtil.getConvertedDate(
            showTime = showTime, showTimeZone = showTimeZone, year = dateIntegers[0],
            month = dateIntegers[1], day = dateIntegers[2]
        )
    }

    fun getTimeZoneAiretime(airDate: String, airTime: String, timeZone: String): CharSequence {
        // Expects "year-month-day" and lowers the month by one, so "2020-03-15" becomes 2020, 2,
        // 15; fewer than three parts or non-numeric parts throw.
        val dateParts = airDate.split("-")
        return dateUtil
            .getConvertedDate(airTime, timeZone, dateParts[0].toInt(), dateParts[1].toInt() - 1, dateParts[2].toInt())
    }

}
