/*
 * Seasons use case that forwards lookups to the Repository, remotely by a string id or locally by
 * a numeric show id, without transforming the results.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SeasonsUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season
import io.reactivex.Single
import javax.inject.Inject

class SeasonsUseCaseImpl @Inject constructor(private val repo: Repository) : SeasonsUseCase {

    /**
     * Values and errors from the repository Single reach subscribers unchanged.
     */
    override fun getNetwork(id: String): Single<List<Season>> {
        return repo.getSeasonsById(id)
    }

    override fun getLocal(id: Int): Single<List<Season>> {
        return repo.getLocalSeasonsById(id)
    }

    override fun censorShow(show: ShowPOJO): Boolean {
        return true
    }
}
