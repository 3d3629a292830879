/*
 * Converts shows, seasons and episodes into the Plan, PlanSeason and PlanEpisode models. Seasons
 * and episodes are mapped first so their results can be handed to mapToPlan. mapToPlanUniverse
 * instead builds a Plan holding only an air-date-sorted episode list across many shows. The
 * mappers use !! on many fields, so a missing value throws a NullPointerException instead of
 * producing a partial model.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.Plan
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.PlanEpisode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.PlanSeason
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season

import java.util.ArrayList

import javax.inject.Inject

class PlanMapper @Inject constructor(){

    fun mapToPlan (show: ShowPOJO, episodeList: ArrayList<PlanEpisode>, seasonList: List<PlanSeason>): Plan{
        val plan = Plan()
        plan.showId =show.id
        plan.universeId = show.universeId
        plan.prColor = show.prColor
        plan.secColor = show.secColor
        plan.showName = show.name.toString()
        // Throws if the show has no image or no original URL; the time zone below likewise needs a
        // network with a country.
        plan.imageUri = show.image?.original!!
        plan.status = show.status
        plan.timeZone = show.network?.country?.timezone!!
        plan.seasons= seasonList
        plan.episodes=episodeList
        return plan
    }

    fun mapEpisodeToPlan (show: ShowPOJO, ep: Episode, seasons: List<PlanSeason>): PlanEpisode{
        val episode= PlanEpisode()
        episode.episodeName = ep.name.toString()
        episode.epNumber = ep.number
        episode.episodeId = ep.id!!
        // A missing episode image does not throw here: toString on null yields the text "null".
        episode.episodeImageUri = ep.image?.original.toString()
        episode.showId = show.id
        episode.seasonId = ep.season!!
        episode.isWatched= ep.isWatched
        episode.aireDate=ep.airdate!!
        episode.showName = show.name!!
        episode.prColor = show.prColor
        episode.secColor = show.secColor
        episode.airTime=ep.airtime!!
        episode.summary = ep.summary ?: ""
        episode.runtime = ep.runtime!!
        // Finds the season number by matching season id; if several match the last one wins, and
        // if none match the field keeps its default.
        seasons.indices.forEach {
            if (ep.season ==seasons[it].seasonId ){
                episode.seasonNumber=seasons[it].seasonNumber
            }
        }
        return episode
    }
    fun mapSeasonToPlan (se: Season, show: ShowPOJO): PlanSeason{
        val season= PlanSeason()
        season.seasonId = se.id
        season.showId = show.id
        season.seasonNumber = se.number
        return season
    }

    fun mapToPlanUniverse(showList: List<ShowPOJO>, seasonList:List<Season>, episodeList: List<Episode>): Plan {
        val episodeListPlan = ArrayList<PlanEpisode>()
        val seasonListPlan = ArrayList<PlanSeason>()
        // For each episode every show's seasons are mapped again, and the episode is mapped once
        // per show whose id matches, comparing ids as strings. Example: with shows 3 and 5 and an
        // episode of show 5, seasons of show 3 and then show 5 are collected before the episode is
        // mapped, so its season lookup searches both.
        episodeList.forEach { episode->
            // seasons keep piling up over the shows handled for this episode
            val showSeasons = ArrayList<PlanSeason>()
            showList.forEach { show->
                seasonList.forEach {
                    if (it.showId==show.id.toString())
                        showSeasons.add(mapSeasonToPlan(it,show))
                }
                if (episode.showId==show.id.toString())
                    episodeListPlan.add(mapEpisodeToPlan(show,episode,showSeasons))
            }
        }
        val plan = Plan()
        // Only the episodes are set on this Plan; sortedBy is stable, so episodes with equal air
        // dates keep their input order.
        plan.episodes=ArrayList(episodeListPlan.sortedBy { it.aireDate })
            return plan
    }
}
