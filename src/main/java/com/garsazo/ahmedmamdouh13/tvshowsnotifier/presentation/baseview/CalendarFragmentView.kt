/*
 * View contract for a calendar screen that shows a list of episodes and can close its calendar and
 * loading states.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode

interface CalendarFragmentView : BaseView {

    fun dismissCalendar()

    fun dismissLoading()

    fun changeDataSet(episodes: List<Episode>)
}
