/*
 * Declares the planning contract: a stream of Plan objects, the next episode of one show, and
 * watched-flag updates for episodes and shows; the planned check returns matching rows, not a
 * Boolean.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.Plan

import io.reactivex.Observable
import io.reactivex.Single

interface PlansUseCase {

    fun getAllPlannedShows(): Observable<List<Plan>>
    fun updateEpisode(epId: Int, showId: Int, watched: Boolean)
    fun updateShowIsWatched(showId: Int, watched: Boolean)
    fun isShowPlanned(showId: Int): Single<List<ShowsEntity>>
    fun getNextEpisode(showId: Int):Single<Plan>
}
