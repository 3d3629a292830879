/*
 * Converts seasons between SeasonsEntity rows and Season objects. checkAndFixNullables gives
 * seasons without an image a fallback URL.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.SeasonsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Image
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season
import javax.inject.Inject

class SeasonsMapper @Inject constructor() {


    fun mapToSeasonsDatabase(showId: String, season: Season): SeasonsEntity {
        val seasonsEntity: SeasonsEntity = SeasonsEntity()
        seasonsEntity.id = season.id
        seasonsEntity.foreignKey = showId
        seasonsEntity.seasonId = season.id
        seasonsEntity.name = season.name.toString()
        // A null image yields the text "null", because toString runs on the null that ?. returns.
        seasonsEntity.original = season.image?.original.toString()
        seasonsEntity.number = season.number
        return seasonsEntity
    }

    fun checkAndFixNullables(seasons: List<Season>, imguri: String): List<Season> {
        val tempList = ArrayList<Season>()
        for (i in seasons.indices) {
            // The fallback is set on the original Season objects, so the input list sees it too.
            // The returned list is new but holds the same objects.
            if (seasons[i].image == null) seasons[i].image = Image(imguri, imguri)
            tempList.add(seasons[i])
        }
        return tempList

    }

    fun mapToSeasons(seasonsEntity: SeasonsEntity): Season {
        val season = Season()
        // -1 marks a missing season id or number. premiereDate is never stored, so it gets fixed
        // text.
        season.id = seasonsEntity.seasonId?:-1
        season.showId = seasonsEntity.foreignKey.toString()
        season.name = seasonsEntity.name.toString()
        season.image = Image(seasonsEntity.original, seasonsEntity.original)
        season.number = seasonsEntity.number?:-1
        season.premiereDate = "Not available"
        return season
    }

}
