/*
 * View contract for a screen that lists shows to be added to a plan.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO

interface AddShowToPlanView : BaseView {
    fun displayShowsList(shows: List<ShowPOJO>)
}
