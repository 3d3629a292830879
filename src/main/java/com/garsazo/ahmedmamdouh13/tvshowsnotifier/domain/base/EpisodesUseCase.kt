/*
 * Extends the generic use case for episode lists with syncing, airtime ordering and fetching all
 * episodes for a given month.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode

import io.reactivex.Single

interface EpisodesUseCase:UseCase<List<Episode>> {
    fun syncEpisodes(id: Int, episodes: List<Episode>, show_id: String)
    fun sortEpisodesByAirtime(episodes: List<Episode>): List<Episode>
    fun getAllEpisodes(month:Int):Single<List<Episode>>
}
