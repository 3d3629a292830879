/*
 * Converts shows between ShowsEntity rows and ShowPOJO objects. Writing flattens the genre list
 * into three columns and the network into name, country and time zone strings, using "Not
 * Available" where data is missing. Reading rebuilds the genre list from the non-empty columns and
 * creates a network holding only its name and time zone. The id is written as text into showId and
 * parsed back with toInt.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Country
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Image
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Network
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Rating
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import javax.inject.Inject
import timber.log.Timber

class ShowsMapper @Inject constructor(){

    fun mapShowsDBToShowsPOJO(entityList: List<ShowsEntity>): List<ShowPOJO> {
        val shows = ArrayList<ShowPOJO>()
        for (i in entityList.indices) {
            val show = ShowPOJO()
            Timber.d(entityList[i].showId)
            Timber.d(entityList[i].name)
            // Each field read with !! here and below must be non-null, including all three genre
            // columns, or the whole call throws NullPointerException. mapShowsPOJOToDatabase sets
            // each genre column to at least an empty string.
            show.prColor = entityList[i].prColor!!
            show.secColor = entityList[i].secColor!!
            show.id = entityList[i].showId!!.toInt()
            show.name = entityList[i].name.toString()
            show.rating = Rating()
            show.rating.average = entityList[i].average!!
            show.image = Image(entityList[i].original, entityList[i].original)
            show.summary = entityList[i].summary
            show.runtime = if (entityList[i].runtime != null) entityList[i].runtime!! else -1
            show.network = Network()
            show.network!!.name = entityList[i].networkName
            show.network!!.country = Country()
            show.network!!.country!!.timezone = entityList[i].timeZone
            show.isPlanned = entityList[i].isPlanned!!
            show.isWatched = entityList[i].isWatched!!
            show.universeId = entityList[i].universeId!!
            show.isUniverse = entityList[i].isUniverse!!
            show.status = entityList[i].status.toString()
            val genres = ArrayList<String>()
            // Empty genre columns are the padding written by mapShowsPOJOToDatabase and are
            // skipped, so "Drama", "", "" reads back as a one-element list.
            if (entityList[i].genre1!!.isNotEmpty()) genres.add(entityList[i].genre1!!)
            if (entityList[i].genre2!!.isNotEmpty()) genres.add(entityList[i].genre2!!)
            if (entityList[i].genre3!!.isNotEmpty()) genres.add(entityList[i].genre3!!)
            show.genres = genres
            shows.add(show)
        }

        return shows
    }


    fun mapShowsPOJOToDatabase(showPOJO: ShowPOJO): ShowsEntity {
        // A show with no network but a web channel gets a Network holding the channel's name,
        // which changes the caller's showPOJO.
        if (showPOJO.network == null && showPOJO.webChannel!=null){
            showPOJO.network = Network()
            showPOJO.network!!.name = showPOJO.webChannel!!.name
        }
        var genre1 = ""
        var genre2 = ""
        var genre3 = ""
        // Only the first three genres are kept. For ["Drama", "Crime", "Thriller", "Mystery"],
        // Mystery is dropped; for ["Drama"], genre2 and genre3 stay empty.
        for (i in 0 until showPOJO.genres.size) {
            when (i) {
                0 -> genre1 = showPOJO.genres[i]
                1 -> genre2 = showPOJO.genres[i]
                2 -> genre3 = showPOJO.genres[i]

            }
        }
        val showsEntity = ShowsEntity()
        showsEntity.id = showPOJO.id.toInt()
        showsEntity.showId = showPOJO.id.toString()
        showsEntity.name = showPOJO.name.toString()
        showsEntity.average = showPOJO.rating.average
        // A null image yields the text "null" as original, because toString runs on the null that
        // ?. returns.
        showsEntity.original = showPOJO.image?.original.toString()
        showsEntity.summary = showPOJO.summary.toString()
        showsEntity.runtime = showPOJO.runtime
        showsEntity.prColor = showPOJO.prColor
        showsEntity.secColor = showPOJO.secColor
        showsEntity.genre1 = genre1
        showsEntity.genre2 = genre2
        showsEntity.genre3 = genre3
        showsEntity.isPlanned = showPOJO.isPlanned
        showsEntity.isWatched = showPOJO.isWatched
        showsEntity.isUniverse = showPOJO.isUniverse
        showsEntity.universeId = showPOJO.universeId
        showsEntity.status = showPOJO.status
        // Missing network or country data is written as "Not Available". A network or country that
        // is present but has a null name or time zone still yields "null" through toString.
        if (showPOJO.network!=null) {
            showsEntity.networkName = showPOJO.network!!.name.toString()
            if (showPOJO.network!!.country != null) {
                showsEntity.countryName = showPOJO.network!!.country!!.name.toString()
                showsEntity.timeZone = showPOJO.network!!.country!!.timezone.toString()
            } else {
                showsEntity.countryName = "Not Available"
                showsEntity.timeZone = "Not Available"
            }
        }
        else {
            showsEntity.networkName = "Not Available"
            showsEntity.countryName = "Not Available"
            showsEntity.timeZone = "Not Available"
        }
        return showsEntity
    }
}
