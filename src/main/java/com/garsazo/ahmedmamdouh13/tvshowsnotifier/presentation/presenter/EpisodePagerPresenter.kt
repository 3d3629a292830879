/*
 * Computes a show's end time from an airtime string such as "Monday, 11:30 PM" and a runtime in
 * minutes. The part after the first comma must read "h:mm AM" or "h:mm PM". A missing comma, colon
 * or space throws an index error, and non-numeric hours or minutes throw NumberFormatException.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodePagerView
import javax.inject.Inject

class EpisodePagerPresenter @Inject constructor() : BasePresenter<EpisodePagerView>() {

    fun getEndTime(userAirtime: String, runtime: Int): String {

        val dayAndTime = userAirtime.split(",")
        val time = dayAndTime[1]
        val hourAndMinute = time.split(":")
        val min = hourAndMinute[1].split(" ")[0].removePrefix(" ").toInt()
        val hrs = hourAndMinute[0].removePrefix(" ").toInt()
        var carriedHours = 0
        var meridiem = hourAndMinute[1].split(" ")[1]
        var newEnd = min + runtime
        // carriedHours counts the whole hours carried out of the minutes.
        while (newEnd >= 60) {
            newEnd -= 60
            carriedHours++
        }
        var newHour = carriedHours + hrs
        if (newHour > 12) {
            newHour -= 12
        }
        // AM/PM flips only when the hour crosses from below 12 to 12 or more: 11:30 PM plus 45
        // gives 12:15 AM, but 12:30 PM plus 60 gives 01:30 PM.
        if (hrs < 12 && hrs + carriedHours >= 12) {
            meridiem = if (meridiem == "PM") "AM" else "PM"
        }
        // Hours below 10 get a leading zero, and minutes below 10 do too: 9:05 AM plus 30 gives
        // "09:35 AM", and 8:00 PM plus 5 gives "08:05 PM".
        return if (newHour < 10) {
            if (newEnd >= 10) {
                "0".plus(newHour).plus(":").plus(newEnd).plus(" ").plus(meridiem)
            } else {
                "0".plus(newHour).plus(":").plus("0").plus(newEnd).plus(" ").plus(meridiem)
            }
        } else {
            if (newEnd >= 10) {
                "$newHour:$newEnd $meridiem"
            } else {
                "$newHour:0$newEnd $meridiem"
            }
        }
    }


}
