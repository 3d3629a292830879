/*
 * Enriches a fetched episode with display data from its stored show: images, name, colors,
 * network, country, season number and time zone. It converts the airtime into the user's time for
 * the given date through DateUtil, keeps the raw airtime as the airstamp, then reformats the
 * airtime and strips HTML from the summary. The episode passed in is changed in place and
 * returned.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Image_

import javax.inject.Inject

import org.jsoup.Jsoup

import timber.log.Timber

class ShowsToEpisodeMapper @Inject constructor(util: DateUtil) {
    private val dateUtil = util
    /**
     * Fills an [Episode] with the details of its [ShowsEntity]
     */
    internal fun mapFromShowsToEpisode(episode: Episode, showsEntity: ShowsEntity, year: Int, month: Int, dayOfMonth: Int, seasonNumber: Int  ): Episode {

        Timber.d(showsEntity.original)

        if (episode.image!= null){
        }else{
            // With no episode image, the show's original image is passed for both image arguments.
            episode.image= Image_(showsEntity.original,showsEntity.original)
        }
        episode.showImage = showsEntity.original
        episode.showName = showsEntity.name
        // Both colors are required; a show row without them throws here.
        episode.prColor = showsEntity.prColor!!
        episode.secColor = showsEntity.secColor!!
        episode.networkName = showsEntity.networkName
        episode.countryName = showsEntity.countryName
        episode.seasonNumber = seasonNumber
        Timber.d(showsEntity.countryName)
        Timber.d(showsEntity.networkName)
        Timber.d(showsEntity.timeZone)
        // Must run before the airtime is reformatted below, since it needs the raw value; a null
        // airtime or time zone throws here, so the later check only guards an empty airtime.
        episode.userAirtime = dateUtil.getConvertedDate(episode.airtime!!,showsEntity.timeZone!!,year,month,dayOfMonth)
        episode.timeZone = showsEntity.timeZone
        // Saves the raw airtime before the line below overwrites it with the formatted one.
        episode.airstamp = episode.airtime
        if (episode.airtime.isNullOrEmpty()){
        }else{
            episode.airtime = dateUtil.getFormattedAirtime(episode.airtime!!)
        }
        var summary = episode.summary
        try {
            // A null or single-space summary is left as is; otherwise Jsoup parses it as HTML and
            // text() keeps only the visible text.
            if (summary != null && summary != " "){
                summary = Jsoup.parse(summary).text()
            }
        }catch (exception:Exception){
            // On a parse failure the error is logged and the original summary is kept.
            Timber.e(exception)
        }

        episode.summary = summary

        return episode
    }

}
