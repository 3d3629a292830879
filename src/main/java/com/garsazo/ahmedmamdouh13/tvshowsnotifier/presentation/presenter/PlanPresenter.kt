/*
 * Loads every planned show through PlansUseCase and shows the list in a PlanView, and passes
 * watched-state changes for episodes and whole shows straight to the use case.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.PlansUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.PlanView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.Plan
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class PlanPresenter @Inject constructor(planUseCase: PlansUseCase) : BasePresenter<PlanView>() {

    var useCase = planUseCase


    fun initPlans() {
        Timber.d("Init success!!!!!")
        // Fetching runs on the IO scheduler and delivery on the main thread so displayList can
        // touch the view; failures are only printed.
        useCase.getAllPlannedShows().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { plans ->
                displayList(plans)
            },
            {
                it?.printStackTrace()
            })

    }

    private fun displayList(list: List<Plan>) {
        view.displayPlanList(list)
    }

    /**
     * No schedulers are applied here, so any threading depends on the use case.
     */
    fun updateEpisode(epId: Int, showId: Int, watched: Boolean) {
        useCase.updateEpisode(epId, showId, watched)
    }

    fun updateShowIsWatched(showId: Int, watched: Boolean) {
        useCase.updateShowIsWatched(showId, watched)
    }
}
