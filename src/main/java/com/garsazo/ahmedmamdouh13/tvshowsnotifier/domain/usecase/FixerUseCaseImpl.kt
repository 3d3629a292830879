/*
 * Refreshes locally stored shows, seasons and episodes against remote data fetched through the
 * Repository. fixShows walks the local shows from index until onward. For each show it maps the
 * remote record to a ShowsEntity, copies network, status and rating, replaces the image when its
 * source changed, then writes the show back. fixSeasons covers the same range and asks the
 * repository to rewrite seasons or episodes when the remote side has more of them. Both read
 * subscribe callback results on the very next line, so both depend on the repository sources
 * emitting synchronously.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase

import android.graphics.Bitmap

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.FixerUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season

import io.reactivex.Single
import io.reactivex.SingleObserver

import javax.inject.Inject

import timber.log.Timber

class FixerUseCaseImpl @Inject constructor(private val repo: Repository, private val showMapper: ShowsMapper) :
    FixerUseCase {
    /**
     * Emits the index of the last show whose updateShow reported true. For example, with until=2
     * and five local shows, indices 2, 3 and 4 are visited; if only 3 updates, 3 is emitted. 0 is
     * emitted both when nothing updated and when only index 0 did.
     */
    override fun fixShows(isHighRes: Boolean, until: Int): Single<Int> {
        return repo.getLocalShows().map { localShows ->
            var index = 0
            // The upper bound is exclusive, and an until at or beyond the list size gives an empty
            // range.
            for (i in until..<localShows.size) {
                // Results are read right after subscribing, so the sources are expected to emit synchronously.
                var showRemote: ShowPOJO? = null
                // A null showId throws inside map, which turns the returned Single into an error
                // instead of skipping the show.
                repo.getShowById(localShows[i].showId!!).subscribe { remoteShow, error ->
                    if (remoteShow != null) {
                        showRemote = remoteShow
                    }
                    if (error != null) {
                        error.printStackTrace()
                    }
                }
                if (showRemote != null) {
                    val show: ShowsEntity = showMapper.mapShowsPOJOToDatabase(showRemote!!)
                    localShows[i].networkName = show.networkName
                    localShows[i].status = show.status
                    // newOriginal holds the remote image source last saved, while original is
                    // overwritten with the result of saving to storage. Comparing newOriginal is
                    // what avoids downloading an unchanged image again.
                    if (localShows[i].newOriginal != show.original) {
                        var bitmap: Bitmap? = null
                        try {
                            // blockingGet waits for the download. A failure is caught and logged,
                            // leaving bitmap null so both image fields stay as they were.
                            bitmap = repo.downloadShowImage(show.original!!, isHighRes).blockingGet()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (bitmap != null) {
                            localShows[i].original = repo.saveBitmapToStorage(
                                bitmap!!,
                                show.showId!!
                            ).blockingGet()
                            // This is set only after a successful save, so a failed download is
                            // tried again on a later run.
                            localShows[i].newOriginal = show.original
                        }
                    }
                    localShows[i].average = show.average
                    // If updateShow reports an error, updated stays false and index does not move
                    // to this show.
                    var updated = false
                    repo.updateShow(localShows[i]).subscribe { isUpdated, error ->updated=isUpdated
                        if (error != null) {
                            error.printStackTrace()
                        }}
                    if(updated)
                        index = i
                }
            }
            return@map index
        }
    }

    override fun updateShowsFragmentUi() {
        repo.updateShowsFragmentUi()
    }

    /**
     * All work runs inside subscribeActual, once per subscription. lastShowIndex is captured
     * outside it, so every subscription to the returned Single shares that one variable.
     */
    fun fixSeasons(until: Int): Single<Int> {
        var lastShowIndex = 0
        return object : Single<Int>() {
            override fun subscribeActual(observer: SingleObserver<in Int>) {
                repo.getLocalShows()
                    .subscribe { localShows ->
                        for (i in until..<localShows.size) {
                            val seasons = arrayListOf<Season>()
                            repo.getSeasonsById(localShows[i]!!.showId!!)
                                .subscribe { remoteSeasons, error ->
                                    if (remoteSeasons != null) {
                                        seasons.addAll(remoteSeasons)
                                    }
                                    error?.printStackTrace()
                                }
                            val localSeasons = arrayListOf<Season>()
                            repo.getLocalSeasonsById(localShows[i]?.showId?.toInt()!!)
                                .subscribe { storedSeasons, error ->
                                    if (storedSeasons != null) {
                                        localSeasons.addAll(storedSeasons)
                                    }
                                    error?.printStackTrace()
                                }
                            // Seasons are rewritten only when the remote count is larger. For
                            // example, 4 remote against 3 stored sends all 4, while equal or
                            // smaller counts leave storage untouched.
                            if (seasons.size > localSeasons.size)
                                repo.updateSeason(localShows[i]!!.showId!!, seasons).subscribe()
                            // Episodes are compared for every remote season, whether or not the
                            // seasons were rewritten. An exception in one season is logged, and
                            // the loop goes on with the next.
                            seasons.forEach { season ->
                                try {
                                    val seasonEpisodes = arrayListOf<Episode>()
                                    repo.getEpisodesById(season.id.toString()).subscribe { remoteEpisodes, error ->
                                        if (remoteEpisodes != null) {
                                            seasonEpisodes.addAll(remoteEpisodes)
                                        }
                                        error?.printStackTrace()
                                    }
                                    val localEpisodes = arrayListOf<Episode>()
                                    repo.getLocalEpisodes(season.id).subscribe { storedEpisodes, error ->
                                        if (storedEpisodes != null) {
                                            localEpisodes.addAll(storedEpisodes)
                                        }
                                        error?.printStackTrace()
                                    }
                                    // The episode check uses the same count rule, passing the full
                                    // remote list together with the season id and show id.
                                    if (localEpisodes.size < seasonEpisodes.size)
                                        repo.updateEpisode(
                                            season.id,
                                            seasonEpisodes,
                                            localShows[i]!!.showId!!
                                        ).subscribe { _, error ->
                                            error?.printStackTrace()
                                        }
                                } catch (e: Exception) {
                                    Timber.e(e)
                                }
                            }
                            // After the loop this holds size minus one. For an empty range it
                            // keeps its previous value, which is 0 on the first subscription.
                            lastShowIndex = i
                        }
                    }
                // This runs after getLocalShows is subscribed, so lastShowIndex only reflects the loop
                // if that source emitted synchronously.
                observer.onSuccess(lastShowIndex)
            }
        }
    }
}
