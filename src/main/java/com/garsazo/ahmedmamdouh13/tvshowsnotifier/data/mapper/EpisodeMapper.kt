/*
 * Converts episodes between EpisodesEntity rows and Episode objects. Only the image's original URL
 * is stored, so loading fills both original and medium with it. The season id is written into
 * foreignKey and comes back as episode.season. The airstamp column holds the episode's userAirtime
 * and is read back as airstamp.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.EpisodesEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Image_
import javax.inject.Inject

class EpisodeMapper @Inject constructor() {


    fun getMapFromDatabaseToEpisode(episodeEntity: EpisodesEntity): Episode {
        val episode = Episode()
        val image = Image_(episodeEntity.original, episodeEntity.original)
        image.original = episodeEntity.original
        image.medium = episodeEntity.original
        episode.image = image
        episode.id = episodeEntity.episodesId
        episode.runtime = episodeEntity.runtime
        episode.number = episodeEntity.number
        episode.airdate = episodeEntity.airdate
        episode.airstamp = episodeEntity.airstamp
        episode.airtime = episodeEntity.airtime
        episode.summary = episodeEntity.summary
        episode.name = episodeEntity.name.toString()
        // foreignKey holds the season id written by getDatabaseFromPOJO, so season receives that
        // id. A non-numeric value makes toInt throw, and a null stays null.
        episode.season = episodeEntity.foreignKey?.toInt()
        episode.isWatched = episodeEntity.isWatched  ?: false
        episode.universeId = episodeEntity.universeId ?: ""
        episode.showId = episodeEntity.showForeignKey.toString()
        return episode
    }



    fun getDatabaseFromPOJO(seasonid: String, episode: Episode, showId: String): EpisodesEntity {
        // A missing image is replaced on the caller's episode itself, so the !! below cannot fail.
        if (episode.image == null) episode.image = Image_("", "")
        val episodesEntity = EpisodesEntity()
        // Both id and episodesId take the episode id.
        episodesEntity.id = episode.id
        episodesEntity.foreignKey = seasonid
        episodesEntity.episodesId = episode.id
        episodesEntity.original = episode.image!!.original
        episodesEntity.airdate = episode.airdate
        episodesEntity.airstamp = episode.userAirtime
        episodesEntity.airtime = episode.airtime
        episodesEntity.runtime = episode.runtime
        episodesEntity.summary = episode.summary
        episodesEntity.number = episode.number
        episodesEntity.name = episode.name
        episodesEntity.showForeignKey = showId
        episodesEntity.isWatched = episode.isWatched
        return episodesEntity
    }
}
