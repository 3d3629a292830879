/*
 * Supplies episode data by forwarding network fetches, local reads, month queries and sync
 * requests to the repository. It also orders episodes by air time through the date utility.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.EpisodesUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import io.reactivex.Single
import javax.inject.Inject

class EpisodesUseCaseImpl @Inject constructor(
    private val repo: Repository,
    private val mDateUtil: DateUtil
) : EpisodesUseCase {
    override fun getNetwork(id: String): Single<List<Episode>> {
        return repo.getEpisodesById(id)
    }

    override fun getLocal(id: Int): Single<List<Episode>> {
        return repo.getLocalEpisodes(id)
    }

    override fun syncEpisodes(id: Int, episodes: List<Episode>, show_id: String) {
        // Passes both identifiers and the episode list to the repository unchanged.
        repo.syncEpisodes(id, episodes, show_id)
    }

    override fun sortEpisodesByAirtime(episodes: List<Episode>): List<Episode> {
        // The list is cast to ArrayList before sorting, so callers must pass an ArrayList
        // instance. Any other List implementation makes the cast throw a ClassCastException.
        return mDateUtil.sortEpisodesByAirTime(episodes as ArrayList<Episode>)
    }

    override fun getAllEpisodes(month: Int): Single<List<Episode>> {
        return repo.getEpisodesInMonth(month)
    }

    override fun censorShow(show: ShowPOJO): Boolean {
        return true
    }
}
