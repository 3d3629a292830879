/*
 * Declares episode lookups for a calendar date given as year, month and day, grouping episodes
 * into an insertion-ordered map keyed by Int show id, and filling date-mapped episodes from a list
 * of stored shows.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode

import io.reactivex.Single

import java.util.ArrayList
import java.util.LinkedHashMap

interface GetEpisodesByDateUseCase {
    fun getEpisodesByDate(year:Int,month:Int,dayOfMonth:Int): Single<List<Episode>>
    fun findEpisodesByDate(year: Int, month: Int, dayOfMonth: Int): Single<List<Episode>>
    fun combineEpisodesByShowId(episodes: List<Episode>): LinkedHashMap<Int, ArrayList<Episode>>
    fun getEpisodeDateMapped(year: Int, month: Int, dayOfMonth: Int, allShows: List<ShowsEntity>): List<Episode>
}
