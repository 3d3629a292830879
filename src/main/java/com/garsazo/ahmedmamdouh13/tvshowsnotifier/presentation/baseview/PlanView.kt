/*
 * View contract for a screen that shows a list of Plan entries.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.Plan

interface PlanView : BaseView {
    fun displayPlanList(planList: List<Plan>)
}
