/*
 * View contract for a next-episode screen. It takes theme colours, episode pages, the airtime in
 * the user's time zone and a visible date.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.EpisodePagerFragment

interface NextEpView : BaseView {
    /**
     * Primary and secondary colours, passed as Int colour values.
     */
    fun setColors(prColor : Int, secColor : Int)

    /**
     * The view receives fragments that are already built and only needs to page through them.
     */
    fun displayEpisodePager(listFragment: ArrayList<EpisodePagerFragment>)

    fun setYourTimeZoneAirtime(timeZoneAirtime: String)

    fun displayDate(visibleDate: String)
}
