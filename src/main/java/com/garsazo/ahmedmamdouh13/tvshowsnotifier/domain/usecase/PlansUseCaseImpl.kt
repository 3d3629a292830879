/*
 * Builds Plan models by combining each planned show with its locally stored seasons and episodes
 * through PlanMapper, and passes watched-state updates and planned-show checks to the Repository.
 * getAllPlannedShows and getNextEpisode follow the same path: fetch the show, block on the season
 * and episode reads, map the seasons, map the episodes using those season plans, then assemble one
 * Plan. Episode writes run on the io scheduler, while show updates and planned checks go straight
 * to the repository.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.PlansUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.PlanMapper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.Plan
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PlansUseCaseImpl @Inject constructor
    (planMapper: PlanMapper, repository: Repository) : PlansUseCase {

    val mapper: PlanMapper = planMapper
    val repo: Repository = repository

    /**
     * use case that's used to get all planned shows from the database and complete the information and get all data required for showing
     * the plans
     */
    override fun getAllPlannedShows(): Observable<List<Plan>> {
        return repo.getPlannedShows(false)
            .map { localPlannedShows ->
                localPlannedShows.map { local ->
                    val localSeasons = repo.getLocalSeasonsById(local.id).blockingGet()
                    val localEpisodes =
                        repo.getLocalEpisodesWithShowId(local.id).blockingGet()
                    // Season plans are built first because every episode mapping receives the full
                    // list of season plans.
                    val localSeasonsPlans = localSeasons.map { mapper.mapSeasonToPlan(it, local) }
                    // Kotlin's sortedBy is stable, so sorting by episode number and then by season
                    // number orders by season, then by episode: s2e1, s1e3, s1e1 becomes s1e1,
                    // s1e3, s2e1.
                    val localEpisodesPlans = localEpisodes.map {
                        mapper.mapEpisodeToPlan(local, it, localSeasonsPlans)
                    }.sortedBy { it.epNumber }.sortedBy { it.seasonNumber }
                    val sortedEpisodes = java.util.ArrayList(localEpisodesPlans)
                    mapper.mapToPlan(local, sortedEpisodes, localSeasonsPlans)
                }
            }
    }

    /**
     * Stores the watched state of an episode in the database on the io scheduler.
     *
     * @param epId
     * id of the episode
     *
     * @param showId
     * id of the show the episode belongs to
     *
     * @param watched
     * watched or unwatched state to store
     */

    override fun updateEpisode(epId: Int, showId: Int, watched: Boolean) {
        // Returns at once; the repository write happens later on an io thread, and the caller gets
        // no completion or error signal.
        object : Single<Unit>() {
            override fun subscribeActual(observer: SingleObserver<in Unit>) {
                repo.updateEpisodeIsWatched(epId, showId, watched)
            }
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    override fun getNextEpisode(showId: Int): Single<Plan> {
        return repo.getLocalShowsById(showId)
            .map {
                val localSeasons = repo.getLocalSeasonsById(showId).blockingGet()
                val localEpisodes =
                    repo.getLocalEpisodesWithShowId(showId).blockingGet()
                // it is the show list for showId and only its first entry is used; an empty list
                // makes it[0] throw, which errors the returned Single.
                val localSeasonsPlans = localSeasons.map { localSeason ->
                    mapper.mapSeasonToPlan(localSeason, it[0])
                }
                // Unlike getAllPlannedShows, episodes are sorted by season number only, so the
                // order within a season is whatever the repository returned.
                val localEpisodesPlans = localEpisodes.map { localEpisode ->
                    mapper.mapEpisodeToPlan(it[0], localEpisode, localSeasonsPlans)
                }.sortedBy { episode -> episode.seasonNumber }
                val sortedEpisodes = ArrayList(localEpisodesPlans)
                mapper.mapToPlan(it[0], sortedEpisodes, localSeasonsPlans)
            }
    }

    override fun updateShowIsWatched(showId: Int, watched: Boolean) {
        // No scheduler is applied here, so the repository call runs on the caller's thread.
        repo.updateShowIsWatched(showId, watched)
    }

    override fun isShowPlanned(showId: Int): Single<List<ShowsEntity>> {
        return repo.isShowPlanned(showId)
    }
}
