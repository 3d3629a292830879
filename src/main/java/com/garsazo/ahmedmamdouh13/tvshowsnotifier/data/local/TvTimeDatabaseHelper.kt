/*
 * Gathers the four Room DAOs behind one injected class that saves, reads and deletes shows,
 * seasons, episodes and cast, keyed by show or season id. Int ids are turned into strings before
 * they reach the DAOs. Many getters call blockingGet on the DAO's Single, so they hold the calling
 * thread until the query ends; the rest return the DAO result for the caller to subscribe to. The
 * episode refresh reads the stored row first so that the user's watched flag is kept.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.CastsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.EpisodesDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.SeasonsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.ShowsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.CastEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.EpisodesEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.SeasonsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.toSingle

import io.reactivex.Single

import javax.inject.Inject

class TvTimeDatabaseHelper @Inject constructor(private val showsDao: ShowsDao, private val seasonsDao: SeasonsDao, private val episodesDao: EpisodesDao, private val castDao: CastsDao) {

    fun getAllShows(): Single<List<ShowsEntity>> = showsDao.getAllShows()


    fun saveShow(showsEntity: ShowsEntity) {
        showsDao.insertShow(showsEntity)
    }

    fun saveSeason(seasonsEntity: List<SeasonsEntity>) {
        // The list is inserted one row at a time, so a failure partway keeps the rows already
        // inserted.
        seasonsEntity.forEach {
            seasonsDao.insertSeason(it)
        }
    }

    fun saveEpisodes(episodesEntity: List<EpisodesEntity>) {
        episodesEntity.forEach {
            episodesDao.insertEpisode(it)
        }
    }

    /**
     * Removes rows keyed by this show id from the shows, episodes, cast and seasons tables in that
     * order, through four separate DAO calls.
     */
    fun deleteAllWhereId(id: String) {
        showsDao.deleteAllWhere(id)
        episodesDao.deleteAllWhere(id)
        castDao.deleteAllCastsWhere(id)
        seasonsDao.deleteAllWhere(id)
    }

    fun getSeasons(id: Int) = seasonsDao.find(id.toString()).blockingGet()


    fun getShowColors(id: Int): IntArray {
        // Uses only the first matching row. An empty result throws IndexOutOfBoundsException, and
        // a null color throws through !!. The result is [primary, secondary].
        val list = showsDao.find(id.toString()).blockingGet()

        val prColor = list[0].prColor!!
        val secColor = list[0].secColor!!
        return intArrayOf(prColor, secColor)
    }


    fun getEpisodes(id: Int) = episodesDao.findEpisodesBySeasonId(id.toString()).blockingGet()

    fun getEpisodesByShowId(id: Int) = episodesDao.findEpisodesWhereShowId(id.toString()).blockingGet()


    fun saveCast(castEntities: List<CastEntity>) {
        castEntities.forEach {
            castDao.insertCast(it)
        }
    }

    fun getCasts(id: Int) = castDao.findCastsByShowId(id.toString()).blockingGet()


    fun getPicPath(showId: String) = showsDao.getPicPathByShowId(showId)


    fun isSubbed(id: Int) = showsDao.find(id.toString())


    fun deleteSeason(id: Int, showId: String) {
        println("working $id $showId")
        seasonsDao.deleteSeasonWhere(id.toString())
    }

    fun updateShows(list: List<ShowsEntity>) {
        // For each show, the entity that toSingle emits replaces the stored row: rows with the
        // show's showId are deleted and then the entity is inserted. Nothing handles an error
        // emission here.
        list.forEach { show ->
            show.toSingle().subscribe { entity ->
                showsDao.deleteAllWhere(show.showId!!)
                showsDao.insertShow(entity)
            }
        }
    }

    fun getPlannedShows(isUniverse: Int = 0) = showsDao.findPlannedShows()

    fun getEpisodeByIdAndShowId(epId: Int, showId: Int) = episodesDao.findEpisodeByIdAndShowId(epId.toString(), showId.toString()).blockingGet()


    fun updateEpisode(episodesEntity: EpisodesEntity) : Long{
        // Looks up the stored copy by episode id and show id. If one exists, its isWatched is
        // copied onto the incoming entity, so refreshed data does not reset what the user marked.
        // For example, a stored row with isWatched true keeps true after the update.
        val list = episodesDao.findEpisodeByIdAndShowId(episodesEntity.episodesId.toString(), episodesEntity.showForeignKey.toString()).blockingGet()
        if (!list.isNullOrEmpty()) {
            episodesEntity.isWatched = list[0].isWatched
        }
       return episodesDao.insertEpisode(episodesEntity)
    }

    fun getShowById(id: Int) = showsDao.find(id.toString()).blockingGet()

    fun updateShow(showsEntity: ShowsEntity) = showsDao.insertShow(showsEntity)

    fun updateEpisodeIsWatched(episodesEntity: EpisodesEntity): Long {
        // Deleting and then inserting replaces the stored row whole, including isWatched.
        // updateEpisode, by contrast, keeps the stored flag.
        episodesDao.deleteEpisodeWhere(episodesEntity.episodesId.toString(), episodesEntity.showForeignKey.toString())
        return episodesDao.insertEpisode(episodesEntity)
    }


    fun isShowPlanned(showId: Int) = showsDao.findIsShowPlanned(showId.toString())


    fun findEpisodeByDate(date: String) = episodesDao.findEpisodeByDate(date)

    fun getSeasonById(season: Int) = seasonsDao.findWhere(season)

    fun findEpisodesInMonth(date: String) = episodesDao.findEpisodesInMonth(date)
}
